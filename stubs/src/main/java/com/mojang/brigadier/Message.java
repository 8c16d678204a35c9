// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier;

public interface Message
{
	String getString();
}
