/*
 * Holds a byte source, a buffer, decoder state and 32 count buckets. It also offers a static
 * search that finds a threshold between the two strongest peaks of a bucket histogram and returns
 * the index of that threshold times 8.
 */
package decoder;

public final class PeakDecoder {
  public static final byte[] EMPTY_BYTES = new byte[0];

  public final zd.g_2 source;
  public byte[] buffer;
  public de.b_2 decoderState;
  public final int[] counts;

  public PeakDecoder(zd.g_2 source) {
    this.source = source;
    // The buffer starts as the shared empty array, so no allocation happens before any data
    // arrives.
    this.buffer = EMPTY_BYTES;
    this.counts = new int[32];
  }

  // Picks the deepest valley between the two strongest histogram peaks and scales it back by 8.
  public static int findPeakOffset(int[] buckets) throws zd.i_2 {
    int length = buckets.length;

    int index = 0;
    int aggregate = 0;
    int maxCount = 0;
    int peak = 0;
    for(int i = 0; i < length; ++i) {
      int count = buckets[i];
      if (count > aggregate) {
        peak = i;
        aggregate = count;
      }

      if (count > maxCount) {
        maxCount = count;
      }
    }

    int start = 0;
    int bestScore = 0;

    // The second peak maximises count times squared distance from the first peak. For example,
    // with the first peak at 2, a count of 10 at index 12 scores 1000, while a count of 40 at
    // index 4 scores only 160.
    for(; index < length; ++index) {
      int distance = index - peak;
      int score = buckets[index] * distance * distance;
      if (score > bestScore) {
        start = index;
        bestScore = score;
      }
    }

    // Swap the two so that start is the lower index and peak the higher.
    if (peak <= start) {
      int temp = peak;
      peak = start;
      start = temp;
    }

    // Peaks no more than length/16 apart count as one peak, and the method throws. With 32 buckets
    // the peaks must be at least 3 apart.
    if (peak - start <= length / 16) {
      throw zd.i_2.s;
    }

    int i = peak - 1;
    int bestValleyScore = -1;
    int valley = i;

    for(; i > start; --i) {
      int fromStart = i - start;
      // Low counts score higher through maxCount minus count. The weight (peak-i)*(i-start)^2
      // peaks about two thirds of the way from start to peak.
      int valleyScore = (maxCount - buckets[i]) * ((peak - i) * (fromStart * fromStart));
      if (valleyScore > bestValleyScore) {
        valley = i;
        bestValleyScore = valleyScore;
      }
    }

    // Shifting by 3 multiplies by 8; for example, valley 12 becomes 96.
    return valley << 3;
  }
}
