package app.modules;

/**
 * The location part's module object: IntervalFactory hands out a new one for every index but 0.
 * Its callers use no member of it.
 */
public final class PositionModule {
}
