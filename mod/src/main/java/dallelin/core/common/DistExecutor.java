package dallelin.core.common;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Runs code by side, allows for easy switching between physical and logical side.
 */
public class DistExecutor
{
	/**
	 * Holds thread ids treated as logical server on a physical client. Readers lock the set
	 * itself, so writers must do the same.
	 */
	public static final Set<Long> SERVER_THREADS = new HashSet<>();

	@Environment(EnvType.CLIENT)
	private static boolean isPhysicalClient()
	{
		return true;
	}

	@Environment(EnvType.SERVER)
	private static boolean isPhysicalServer()
	{
		return true;
	}

	@Environment(EnvType.CLIENT)
	private static boolean isLogicalServer()
	{
		synchronized(SERVER_THREADS)
		{
			return SERVER_THREADS.contains(Thread.currentThread().getId());
		}
	}

	private static EnvType getEnv(boolean logical)
	{
		// Try client first, then server
		try
		{
			if (isPhysicalClient())
			{
				// Only a physical client can host a logical server thread. On a dedicated server
				// everything is SERVER.
				return logical && isLogicalServer() ? EnvType.SERVER : EnvType.CLIENT;
			}
		}
		catch (Throwable e) { /*NOOP*/ }

		try
		{
			if (isPhysicalServer())
			{
				return EnvType.SERVER;
			}
		}
		catch (Throwable e) { /*NOOP*/ }

		// Null when neither probe succeeds. runForDist then throws.
		return null;
	}

	/** Use this for Dist specific to the <i>logical</i> side; this is generally the correct check */
	public static void runWhenOn(EnvType dist, Supplier<Runnable> toRun)
	{
		if (dist == getEnv(true))
		{
			// The outer supplier runs only after the side check, so side-only code inside it is
			// not touched on the wrong side.
			toRun.get().run();
		}
	}

	/** Use this for Dist specific to the <i>physical</i> side; this is usually incorrect, but sometimes necessary */
	public static void runWhenOnPhysical(EnvType dist, Supplier<Runnable> toRun)
	{
		if (dist == getEnv(false))
		{
			toRun.get().run();
		}
	}

	/** Use this for Dist specific to the <i>logical</i> side; this is generally the correct check */
	public static <T> T runForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget)
	{
		return runForDist(getEnv(true), clientTarget, serverTarget);
	}

	/** Use this for Dist specific to the <i>physical</i> side; this is usually incorrect, but sometimes necessary */
	public static <T> T runForPhysicalDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget)
	{
		return runForDist(getEnv(false), clientTarget, serverTarget);
	}

	private static <T> T runForDist(EnvType dist, Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget)
	{
		if (dist != null)
		{
			switch(dist)
			{
				case CLIENT:
					return clientTarget.get().get();
				case SERVER:
					return serverTarget.get().get();
			}
		}

		throw new IllegalArgumentException("UNSIDED?");
	}
}
