package app.ui2;

/**
 * Holds the flag that AvailabilitySupplier's non-zero kind sets once its action has run.
 */
public final class x1_2 {
    public boolean g;
}
