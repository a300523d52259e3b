/*
 * Stand-in: a Stripe SDK field error under its short name in a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). The Stripe branch of app.functions.MockLocationLambda builds one
 * from format arguments and a message resource.
 */
package av;

public class t2_2 {
    public final Object[] formatArgs;
    public final int errorMessage;

    public t2_2(Object[] formatArgs, int errorMessage) {
        this.formatArgs = formatArgs;
        this.errorMessage = errorMessage;
    }
}
