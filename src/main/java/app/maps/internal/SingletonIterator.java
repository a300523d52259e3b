/*
 * Iterator over exactly one value. The first next() returns the value and sets consumed, and any
 * later call throws NoSuchElementException. A null value is returned like any other.
 */
package app.maps.internal;

import java.util.NoSuchElementException;

public final class SingletonIterator extends BaseIterator {
    public boolean consumed;
    public final Object value;

    public SingletonIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        throw new NoSuchElementException();
    }
}
