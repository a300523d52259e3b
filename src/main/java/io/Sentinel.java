package io;

// Never meant to be instantiated: the constructor and the value members throw.
public final class Sentinel {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Another Sentinel never compares equal; the comparison throws NullPointerException
        // instead.
        if (obj instanceof Sentinel) {
            throw null;
        }
        return false;
    }

    /**
     * Hashing or printing an instance always throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }

    public Sentinel() {
        throw null;
    }
}
