// Stand-in for Minecraft 1.18.1's class_18 (PersistentState): world data saved by class_26 when dirty.
package net.minecraft;

public abstract class class_18
{
	private boolean dirty;

	public abstract class_2487 method_75(class_2487 nbt);

	public void method_80() { this.dirty = true; }

	public boolean isDirty() { return this.dirty; }

	public void setDirty(boolean dirty) { this.dirty = dirty; }
}
