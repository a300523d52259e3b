package app.compose.screens;

import kw.a_2;
import kw.p_2;

/**
 * Replays LogoutSectionKt.LogoutSection with the captured content. The first constructor argument
 * is discarded.
 */
public final class ContainerInvoker implements p_2 {

    public final a_2 content;

    public ContainerInvoker(int unused, a_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(1);
        LogoutSectionKt.LogoutSection(this.content, composer, changed);
        return wv.g0_2.a;
    }
}
