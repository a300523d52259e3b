/*
 * Opens the app's encrypted preferences file and creates its keys when they are missing. invoke()
 * checks the spec of a 256-bit AES-GCM master key in the Android keystore and generates the key if
 * its alias is absent, then registers the crypto primitives. It builds two keyset stores inside
 * the preferences file itself: a deterministic one for entry names and a GCM one for values. Both
 * primitives and the raw SharedPreferences are wrapped in an EncryptedSharedPreferences, and any
 * exception propagates unchanged.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import aead.AeadSetup;
import crypto.Aead;
import crypto.DeterministicAead;
import crypto.KeyTemplates;
import crypto.KeysetHandle;
import crypto.PrimitiveRegistry;
import deterministic.DaeadPrimitiveFactory;
import deterministic.DaeadSetup;
import deterministic.DaeadWrapperHolder;
import deterministic.SivKeyManager;
import fips.FipsMode;
import kotlin.jvm.functions.Function0;
import keyset.AndroidKeysetStore;
import proto.AesSivKeyProto;
import providers.AppContext;
import securecrypto.EncryptedSharedPreferences;
import securecrypto.MasterKeySupport;
import text.LogMessageBuilder;

public final class EncryptedPreferencesProvider implements Function0 {

    @Override
    public Object invoke() {
        try {
            final AppContext app = AppContext.instance;
            final Context ctx = AppContext.AppContextCompanion.getApplication().getBaseContext();
            final String prefsFileName = ctx.getPackageName() + "_encrypted_preferences";
            ctx.getApplicationContext();

            // The master key is AES-256 in GCM mode with no padding, usable for both encryption
            // and decryption, under a fixed keystore alias.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                    "_androidx_security_master_key_",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build();

            if (keyGenParameterSpec == null) {
                throw new NullPointerException("KeyGenParameterSpec was null after build() check");
            }
            final Object lock = MasterKeySupport.lock;
            // These checks reject any spec the master key cannot use; the spec is built just
            // above, so they pass unless the builder values change.
            if (keyGenParameterSpec.getKeySize() != 256) {
                throw new IllegalArgumentException("invalid key size, want 256 bits got " + keyGenParameterSpec.getKeySize() + " bits");
            }
            if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.getBlockModes()));
            }
            // getPurposes() must equal 3, which is PURPOSE_ENCRYPT (1) | PURPOSE_DECRYPT (2), so
            // adding any other purpose fails.
            if (keyGenParameterSpec.getPurposes() != 3) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.getPurposes());
            }
            if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
            }
            // A key that requires user authentication needs a validity of at least one second,
            // because zero or less would mean per-operation authentication.
            if (keyGenParameterSpec.isUserAuthenticationRequired() && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }

            // Generate the master key in the Android keystore if it does not exist yet
            synchronized (MasterKeySupport.lock) {
                // Holding the shared lock makes the exists-check and the generation one step, so
                // two callers cannot both create the alias.
                final String alias = keyGenParameterSpec.getKeystoreAlias();
                final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // AndroidKeyStore must be loaded, with a null parameter, before its aliases can be
                // queried.
                keyStore.load(null);
                if (!keyStore.containsAlias(alias)) {
                    try {
                        final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(keyGenParameterSpec);
                        keyGenerator.generateKey();
                    } catch (final ProviderException e) {
                        // Keystore provider failures become a GeneralSecurityException, which the
                        // outer catch rethrows as is.
                        throw new GeneralSecurityException(e.getMessage(), e);
                    }
                }
            }
            final String masterKeyAlias = keyGenParameterSpec.getKeystoreAlias();

            final int setupState = DaeadSetup.state;
            // Registers the deterministic AEAD wrapper and, only when FIPS mode is not required,
            // the AES-SIV key manager that the AES256_SIV name keyset relies on.
            PrimitiveRegistry.registerWrapper(DaeadWrapperHolder.wrapper);
            if (!FipsMode.isRequired()) {
                final com.google.crypto.tink.internal.q_2[] factories = {new DaeadPrimitiveFactory(DeterministicAead.class)};
                PrimitiveRegistry.registerKeyManager(new SivKeyManager(AesSivKeyProto.class, factories), true);
            }
            AeadSetup.register();

            final Context appContext = ctx.getApplicationContext();
            // AES256_SIV is deterministic, so the same preference name always encrypts to the same
            // stored name and lookups by name keep working.
            final AndroidKeysetStore.Builder keyBuilder = new AndroidKeysetStore.Builder();
            keyBuilder.keyTemplate = KeyTemplates.get("AES256_SIV");
            // A null application context is rejected before any keyset is read or written.
            if (appContext == null) {
                throw new IllegalArgumentException("need an Android context");
            }
            keyBuilder.context = appContext;
            keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
            // Both keysets live in the same file as the data, under distinct names, and are
            // wrapped by the keystore master key named in the URI.
            keyBuilder.prefFileName = prefsFileName;
            final String keyUri = LogMessageBuilder.concat("android-keystore://", masterKeyAlias);
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keyBuilder.masterKeyUri = keyUri;
            final AndroidKeysetStore handle = keyBuilder.build();
            final KeysetHandle aeadHandle;
            synchronized (handle) {
                aeadHandle = handle.keysetManager.getKeysetHandle();
            }

            final AndroidKeysetStore.Builder valueBuilder = new AndroidKeysetStore.Builder();
            // AES256_GCM is randomized, so a value gets fresh ciphertext on each write.
            valueBuilder.keyTemplate = KeyTemplates.get("AES256_GCM");
            valueBuilder.context = appContext;
            valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
            valueBuilder.prefFileName = prefsFileName;
            final String valueUri = LogMessageBuilder.concat("android-keystore://", masterKeyAlias);
            if (!valueUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueBuilder.masterKeyUri = valueUri;
            final AndroidKeysetStore aead = valueBuilder.build();
            final KeysetHandle valueHandle;
            synchronized (aead) {
                valueHandle = aead.keysetManager.getKeysetHandle();
            }

            // Names use the deterministic primitive and values use the randomized one.
            final DeterministicAead daeadPrimitive = aeadHandle.getPrimitive(DeterministicAead.class);
            final Aead aeadPrimitive = valueHandle.getPrimitive(Aead.class);
            final SharedPreferences preferences = appContext.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

            return new EncryptedSharedPreferences(
                    prefsFileName,
                    preferences,
                    aeadPrimitive,
                    daeadPrimitive);
        } catch (final Throwable e) {
            // Function0.invoke declares no checked exceptions, so the original Throwable is
            // rethrown without wrapping.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions unchanged out of invoke()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
