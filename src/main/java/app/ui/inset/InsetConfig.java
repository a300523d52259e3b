package app.ui.inset;

/**
 * Inset handling per edge; a null edge is left alone.
 */
public final class InsetConfig {

        public final TopInsetConfig top;

        public final BottomInsetConfig bottom;

        public InsetConfig(TopInsetConfig top, BottomInsetConfig bottom) {
            this.top = top;
            this.bottom = bottom;
        }
    }
