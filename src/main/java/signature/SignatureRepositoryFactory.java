package signature;

import app.common.ProviderViewModelFactory;

import lambdas.IndexedInitializer;

/**
 * Each call builds a new ProviderViewModelFactory around an IndexedInitializer over the stored
 * fragment with index 1.
 */
public final class SignatureRepositoryFactory implements kotlin.jvm.functions.Function0 {
    public final SignatureContainerFragment repository;

    public SignatureRepositoryFactory(SignatureContainerFragment signatureContainerFragment) {
        this.repository = signatureContainerFragment;
    }

    @Override
    public final Object invoke() {
        SignatureContainerFragment.Companion companion = SignatureContainerFragment.companion;
        IndexedInitializer initializer = new IndexedInitializer(repository, 1);
        return new ProviderViewModelFactory(initializer);
    }
}
