package app.location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class PowerCurveListener implements OnSuccessListener, androidx.compose.ui.graphics.colorspace.DoubleFunction {
    public final Object handler;

    public PowerCurveListener(Object handler) {
        this.handler = handler;
    }

    /**
     * handler must be an AvailabilityHandler here but a TransferParameters in invoke, so each instance can serve
     * only one of the two.
     */
    @Override
    public void onSuccess(Object locationAvailability) {
        ((AvailabilityHandler) handler).invoke(locationAvailability);
    }

    // inverse of a power-law curve with a linear segment near zero
    @Override
    public double invoke(double input) {
        double slope = ((androidx.compose.ui.graphics.colorspace.TransferParameters) handler).getA();
        double intercept = ((androidx.compose.ui.graphics.colorspace.TransferParameters) handler).getB();
        double frequency = ((androidx.compose.ui.graphics.colorspace.TransferParameters) handler).getC();
        // Example with a=2, slope 1, intercept 0, frequency 1, e=0.5: input 4 gives (2-0)/1 = 2;
        // input 0.25 gives 0.25.
        if (input >= ((androidx.compose.ui.graphics.colorspace.TransferParameters) handler).getD() * frequency) {
            return (Math.pow(input, 1.0 / ((androidx.compose.ui.graphics.colorspace.TransferParameters) handler).getGamma()) - intercept) / slope;
        } else
            return input / frequency;
    }
};
