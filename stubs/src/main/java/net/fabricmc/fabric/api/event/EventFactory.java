// Stand-in for Fabric API's EventFactory: an event whose invoker is rebuilt from its listener array.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class EventFactory
{
	public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory)
	{
		return new Event<T>()
		{
			private final List<T> listeners = new ArrayList<>();

			{
				this.update();
			}

			@Override
			public synchronized void register(T listener)
			{
				this.listeners.add(listener);
				this.update();
			}

			@SuppressWarnings("unchecked")
			private void update()
			{
				this.invoker = invokerFactory.apply(this.listeners.toArray((T[]) Array.newInstance(type, 0)));
			}
		};
	}
}
