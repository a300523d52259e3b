package io;

/**
 * Represents a supplier of results.
 */
public interface Supplier {
    /**
     * Returns the result value.
     *
     * @return Returns the result value.
     */
    Object get();
}
