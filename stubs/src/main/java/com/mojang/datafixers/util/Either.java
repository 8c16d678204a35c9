// Small replacement for DataFixerUpper's Either: a left or a right value.
package com.mojang.datafixers.util;

import java.util.Optional;

/**
 * Only building and reading a side are offered; DataFixerUpper's Either can also map, fold and run
 * an action on either side.
 */
public final class Either<L, R>
{
	private final L left;
	private final R right;
	private final boolean isLeft;

	private Either(L left, R right, boolean isLeft)
	{
		this.left = left;
		this.right = right;
		this.isLeft = isLeft;
	}

	public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null, true); }

	public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value, false); }

	public Optional<L> left() { return this.isLeft ? Optional.ofNullable(this.left) : Optional.empty(); }

	public Optional<R> right() { return this.isLeft ? Optional.empty() : Optional.ofNullable(this.right); }
}
