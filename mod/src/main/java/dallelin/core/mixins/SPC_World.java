/*
 * Records, for each world built, whether the thread in field_17086 serves a server-side world. The
 * thread's id is added to the shared DistExecutor.SERVER_THREADS collection when the world is not
 * a client world, and removed from it when it is.
 */
package dallelin.core.mixins;

import java.util.function.Supplier;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_3695;
import net.minecraft.class_5269;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.DistExecutor;

@Mixin(class_1937.class)
public class SPC_World
{
	@Shadow
	@Final
	private Thread field_17086;

	/**
	 * Injected at TAIL, so the final field_17086 has already been assigned by the constructor.
	 */
	@Inject(at = @At("TAIL"), method = "<init>")
	private void shetiphiancore_init_threadreader(class_5269 prop, class_5321<class_1937> registryRef, class_2874 dimensionType, Supplier<class_3695> profiler, boolean isClient, boolean debugWorld, long seed, CallbackInfo callBack)
	{
		// Locks on the collection itself, so this add or remove cannot interleave with other code
		// that synchronizes on the same object.
		synchronized (DistExecutor.SERVER_THREADS)
		{
			// A client world built on a thread that was recorded earlier drops that thread's id.
			if (!isClient) DistExecutor.SERVER_THREADS.add(field_17086.getId());
			else DistExecutor.SERVER_THREADS.remove(field_17086.getId());
		}
	}
}
