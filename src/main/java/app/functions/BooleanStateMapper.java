/*
 * Turns a Boolean input into a kotlin Pair of source.a and a new fv.a_2 holding the Boolean's text
 * and value, then returns what co.d_2.g gives for that pair.
 */
package app.functions;

public final class BooleanStateMapper implements kotlin.jvm.functions.Function1 {
    public final av.e1_2 source;

    public BooleanStateMapper(av.e1_2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean checked = ((Boolean) p0).booleanValue();
        av.a3_2 model = source.a;
        fv.a_2 error = new fv.a_2(String.valueOf(checked), checked);
        return co.d_2.g(new kotlin.Pair<>(model, error));
    }
}
