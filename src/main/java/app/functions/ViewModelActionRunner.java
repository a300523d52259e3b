package app.functions;

public final class ViewModelActionRunner implements kw.a_2 {
    public final kw.l_2 block;
    public final av.x6_2 item;

    public ViewModelActionRunner(kw.l_2 block, av.x6_2 item) {
        this.block = block;
        this.item = item;
    }

    /**
     * item is bound at construction, so block runs later without arguments.
     */
    @Override
    public final Object invoke() {
        block.invoke(item);
        return wv.g0_2.a;
    }
}
