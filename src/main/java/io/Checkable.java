/*
 * An interface that pairs a value returned by get with a boolean isChecked flag.
 */
package io;

public interface Checkable {
    Object get();

    boolean isChecked();
}
