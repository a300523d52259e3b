/*
 * Adapts a two-argument ComparisonFunction into a Comparator by returning its Number result as an
 * int.
 */
package app.state;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
  public final ComparisonFunction sortKey;

  public SortKeyComparator(ComparisonFunction sortKey) {
    this.sortKey = sortKey;
  }

  @Override
  public final int compare(Object a, Object b) {
    // intValue truncates, so a result of 0.7 counts as equal.
    return ((Number) this.sortKey.invoke(a, b)).intValue();
  }
}
