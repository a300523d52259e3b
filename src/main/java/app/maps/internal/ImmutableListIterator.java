/*
 * Bidirectional cursor over an ImmutableList that reads through get(int). The size is fixed at
 * construction, and index stays between 0 and size, pointing at the element next() will return.
 * Add and set throw.
 */
package app.maps.internal;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends BaseIterator implements ListIterator {
    public final ImmutableList list;
    public final int size;
    public int index;

    public ImmutableListIterator(ImmutableList otherList, int i) {
        int size = otherList.size();
        Preconditions.checkPositionIndex(i, size);
        this.size = size;
        this.index = i;
        this.list = otherList;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Returns the element at index and then advances. For example, at index 0 of a
            // two-element list it yields get(0) and leaves index at 1.
            return elementAt(this.index++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first and then reads, so previous() called right after next() returns the
            // same element.
            return elementAt(--this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
