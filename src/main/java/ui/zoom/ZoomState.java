package ui.zoom;

import app.zoom.engine.AbsolutePoint;
import engine.ScaledPoint;

import kotlin.jvm.functions.Function1;

/**
 * A zoom state. Create new states through {@link StateFactory#build(Function1)}.
 */
public final class ZoomState {

    public static final int DEFAULT_MODE = 0;

    public final float scale;

    public final boolean locked;

    public final AbsolutePoint pan;

    public final ScaledPoint scaledPan;

    public final boolean animate;

    public final boolean clamp;

    public final Float minScale;

    public final Float maxScale;

    public final boolean centered;

    /**
     * Whether a pan or a scaled pan is set
     */
    public final boolean hasPan;

    public ZoomState(
            float scale,
            boolean locked,
            AbsolutePoint pan,
            ScaledPoint scaledPan,
            boolean animate,
            boolean clamp,
            Float minScale,
            Float maxScale,
            boolean centered) {
        this.scale = scale;
        this.locked = locked;
        this.pan = pan;
        this.scaledPan = scaledPan;
        this.animate = animate;
        this.clamp = clamp;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.centered = centered;

        // Pan and scaledPan are mutually exclusive. Setting both throws, even though the fields
        // were already assigned.
        if (pan != null && scaledPan != null) {
            throw new IllegalStateException("Can only use either pan or scaledPan");
        }

        // True when exactly one of pan or scaledPan is given, since both together are rejected
        // above.
        this.hasPan = pan != null || scaledPan != null;
    }

    /**
     * Builder class to create {@link ZoomState} instances.
     */
    public static final class Builder {

        /**
         * NaN marks the scale as unset. It reaches ZoomState unchanged if the block leaves it.
         */
        public float scale = Float.NaN;

        public boolean locked;

        public boolean animate;

        public boolean clamp;

        /**
         * A state is centered unless the block sets this to false.
         */
        public boolean centered = true;

        public AbsolutePoint pan;

        public ScaledPoint scaledPan;

        /**
         * A null minScale or maxScale means that bound is not set.
         */
        public Float minScale;

        public Float maxScale;

    }

    /**
     * Factory class to build a new {@link ZoomState}.
     */
    public static final class StateFactory {

        /**
         * Builds a new {@link ZoomState} from the values the block sets on a fresh {@link Builder}.
         *
         * @param block fills in the builder
         */
        public static ZoomState build(Function1 block) {
            // Each build starts from a fresh Builder, so no values carry over between states.
            Builder builder = new Builder();
            block.invoke(builder);
            return new ZoomState(
                    builder.scale,
                    builder.locked,
                    builder.pan,
                    builder.scaledPan,
                    builder.animate,
                    builder.clamp, builder.minScale, builder.maxScale,
                    builder.centered
            );
        }


    }

}
