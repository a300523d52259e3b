package app.inject;

import kw.p_2;

import r0.l_2;
import r0.m2_2;

import wv.g0_2;

public final class ThemeRenderer implements p_2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        // The incoming changed flags are ignored; m2_2.a(1) is always passed.
        ThemeHost.ThemeHost(m2_2.a(1), composer);
        return g0_2.a;
    }
}
