/*
 * Plain data holder with four public mutable fields and no methods.
 */
package com.sylatix.gateway.android.sdk;

import java.util.HashMap;

public final class h_2 {
    public c_2.a_2 b;
    public HashMap c;
    public g_2 d;
    public String a;
}
