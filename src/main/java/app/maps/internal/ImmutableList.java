/*
 * Read-only, random-access List base. Subclasses supply size() and get(int), and search, equality,
 * hashing, iteration and sublists are all built on those two calls. Every mutator throws
 * UnsupportedOperationException. Iteration goes through ImmutableListIterator, and sublists are
 * ImmutableSubList views that read through the parent instead of copying.
 */
package app.maps.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AppPreferences implements List, RandomAccess {
    /**
     * One iterator is shared by every empty list. Sharing is harmless because, with size 0, its
     * cursor can never move.
     */
    public static final ImmutableListIterator EMPTY = new ImmutableListIterator(RegularImmutableList.EMPTY_LIST, 0);

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the elements into slots 0 to size-1 of the target and returns the count. The target
     * must have at least size() slots.
     */
    @Override
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * With a RandomAccess partner, elements are compared by index. Otherwise both iterators are
     * walked, and they must run out together. Identical references match at once, and a null on
     * this side never equals a different value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List<?> list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    Object obj2 = get(i);
                    Object obj3 = list.get(i);
                    if (obj2 != obj3) {
                        if (obj2 == null || !obj2.equals(obj3)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            ImmutableListIterator listIterator = listIterator(0);
            Iterator it = list.iterator();
            while (listIterator.hasNext()) {
                if (!it.hasNext()) {
                    return false;
                }
                Object next = listIterator.next();
                Object next2 = it.next();
                if (next != next2) {
                    if (next == null || !next.equals(next2)) {
                        return false;
                    }
                }
            }
            return !it.hasNext();
        }
        return false;
    }

    /**
     * Uses the List hash (start at 1, multiply by 31, add each element's hash), so the result
     * matches other List implementations. For [a, b] it is (31 + a.hashCode()) * 31 +
     * b.hashCode(). Elements must be non-null.
     */
    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null query returns -1 at once, without calling equals on null.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        // i3 is the slice length. The full range returns this list and an empty range returns the
        // shared EMPTY_LIST, so only proper slices allocate a view.
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY_LIST;
        }
        return new ImmutableSubList(this, i, i3);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // The index may equal size(), which puts the cursor after the last element.
        Preconditions.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY;
        }
        return new ImmutableListIterator(this, i);
    }
}
