/*
 * Declares an empty final class with no fields or methods.
 */
package com.sylatix.gateway.android.sdk;

public final class i_2 {}
