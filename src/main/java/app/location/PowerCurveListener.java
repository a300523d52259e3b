package app.location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class PowerCurveListener implements OnSuccessListener, l1.j {
    public final Object handler;

    public PowerCurveListener(Object handler) {
        this.handler = handler;
    }

    /**
     * handler must be an AvailabilityHandler here but an l1.w_2 in b, so each instance can serve
     * only one of the two.
     */
    @Override
    public void onSuccess(Object locationAvailability) {
        ((AvailabilityHandler) handler).invoke(locationAvailability);
    }

    // inverse of a power-law curve with a linear segment near zero
    @Override
    public double b(double input) {
        double slope = ((l1.w_2) handler).b;
        double intercept = ((l1.w_2) handler).c;
        double frequency = ((l1.w_2) handler).d;
        // Example with a=2, slope 1, intercept 0, frequency 1, e=0.5: input 4 gives (2-0)/1 = 2;
        // input 0.25 gives 0.25.
        if (input >= ((l1.w_2) handler).e * frequency) {
            return (Math.pow(input, 1.0 / ((l1.w_2) handler).a) - intercept) / slope;
        } else
            return input / frequency;
    }
};
