/*
 * An interface that exposes four untyped values through the ordered accessors first to fourth.
 */
package io;

public interface FourValues {
    Object first();

    Object second();

    Object third();

    Object fourth();
}
