/*
 * An interface that exposes a single untyped value through get, with no setter.
 */
package io;

public interface Holder {
    Object get();
}
