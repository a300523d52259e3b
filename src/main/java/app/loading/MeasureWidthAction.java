/*
 * Converts a packed measured size into a float through the stored density and writes it into
 * measuredWidth as an x2.e_2.
 */
package app.loading;

import r0.q1_2;

public final class MeasureWidthAction implements kotlin.jvm.functions.Function1 {
    public final x2.b_2 density;
    public final q1_2 measuredWidth;

    public MeasureWidthAction(x2.b_2 density, q1_2 measuredWidth) {
        this.density = density;
        this.measuredWidth = measuredWidth;
    }

    @Override
    public final Object invoke(Object sizeArg) {
        // Lower 32 bits of the packed size.
        int size = (int) (((x2.j) sizeArg).a & 0xffffffffL);
        // If the low half of the packed size is 300, density.t receives the int 300 and its float
        // result is what gets stored.
        float dpSize = density.t(size);
        float minWidth = ButtonWrapper.minWidth;
        x2.e_2 measured = new x2.e_2(dpSize);
        measuredWidth.setValue(measured);
        return kotlin.Unit.INSTANCE;
    }
}
