package app.ui.inset;

import android.view.View;

/**
 * How the bottom edge takes its inset; the optional view's height is taken off the inset.
 */
public final class BottomInsetConfig {

        public final InsetType type;

        public final View view;

        public BottomInsetConfig(InsetType type, View view) {
            this.type = type;
            this.view = view;
        }

        public BottomInsetConfig(InsetType type) {
            this(type, null);
        }
    }
