/*
 * Sends a quick activation call with the activation code, the permission list and a hashed
 * password, with DeviceInfo built from null. Each call hashes the password twice: hashPassword for
 * the request and hashPasswordPbkdf2 for the first argument.
 */
package app.repository

import app.common.PasswordHasher
import app.network.AuthApi
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo
import com.telsaria.taxi.mobile.driver.network.pojo.auth.QuickActivationRequest
import providers.ComponentHolder

class QuickActivationCoroutine(
    private val password: String,
    private val activationCode: String,
    private val devicePermissions: List<String>
) {

    // The first hash is only sent when MD5 encryption is enabled
    suspend operator fun invoke(api: AuthApi) = api.quickActivation(
        PasswordHasher.hashPasswordPbkdf2(password).takeIf {
            // The flag is read from resources on every invoke; when it is false, quickActivation
            // gets null as its first argument.
            ComponentHolder.getComponent().resources.getBoolean(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.bool.md5_encryption)
        },
        QuickActivationRequest(
            activationCode,
            devicePermissions,
            PasswordHasher.hashPassword(password),
            DeviceInfo(null)
        )
    )
}
