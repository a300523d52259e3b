/*
 * Stands in for the license API: it waits one second, then returns a successful response wrapping
 * a freshly built license with a randomly chosen expiry. The expiry comes from one of three cases
 * relative to the stored notice period, so repeated calls land unpredictably on active,
 * soon-expiring or expired licenses. A Gson instance that carries the date and license adapters
 * turns the license into a string, which is returned with a fixed signature and format.
 */
package app.license.mock

import com.google.gson.GsonBuilder
import com.telsaria.taxi.mobile.driver.network.pojo.hale_license.LicenseResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.License
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.DateJsonDeserializer
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.DateJsonSerializer
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.LicenseJsonDeserializer
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.LicenseJsonSerializer
import app.core.AppPrefs2
import app.network.LicenseApi
import app.util.DateUtils
import kotlinx.coroutines.delay
import logging.LogMasker
import java.util.Date
import kotlin.random.Random

class HaleLicenseMockApi : LicenseApi {
    /**
     * Registers custom serializers and deserializers for Date and License so that toJsonTree uses
     * them. It also turns off HTML escaping, so characters such as '<' and '=' are written as they
     * are.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(
            Date::class.java,
            DateJsonDeserializer()
        )
        .registerTypeAdapter(
            Date::class.java,
            DateJsonSerializer()
        )
        .registerTypeAdapter(
            License::class.java,
            LicenseJsonDeserializer()
        )
        .registerTypeAdapter(
            License::class.java,
            LicenseJsonSerializer()
        )
        .disableHtmlEscaping()
        .create()

    override suspend fun getLicenseSummary(
        licenseNbr: String,
        taxistExternalId: Long,
        brokerId: Int
    ): LicenseResponse {
        // Suspends for one second before answering, so callers see a delay like a network round
        // trip.
        delay(1_000)
        val now = Date()
        // Generate a random license status for each API call
        val licenseEndDate: Date =
            when (Random.nextInt(0, 3)) {
                // Random.nextInt(0, 3) yields 0, 1 or 2. With the default notice period of 5 days,
                // case 0 ends 10 days from now, well outside the notice window.
                0 -> {
                    LogMasker.logWarning(
                        "Generate mock hale license (active)"
                    )
                    DateUtils.addDays(
                        AppPrefs2.preferences.getInt(
                            "LICENSE_NOTICE_PERIOD",
                            5
                        ) * 2,
                        now
                    )
                }
                // Ends one day inside the notice period; with 5 days, that is four days from now.
                1 -> {
                    LogMasker.logWarning(
                        "Generate mock hale license (expire soon)"
                    )
                    DateUtils.addDays(
                        AppPrefs2.preferences.getInt(
                            "LICENSE_NOTICE_PERIOD",
                            5
                        ) - 1,
                        now
                    )
                }
                else -> {
                    // Ends as many days in the past as the notice period, for example five days
                    // ago with the default. A stored period of 0 makes this end exactly now.
                    LogMasker.logWarning(
                        "Generate mock hale license (expired)"
                    )
                    DateUtils.addDays(
                        AppPrefs2.preferences.getInt(
                            "LICENSE_NOTICE_PERIOD",
                            5
                        ) * -1,
                        now
                    )
                }
            }
        LogMasker.logWarning(
            "Generate mock hale license date: $licenseEndDate"
        )
        val licenseDate = Date()
        // The device model carries the license number. serialNo keeps only the low 32 bits of the
        // external id, so ids beyond the Int range wrap around. Both package items share
        // licenseEndDate, so every feature has the same status.
        val license = License(
            createdAt = licenseDate,
            device = License.Device(
                model = licenseNbr,
                serialNo = taxistExternalId.toInt()
            ),
            licensePackages = arrayListOf(
                License.Package(
                    service = "tms",
                    licenses = arrayListOf(
                        License.Package.Item(
                            featureIds = arrayListOf(
                                "DataRadio"
                            ),
                            expiry = licenseEndDate
                        ),
                        License.Package.Item(
                            featureIds = arrayListOf(
                                "Basic",
                                "Fiscal",
                                "GetTripProp",
                                "SetTripProp",
                                "Shift",
                                "ShiftCtrl",
                                "Tariff",
                                "Tariffdetails",
                                "Tariffselection",
                                "Totalizers",
                                "Vehicle",
                                "Workingtime"
                            ),
                            expiry = licenseEndDate
                        )
                    )
                )
            )
        )

        val licenseString = gson.toJsonTree(license).asString

        // Always reports code 201 with status success and an empty message. The signature and its
        // format are fixed and do not depend on the generated license.
        return LicenseResponse(
            code = 201,
            status = "success",
            message = "",
            data = LicenseResponse.Data(
                licenseSummary = licenseString,
                signature = "QaKmqE1SR7E1nIMjN50C0HCZH2NYh4RoJahElmdLL0pV88kjDEYpOdFee/7CyWejkt3DZCFqq81Mo22nL5UU8A==",
                signatureFormat = 17
            )
        )
    }
}
