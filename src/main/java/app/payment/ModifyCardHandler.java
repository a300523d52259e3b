/*
 * Contract for a call that takes two boolean flags and a continuation and returns an Object.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ModifyCardHandler {

	public Object update(boolean z, boolean z2, ContinuationImpl continuationImpl);
}
