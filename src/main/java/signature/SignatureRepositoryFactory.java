package signature;

import app.common.ProviderViewModelFactory;

import app.dialog2.ArgsFactory;

/**
 * Each call builds a new ProviderViewModelFactory around an ArgsFactory over the stored
 * fragment with index 1.
 */
public final class SignatureRepositoryFactory implements kotlin.jvm.functions.Function0 {
    public final SignatureContainerFragment repository;

    public SignatureRepositoryFactory(SignatureContainerFragment signatureContainerFragment) {
        this.repository = signatureContainerFragment;
    }

    @Override
    public final Object invoke() {
        SignatureContainerFragment.Companion companion = SignatureContainerFragment.Companion;
        ArgsFactory initializer = new ArgsFactory(repository, 1);
        return new ProviderViewModelFactory(initializer);
    }
}
