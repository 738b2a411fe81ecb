// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.Optional;

/** A capability's value, made on first use; empty when the capability is not there. */
public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final NonNullSupplier<T> supplier;
	private T value;
	private boolean invalid;

	private LazyOptional(NonNullSupplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
		return new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private T get() {
		// A null result is kept and the supplier is asked again next time; Forge throws
		// IllegalStateException.
		if (supplier != null && value == null)
			value = supplier.get();
		return value;
	}

	public boolean isPresent() {
		return supplier != null && !invalid;
	}

	/** The provider is gone (its block entity was removed): the value is no longer there. */
	public void invalidate() {
		invalid = true;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (isPresent())
			consumer.accept(get());
	}

	public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
		return isPresent() ? Optional.ofNullable(mapper.apply(get())) : Optional.empty();
	}

	public T orElse(T other) {
		return isPresent() ? get() : other;
	}
}
