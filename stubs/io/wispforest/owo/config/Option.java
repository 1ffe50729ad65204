// Stand-in for owo-lib's Option: reads and writes the model's field that its key names.
package io.wispforest.owo.config;

import java.lang.reflect.Field;

public class Option<T> {
    private final Object instance;
    private final Field field;

    Option(Object instance, Key key) {
        this.instance = instance;
        try {
            field = instance.getClass().getField(key.name());
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public T value() {
        try {
            return (T) field.get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the field directly, with no constraint check or change observers, which owo-lib's
     * Option does have.
     */
    public void set(T value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public record Key(String name) {
    }
}
