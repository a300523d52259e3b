package app.ui.inset;

/**
 * How a view takes a window inset: moved, padded, given a margin, or left alone.
 */
public enum InsetType {
        Translation,
        Padding,
        Margin,
        None
    }
