// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception
{
	public CommandSyntaxException(String message)
	{
		super(message);
	}
}
