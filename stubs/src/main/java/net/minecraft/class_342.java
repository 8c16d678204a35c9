// Stand-in for Minecraft 1.18.1's class_342 (TextFieldWidget): its text and flags.
package net.minecraft;

public class class_342 extends class_339
{
	private String text = "";
	private boolean visible = true;
	private boolean focusUnlocked = true;
	private boolean focused;

	public void method_1862(boolean visible) { this.visible = visible; }

	public void method_1856(boolean focusUnlocked) { this.focusUnlocked = focusUnlocked; }

	public void method_1876(boolean focused) { this.focused = focused; }

	/**
	 * Keeps all text; Minecraft truncates to the length limit.
	 */
	public void method_1852(String text) { this.text = text; }

	public String method_1882() { return this.text; }
}
