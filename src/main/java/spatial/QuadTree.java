/*
 * A point quadtree that keeps items in leaf nodes and answers rectangle queries. insert descends
 * to the child quadrant that holds (x, y). A leaf collects items until it holds more than 50,
 * then, while below depth 40, splits into four children and reinserts its items by each item's own
 * position. query skips nodes whose bounds don't overlap the range, copies whole leaves that lie
 * inside it and otherwise tests each item.
 */
package spatial;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import geometry.Bounds;
import location.Point;

public final class QuadTree<T extends QuadTree.Item> {
    /**
     * The caller chooses the root's depth; each child gets its parent's depth plus one.
     */
    public final int depth;
    public final Bounds bounds;
    /**
     * Null until a leaf's first insert, and reset to null once the node splits. The set keeps
     * insertion order and drops items that are equal to one already held.
     */
    public LinkedHashSet<T> items;
    /**
     * Null for a leaf; otherwise four children in the order lower-left, lower-right, upper-left,
     * upper-right, which insert's index choices depend on.
     */
    public ArrayList<QuadTree<T>> children = null;
    private static final int MAX_DEPTH = 40;

    /**
     * The 51st item in a leaf triggers a split.
     */
    private static final int MAX_ITEMS_BEFORE_SPLIT = 50;

    public interface Item {
        Point position();
    }

    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    public QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public final void query(Bounds range, ArrayList result) {
        // The comparisons are strict, so a range that only touches this node along an edge is
        // skipped.
        if (range.minX < this.bounds.maxX && this.bounds.minX < range.maxX
                && range.minY < this.bounds.maxY && this.bounds.minY < range.maxY) {
            if (this.children != null) {
                for (QuadTree<T> quadTree : this.children) {
                    quadTree.query(range, result);
                }
            } else if (this.items != null) {
                double minX = this.bounds.minX;
                double minY = this.bounds.minY;
                double maxX = this.bounds.maxX;
                double maxY = this.bounds.maxY;
                // Node lies entirely inside the range: take all of its items.
                if (minX >= range.minX && maxX <= range.maxX && minY >= range.minY && maxY <= range.maxY) {
                    result.addAll(this.items);
                    return;
                }
                for (T item : this.items) {
                    Point position = item.position();
                    // Each item is tested by its own position, not by the coordinates it was
                    // inserted with.
                    if (range.contains(position.x, position.y)) {
                        result.add(item);
                    }
                }
            }
        }
    }

    public final void insert(double x, double y, T item) {
        if (this.children != null) {
            // A point exactly on a centre line goes to the upper or right child; with centerX 5, x
            // = 5 goes to child 1 or 3.
            if (y < this.bounds.centerY) {
                if (x < this.bounds.centerX) {
                    this.children.get(0).insert(x, y, item);
                    return;
                }
                this.children.get(1).insert(x, y, item);
                return;
            }
            if (x < this.bounds.centerX) {
                this.children.get(2).insert(x, y, item);
                return;
            }
            this.children.get(3).insert(x, y, item);
            return;
        }
        if (this.items == null) {
            this.items = new LinkedHashSet<>();
        }
        this.items.add(item);

        // At depth 40 a leaf never splits and keeps growing, while a leaf below that depth with 51
        // items splits.
        if (this.items.size() <= MAX_ITEMS_BEFORE_SPLIT || this.depth >= MAX_DEPTH) {
            return;
        }

        // Split into four quadrants and redistribute the items.
        this.children = new ArrayList<>(4);
        int nextDepth = this.depth + 1;
        this.children.add(new QuadTree<>(this.bounds.minX, this.bounds.centerX, this.bounds.minY, this.bounds.centerY, nextDepth));
        this.children.add(new QuadTree<>(this.bounds.centerX, this.bounds.maxX, this.bounds.minY, this.bounds.centerY, nextDepth));
        this.children.add(new QuadTree<>(this.bounds.minX, this.bounds.centerX, this.bounds.centerY, this.bounds.maxY, nextDepth));
        this.children.add(new QuadTree<>(this.bounds.centerX, this.bounds.maxX, this.bounds.centerY, this.bounds.maxY, nextDepth));
        Set<T> set = this.items;
        // Cleared before reinserting, so that the recursive insert calls see the children and
        // route items there.
        this.items = null;
        for (T item2 : set) {
            // If all 51 items fall in one quadrant, that child splits again in turn, down to depth
            // 40.
            insert(item2.position().x, item2.position().y, item2);
        }
    }
}
