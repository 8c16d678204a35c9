/*
 * Groups class_2350 values into two planes, each holding its own facings and axes. Iteration,
 * streaming and random picks all read facingValues, while test decides membership from a
 * direction's axis through getPlane.
 */
package dallelin.core.common;

import com.google.common.collect.Iterators;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.class_156;
import net.minecraft.class_2350;

import org.jetbrains.annotations.Nullable;

public enum DirectionPlane implements Iterable<class_2350>, Predicate<class_2350>
{
	/**
	 * HORIZONTAL holds four facings and two axes, and VERTICAL holds two facings and one axis. The
	 * array order here is the order that iterator and getDirectionValues yield.
	 */
	HORIZONTAL(new class_2350[] { class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039 }, new class_2350.class_2351[] { class_2350.class_2351.field_11048, class_2350.class_2351.field_11051 }),
	VERTICAL(new class_2350[] { class_2350.field_11036, class_2350.field_11033 }, new class_2350.class_2351[] { class_2350.class_2351.field_11052 });

	private final class_2350[] facingValues;
	private final class_2350.class_2351[] axisValues;

	DirectionPlane(class_2350[] facingValuesIn, class_2350.class_2351[] axisValuesIn)
	{
		this.facingValues = facingValuesIn;
		this.axisValues = axisValuesIn;
	}

	/**
	 * Get a random Facing from array
	 */
	public class_2350 random(Random rand)
	{
		return class_156.method_27173(this.facingValues, rand);
	}


	/**
	 * Checks if this DirectionPlane contains the input Direction.
	 */
	@Override
	public boolean test(@Nullable class_2350 direction)
	{
		// A null direction returns false before getPlane is reached. Membership depends only on
		// the axis, not on facingValues.
		return direction != null && getPlane(direction.method_10166()) == this;
	}

	/**
	 * Get a DirectionPlane by Axis. X/Z resolves to HORIZONTAL, Y resolves to VERTICAL.
	 */
	public static DirectionPlane getPlane(class_2350.class_2351 axis)
	{
		switch(axis)
		{
			case field_11048:
			case field_11051:
				return HORIZONTAL;
			case field_11052:
				return VERTICAL;
			default:
				// Any other axis throws an Error, which a catch of Exception does not stop.
				throw new Error("Invalid Axis");
		}
	}

	@Override
	public Iterator<class_2350> iterator()
	{
		// Guava's forArray iterator is read-only, so remove is not supported.
		return Iterators.forArray(this.facingValues);
	}

	public Stream<class_2350> getDirectionValues()
	{
		return Arrays.stream(this.facingValues);
	}
}
