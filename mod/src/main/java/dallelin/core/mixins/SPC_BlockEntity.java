/*
 * Mixes an extra tag into each class_2586 instance. It is read from the incoming tag under the
 * ModAddedData key after readNbt returns, and written back under that key after
 * writeIdentifyingData returns. Other code reaches and edits it through getModAddedData.
 */
package dallelin.core.mixins;

import net.minecraft.class_2487;
import net.minecraft.class_2586;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.tileentity.IModAddedData;

@Mixin(class_2586.class)
public abstract class SPC_BlockEntity implements IModAddedData
{
	/**
	 * Null until a read finds the key or getModAddedData creates one.
	 */
	private class_2487 modAddedData;

	@Inject( at = @At("RETURN"), method = "readNbt" )
	private void shetiphiancore_fromTag_inject(class_2487 tag, CallbackInfo callBack)
	{
		// When the key is absent, the field keeps whatever it held before rather than being
		// cleared.
		if (tag.method_10545("ModAddedData") ) modAddedData = tag.method_10562("ModAddedData");
	}

	@Inject( at = @At("RETURN"), method = "writeIdentifyingData" )
	private void shetiphiancore_writeIdentifyingData_inject(class_2487 tag, CallbackInfo callBack)
	{
		// Runs after the target has filled the tag. Nothing is added while the field is null or
		// method_33133 returns true.
		if (tag != null && modAddedData != null && !modAddedData.method_33133()) tag.method_10566("ModAddedData", modAddedData);
	}

	@Override
	public class_2487 getModAddedData()
	{
		// Created lazily, and the same object is returned each time, so edits made through it are
		// saved by the next write.
		if (modAddedData == null) modAddedData = new class_2487();
		return modAddedData;
	}
}
