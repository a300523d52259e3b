/*
 * Value holder naming how the top inset is applied, with equality, hash and text all based on
 * persistentType alone. PADDING is a shared instance for the padding case.
 */
package app.ui.inset;

public final class TopInsetConfig {

        public static final TopInsetConfig PADDING = new TopInsetConfig(InsetType.Padding);

        public final InsetType persistentType;


        public TopInsetConfig(InsetType persistentType) {
            this.persistentType = persistentType;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TopInsetConfig)) return false;
            TopInsetConfig other = (TopInsetConfig) o;
            return persistentType == other.persistentType;
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException if persistentType was given as null, though equals copes
            // with null.
            return persistentType.hashCode();
        }

        @Override
        public final String toString() {
            return "TopInsetConfig(persistentType=" + persistentType + ")";
        }
    }
