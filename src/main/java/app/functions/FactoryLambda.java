/*
 * Zero-argument factory whose result depends on the captured type code.
 */
package app.functions;

import androidx.compose.runtime.SnapshotStateKt;
import app.repository.DriverLocationRepository;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class FactoryLambda implements Function0 {
    public final int type;

    public FactoryLambda(int type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        // Type 0 returns a Boolean state that starts false under neverEqualPolicy, so every write
        // counts as a change. Any other code returns a new DriverLocationRepository.
        switch (this.type) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.neverEqualPolicy());
            default:
                return new DriverLocationRepository();
        }
    }
}
