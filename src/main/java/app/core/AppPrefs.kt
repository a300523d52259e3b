package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import app.common.DimenUtils
import app.common.getFormattedString
import app.di.AppComponentHolder
import app.util.orFalse
import app.network.json.GsonProvider
import app.util.lazyUnsynchronized
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.db.data.enums.DistanceUnit
import com.telsaria.taxi.mobile.driver.db.data.settings.CreditCardSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.Notification
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger
import providers.AppContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.UUID

/**
 * Persistent client settings stored in [SharedPreferences].
 */
object AppPrefs {
    /**
     * Opened on first access rather than when AppPrefs loads. The file name is the package name
     * followed by "_preferences".
     */
    @get:JvmName("preferencesValue")
    val preferences by lazyUnsynchronized {
        AppContext.getContext().getSharedPreferences(AppContext.getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE)
    }

    /** The same preferences, under the names callers use. */
    @JvmStatic
    fun getPreferences(): SharedPreferences = preferences

    @JvmStatic
    fun get(): SharedPreferences = preferences

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    /** The object itself, for callers that reach it as a field. */
    @JvmField
    val instance: AppPrefs = this

    /** The nested stores, under the names callers use. */
    val AccountSettings get() = SettingsStore.AccountSettings
    val OverlayPrefs get() = LocalPrefs
    val QuanetroDeviceFinder get() = AppPrefs2.QuanetroDeviceFinder


    /**
     * The tokens and the login-success flag are always removed. The password is removed only when
     * clearCredentials is true. The login is removed only when both flags are true.
     */
    fun clearAuthData(clearCredentials: Boolean, clearLogin: Boolean) {
        AuthTokenStore.preferences
            .edit()
            .remove(AuthTokenStore.KEY_ACCESS_TOKEN)
            .remove(AuthTokenStore.KEY_REFRESH_TOKEN)
            .remove(AuthTokenStore.KEY_LOGIN_IS_SUCCESS)
            .apply {
                // clearLogin has no effect unless clearCredentials is also true.
                if (clearCredentials) {
                    if (clearLogin) remove(AuthTokenStore.KEY_LOGIN)
                    remove(AuthTokenStore.KEY_PASSWORD)
                }
            }
            .commit()
        // Each store is committed on its own, so a failure partway leaves the stores before it
        // already cleared.
        preferences.edit().remove("DRIVER_ID").commit()
        // Every key in the settings store is dropped, not only account keys.
        SettingsStore.preferences.edit().clear().commit()
        AppPrefs.preferences.edit().remove("LAST_UPDATE_TIME").commit()
        AppPrefs.preferences.edit().apply {
            // Removes every key that starts with this prefix, whatever follows it.
            for (key in preferences.all.keys.filter { it.startsWith("CHAT_PASSENGER_LAST_UPDATE_TIME") }) {
                remove(key)
            }
        }.commit()
    }


    /** Settings preferences of the driver account. */
    object SettingsStore {
        @get:JvmName("preferencesValue")
        val preferences by lazyUnsynchronized {
            AppContext.getContext().getSharedPreferences(AppContext.getContext().getPackageName() + "_settings", Context.MODE_PRIVATE)
        }

        fun getPreferences(): SharedPreferences = preferences

        fun prefs(): SharedPreferences = preferences

        val distanceUnit: DistanceUnit get() = AccountSettings.distanceUnit

        object AccountSettings {
            private const val CONTROLLER_NUMBER = "CONTROLLER_NUMBER"
            val controllerNumber: String?
                get() = preferences.getString(CONTROLLER_NUMBER, null)
            fun getPreferences(): SharedPreferences = preferences

            fun getDistanceUnit(): DistanceUnit = distanceUnit

            private const val DISTANCE_UNIT = "DISTANCE_UNIT"
            @get:JvmName("distanceUnitValue")
            val distanceUnit: DistanceUnit
                get() = DistanceUnit.getById(preferences.getString(DISTANCE_UNIT, DistanceUnit.KILOMETER.id)!!)

            private const val CURRENCY_CODE = "CURRENCY_CODE"
            /**
             * Returns an empty string when unset, never null.
             */
            val currencyCode: String
                get() = preferences.getString(CURRENCY_CODE, "")!!

            @Deprecated("")
            fun formatDecimal(value: BigDecimal): String {
                return AppComponentHolder.get().priceFormatter.format(value)
            }
        }
    }


    /**
     * Local preferences: terms agreement, overlay widget position and admin settings visibility.
     */
    object LocalPrefs {
        /**
         * Each field is read once, when LocalPrefs is first loaded. Assigning a field changes only
         * the in-memory value and writes nothing to preferences.
         */
        @JvmField
        var termsAndConditionsAgreed = preferences.getBoolean("TERMS_AND_CONDITIONS_AGREED", false)

        /**
         * The defaults of 8dp and 24dp are converted to pixels once, when the object loads.
         */
        @JvmField
        var overlayWidgetX = preferences.getInt("OVERLAY_WIDGET_X", DimenUtils.dpToPxRounded(8))

        @JvmField
        var overlayWidgetY = preferences.getInt("OVERLAY_WIDGET_Y", DimenUtils.dpToPxRounded(24))

        @JvmField
        var invisibleAdminSettings = preferences.getBoolean("INVISIBLE_ADMIN_SETTINGS", false)
    }

    /** Client build and version information.  */
    object BuildInfo {
        /** Human-readable version name of the application build.  */
        private const val APP_VERSION_NAME = "VERSION_NAME"
        /**
         * Read once at object load. Later assignments are not written back, which is why
         * applicationInfo reads the stored keys instead.
         */
        @JvmField
        var versionName: String = preferences.getString(APP_VERSION_NAME, "") ?: ""

        /** Version code of the application build.  */
        private const val APP_VERSION_CODE = "VERSION_CODE"
        @JvmField
        var versionCode = preferences.getLong(APP_VERSION_CODE, 0)

        /** Build number of the application.  */
        const val APP_BUILD_NUMBER = "APP_BUILD_NUMBER"
        @JvmField
        var appBuildNumber = preferences.getLong(APP_BUILD_NUMBER, 0)

        /** Key of the client device identifier.  */
        private const val DEVICE_ID = "DEVICE_ID"
        /**
         * Device identifier.
         * This will generate and store the value on the first call, thus it will take a bit more time than usual.
         */
        val deviceId: String
            get() {
                // A blank stored value counts as missing and is replaced by a new id.
                val value = preferences.getString(DEVICE_ID, "")!!
                if (value.isBlank()) {
                    generateDeviceId().also {
                        // apply() writes in the background, so the id is returned before it is on
                        // disk.
                        preferences.edit().putString(DEVICE_ID, it).apply()
                        return it
                    }
                } else {
                    return value
                }
            }
        /**
         * The prefix records the source: "AID:" followed by ANDROID_ID, or "UUID:" followed by a
         * random UUID when ANDROID_ID is null.
         */
        @SuppressLint("HardwareIds")
        fun generateDeviceId(): String =
                Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID)?.let {
                    "AID:$it"
                } ?: "UUID:${UUID.randomUUID()}"

        fun getApplicationInfo(): String = applicationInfo

        /** Reads the values stored in the preferences, not the cached fields. */
        @get:JvmName("applicationInfoValue")
        val applicationInfo: String
            get() = AppContext.getContext().getString(
                    R.string.connectionsSettingsFragment_applicationInfoMsg,
                    preferences.getString(APP_VERSION_NAME, null),
                    preferences.getLong(APP_VERSION_CODE, 0),
                    preferences.getLong(APP_BUILD_NUMBER, 0),
                    preferences.getString(DEVICE_ID, null)
            )

        /**
         * Sets build properties in the provided editor from the provided assets file path in a `key=value` format per line.<br>
         * It will call `editor.putString(key, value)` for every property the predicate does not handle,
         * but without committing or applying.
         */
        fun SharedPreferences.Editor.loadPropertiesFromAssets(path: String, isInvalidBuild: (key: String, value: String) -> Boolean) {
            // The check is made only against the asset root listing, so a path with a directory
            // part never matches. A missing file leaves the editor untouched.
            AppContext.getContext().assets.let { assets ->
                if (path !in assets.list("")!!) return

                BufferedReader(InputStreamReader(assets.open(path))).use { reader ->
                    Properties().also { properties ->
                        properties.load(reader)

                        // Properties iteration order is not file order.
                        for (entryKey in properties.keys) {
                            val key = entryKey.toString()
                            properties.getProperty(key).run {
                                Logger.debug("item from $path, $key=$this")

                                // The predicate returns true when it has handled the key itself.
                                // Otherwise the value is stored as a string, even when it is
                                // numeric.
                                if (!isInvalidBuild(key, this!!)) putString(key, this)
                            }
                        }
                    }
                }
            }
        }


        /**
         * Preupload application build information.
         */
        object PreuploadInfo {
            /** Build number of the preupload application.  */
            private const val APP_PREUPLOAD_BUILD_NUMBER = "PREUPLOAD_BUILD_NUMBER"
            /**
             * Null means the key was never stored, which keeps it distinct from a stored 0.
             */
            @JvmField
            var preuploadBuildNumber =
                if (preferences.contains(APP_PREUPLOAD_BUILD_NUMBER)) {
                    preferences.getLong(APP_PREUPLOAD_BUILD_NUMBER, 0)
                }
                else null

            /** Version code of the preupload application build.  */
            private const val APP_PREUPLOAD_VERSION_CODE = "PREUPLOAD_VERSION_CODE"
            @JvmField
            var preuploadVersionCode =
                if (preferences.contains(APP_PREUPLOAD_VERSION_CODE)) {
                    preferences.getLong(APP_PREUPLOAD_VERSION_CODE, 0)
                }
                else null

            /** Time of the preupload application build.  */
            private const val APP_PREUPLOAD_TIME = "PREUPLOAD_TIME"
            @JvmField
            var preuploadTime =
                if (preferences.contains(APP_PREUPLOAD_TIME)) {
                    // Stored as epoch milliseconds.
                    Date(preferences.getLong(APP_PREUPLOAD_TIME, 0))
                }
                else null

        }
    }


    /**
     * API server URLs.
     */
    object ServerUrls {
        private const val KEY_SERVER_URLS = "SERVER_URLS"
        private const val KEY_CURRENT_SERVER_URL = "CURRENT_SERVER_URL"

        /** Returns the trimmed lower-case http(s) URL without a trailing slash, or null for anything else. */
        fun normalizeUrl(url: String?): String? {
            if (url == null || url.isBlank()) return null

            val normalizedUrl = url.trim().lowercase(Locale.getDefault())

            return when {
                normalizedUrl.startsWith("http://") || normalizedUrl.startsWith("https://") -> normalizedUrl.removeSuffix("/")
                else -> null
            }
        }

        /** Falls back to the first configured URL that normalizes to a valid one. */
        fun getCurrentServerUrl(): String {
            // A semicolon-separated list, taken from the string resource when nothing is stored.
            val serverUrls = preferences.getString(KEY_SERVER_URLS, getFormattedString(resId = R.string.server_uri))!!
            val defaultUrl = serverUrls.split(";").firstOrNull { !normalizeUrl(it).isNullOrBlank() }
            // Returns an empty string when no current URL is stored and no entry is valid.
            return preferences.getString(KEY_CURRENT_SERVER_URL, defaultUrl) ?: ""
        }
    }


    /** The following container stores authentication tokens.  */
    object AuthTokenStore {
        val preferences by lazyUnsynchronized {
            AppContext.getContext().getSharedPreferences(AppContext.getContext().getPackageName() + "_auth", Context.MODE_PRIVATE)
        }

        const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
        const val KEY_REFRESH_TOKEN = "REFRESH_TOKEN"
        const val KEY_LOGIN_IS_SUCCESS = "LOGIN_IS_SUCCESS"
        const val KEY_LOGIN = "LOGIN"
        const val KEY_PASSWORD = "PASSWORD"

        /**
         * Three separate commits, so a failure can leave the tokens partly updated.
         */
        fun saveTokens(authToken: String, refreshToken: String, loginSuccess: Boolean) {
            preferences.edit().putString(KEY_ACCESS_TOKEN, authToken).commit()
            preferences.edit().putString(KEY_REFRESH_TOKEN, refreshToken).commit()
            preferences.edit().putBoolean(KEY_LOGIN_IS_SUCCESS, loginSuccess).commit()
        }
    }


    /**
     * Notification settings, stored as JSON in the preferences.
     */
    object NotificationSettings {
        private const val KEY_NOTIFICATIONS_SETTINGS = "NOTIFICATIONS_SETTINGS"

        /**
         * Null when nothing is stored.
         */
        val notifications: List<Notification>?
            get() = preferences.getString(KEY_NOTIFICATIONS_SETTINGS, null)?.let { json ->
                GsonProvider.gson.fromJson<List<Notification>?>(
                        json,
                        object : TypeToken<List<Notification?>?>() {
                        }.type
                )
            }

        /**
         * The result is false when nothing is stored or the stored list has no entry of this type.
         */
        fun isEnabled(type: NotificationType): Boolean = notifications?.firstOrNull { it.type == type }?.enabled.orFalse()

        fun isDismissed(type: NotificationType): Boolean = notifications?.firstOrNull { it.type == type }?.dismiss.orFalse()
    }


    /**
     * Credit card settings, stored as JSON in the preferences.
     */
    object CreditCardStore {
        private const val KEY_CREDIT_CARD_SETTINGS = "CREDIT_CARD_SETTINGS"

        fun creditCardSettings(): CreditCardSettings? = creditCardSettings

        @get:JvmName("creditCardSettingsValue")
        val creditCardSettings: CreditCardSettings?
            get() = preferences.getString(KEY_CREDIT_CARD_SETTINGS, null)?.let { json ->
                GsonProvider.gson.fromJson<CreditCardSettings?>(
                        json,
                        object : TypeToken<CreditCardSettings?>() {
                        }.type
                )
            }
    }

    object SingletonHolder

    /** The account's distance unit and currency, as the job and card reader screens read them. */
    object Units {
        object Distance {
            fun current(): DistanceUnit = SettingsStore.AccountSettings.distanceUnit
        }
    }

    object Currency {
        fun code(): String = SettingsStore.AccountSettings.currencyCode
    }

    /** In-memory allocation chain.  */
    object AllocationChain {
        @JvmField
        val allocationChain = ArrayList<String>()

        /**
         * Returns true only when the chain is empty. The size is logged on every call.
         */
        fun logAndCheckChain(): Boolean {
            Logger.debug("Allocation chain size: ${allocationChain.size}")
            return allocationChain.isEmpty()
        }
    }

}
