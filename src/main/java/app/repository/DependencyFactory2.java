/*
 * Supplies a new VoiceRequestRepository on each invoke and keeps no instance of its own.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class DependencyFactory2 implements Function0<VoiceRequestRepository> {
    @Override // kotlin.jvm.functions.Function0
    public final VoiceRequestRepository invoke() {
        return new VoiceRequestRepository();
    }
}
