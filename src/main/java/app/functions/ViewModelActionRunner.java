/*
 * Defers calling block with the stored item. Each invoke calls it again and returns Unit.
 */
package app.functions;

public final class ViewModelActionRunner implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 block;
    public final av.x6_2 item;

    public ViewModelActionRunner(kotlin.jvm.functions.Function1 block, av.x6_2 item) {
        this.block = block;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        block.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
