/*
 * Checked exception that carries a message string and nothing else.
 */
package com.sylatix.gateway.android.sdk;

public final class e_2 extends Exception {
    public e_2(String str) {
        super(str);
    }
}
