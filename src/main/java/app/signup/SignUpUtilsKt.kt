/*
 * Tells whether a ProfileHolder's profile differs, by id only, from Defaults.DEFAULT.
 */
package app.signup

import qq.ProfileHolder
import yn.Defaults

fun ProfileHolder.isNotDefault(): Boolean {
    return profile.id != Defaults.DEFAULT.id
}
