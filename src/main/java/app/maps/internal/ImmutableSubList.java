/*
 * Window of length elements starting at offset inside another ImmutableList. It reads through the
 * source instead of copying.
 */
package app.maps.internal;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList source;

    public ImmutableSubList(ImmutableList immutableList, int i, int i2) {
        this.source = immutableList;
        this.offset = i;
        this.length = i2;
    }

    /**
     * Start and end are absolute positions in the shared internal array. With a source starting at
     * 0, offset 2 and length 3, they are 2 and 5.
     */
    @Override
    public final int endIndex() {
        return this.source.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.source.startIndex() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Slices the source directly with shifted bounds, so views never nest. With offset 2,
        // subList(1, 3) becomes source.subList(3, 5).
        Preconditions.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        return this.source.subList(i + i3, i3 + i2);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
