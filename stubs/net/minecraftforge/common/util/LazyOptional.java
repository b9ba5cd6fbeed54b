// Stand-in for Forge 47's LazyOptional: a lazily resolved, cached, invalidatable capability value.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T resolved;
    private boolean valid = true;
    private LazyOptional(Supplier<T> s) { supplier = s; }
    public static <T> LazyOptional<T> of(Supplier<T> s) { return s == null ? empty() : new LazyOptional<>(s); }
    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public boolean isPresent() { return supplier != null && valid; }
    private T value() {
        if (!isPresent()) return null;
        if (resolved == null && (resolved = supplier.get()) == null) throw new IllegalStateException("Supplier should not return null value");
        return resolved;
    }
    public Optional<T> resolve() { return isPresent() ? Optional.of(value()) : Optional.empty(); }
    public T orElse(T other) { T v = value(); return v != null ? v : other; }
    /**
     * No invalidation listeners exist here, while the real class notifies those added through
     * addListener.
     */
    public void invalidate() { valid = false; }
}
