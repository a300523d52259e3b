/*
 * Deferred action for two layout screens, chosen by kind. Kind 0 closes a QR code payment screen
 * through its own back handling. Any other kind returns the signature fragment's parent fragment.
 */
package app.dialog2;

import androidx.fragment.app.Fragment;

import app.ui.list.BaseLayoutFragment;

import kotlin.jvm.functions.Function0;

import signature.SignatureFragment;

import kotlin.Unit;

public final class LazyAction implements Function0 {
    public final int kind;
    public final BaseLayoutFragment owner;

    public LazyAction(BaseLayoutFragment baseLayoutFragment, int i) {
        this.kind = i;
        this.owner = baseLayoutFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseLayoutFragment baseLayoutFragment = this.owner;
        switch (i) {
            case 0:
                QrCodePaymentFragment qrCodePaymentFragment = (QrCodePaymentFragment) baseLayoutFragment;
                QrCodePaymentFragment.Companion companion = QrCodePaymentFragment.Companion;
                // The close icon leaves the screen as back does. A mismatch between kind and owner
                // type throws at the cast above.
                qrCodePaymentFragment.onBackPressed();
                return Unit.INSTANCE;
            default:
                Fragment signatureFragment = (SignatureFragment) baseLayoutFragment;
                SignatureFragment.Companion companion2 = SignatureFragment.Companion;
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, so this kind only works for a nested signature fragment.
                return signatureFragment.requireParentFragment();
        }
    }
}
