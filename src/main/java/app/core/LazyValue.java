/*
 * Computes its value from a Callable on the first read and keeps it; setValue replaces the value
 * and marks it computed, so the Callable is not called after that.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * A map value that is computed on its first read and kept.
 */
public class LazyValue {
    private final Callable<?> source;
    private Object value;
    private boolean computed;

    public LazyValue(Callable<?> source) {
        this.source = source;
    }

    public synchronized Object getValue() {
        if (!computed) {
            try {
                value = source.call();
            } catch (Exception e) {
                // A failing source leaves computed false, so the next read calls it again.
                throw new IllegalStateException(e);
            }
            computed = true;
        }
        return value;
    }

    public synchronized void setValue(Object newValue) {
        value = newValue;
        computed = true;
    }
}
