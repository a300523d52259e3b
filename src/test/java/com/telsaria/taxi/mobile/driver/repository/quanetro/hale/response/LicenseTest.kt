package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

import com.google.gson.GsonBuilder
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.LicenseJsonDeserializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The meter licence's states as the licence check reads them: missing, expiring soon, expired. */
class LicenseTest {
    private val day = 24 * 60 * 60 * 1000L

    private fun licenceEnding(vararg expiries: Date) = License(
        Date(),
        License.Device("TX", 1),
        listOf(License.Package("tms", expiries.map { License.Package.Item(listOf("Basic"), expiry = it) }))
    )

    @Test
    fun missingLicence() {
        // a meter without a licence answers an empty object, which reads as no licence
        val gson = GsonBuilder().registerTypeAdapter(License::class.java, LicenseJsonDeserializer()).create()
        assertNull(gson.fromJson("""{"license":{}}""", GetLicenseResponse::class.java).license)
        // a licence without any item has no end date and counts as expired
        assertTrue(licenceEnding().isExpired())
    }

    @Test
    fun licenceExpiringSoon() {
        val now = System.currentTimeMillis()
        // the earliest item decides: 2 days left is inside a 5-day notice period
        val soon = licenceEnding(Date(now + 40 * day), Date(now + 2 * day))
        assertFalse(soon.isExpired())
        assertTrue(soon.isNoticePeriod(5))
        assertFalse(licenceEnding(Date(now + 10 * day)).isNoticePeriod(5))
    }

    @Test
    fun expiredLicence() {
        val expired = licenceEnding(Date(System.currentTimeMillis() - day))
        assertTrue(expired.isExpired())
        assertFalse(expired.isNoticePeriod(5))
    }
}
