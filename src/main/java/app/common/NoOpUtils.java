package app.common;

/**
 * "No operation" utilities
 */
public final class NoOpUtils {

    /**
     * Has no effect; it fits wherever an action is required but nothing should happen.
     */
    public static void noOp() {
    }
}
