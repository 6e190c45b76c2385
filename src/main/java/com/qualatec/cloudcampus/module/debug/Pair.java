/*
 * Holds two values in public final fields and implements Serializable, so both values must
 * themselves be serializable for the pair to serialize; equals compares element by element and
 * hashCode combines both element hashes.
 */
package com.qualatec.cloudcampus.module.debug;

import java.io.Serializable;

/**
 * Immutable pair of two values.
 */
public class Pair<T, S> implements Serializable {
    /**
     * Changing this number makes pairs serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 40L;

    public final T first;
    public final S second;

    public Pair() {
        first = null;
        second = null;
    }

    /**
     * Constructs a new {@code Pair} with the given values.
     *
     * @param f  the first element
     * @param s  the second element
     */
    public Pair(T f, S s) {
        first = f;
        second = s;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        // A Pair with other type arguments can still be equal here, since generic types are erased
        // at run time.
        if (o instanceof Pair) {
            Pair<?, ?> p = (Pair<?, ?>) o;
            // Both elements must be non-null here. A pair from the no-arg constructor throws
            // NullPointerException.
            result = first.equals(p.first) && second.equals(p.second);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Java uses only the low five bits of the shift count. Example: first hash 3 and second
        // hash 0 give 3 << 16 = 196608.
        return first.hashCode() << (second.hashCode() + 16);
    }
}
