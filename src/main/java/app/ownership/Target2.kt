/*
 * Parcelable choice between an owner identified by id and the single observer.
 */
package app.ownership

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface Target2 : Parcelable {
    @Parcelize
    data class Owner(val id: String) : Target2
    
    @Parcelize
    data object Observer : Target2
}
