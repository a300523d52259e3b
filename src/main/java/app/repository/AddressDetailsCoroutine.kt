/*
 * Function object that, given an AddressApi, asks for one address's details by combining the id
 * with the stored address fields in a GetAddressDetailsRequest.
 */
package app.repository

import app.network.AddressApi
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.network.pojo.address.GetAddressDetailsRequest
import java.util.UUID

class AddressDetailsCoroutine(
        private val addressId: UUID,
        private val address: Address
) : suspend (AddressApi) -> Any? {
    /**
     * The return type is inferred as Any?, so callers receive the API result untyped.
     */
    override suspend fun invoke(api: AddressApi) = api.getAddressDetails(
            GetAddressDetailsRequest(
                    addressId,
                    address.caption,
                    address.type,
                    address.encoded,
                    address.notes
            )
    )
}
