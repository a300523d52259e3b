/*
 * switchId picks what invoke supplies: 0 builds a new InstructionSyncRepository on each call, and
 * any other value just returns Unit.
 */
package app.di;

import app.repository.InstructionSyncRepository;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchProvider implements Function0 {

	public final int switchId;

	public SwitchProvider(int i) {
		this.switchId = i;
	}

	@Override // functions.Function0
	public final Object invoke() {
		return switchId != 0
				? Unit.INSTANCE
				: new InstructionSyncRepository();
	}
}
