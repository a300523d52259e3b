/*
 * Acts as a one-argument callback whose behaviour is chosen by the kind given at construction.
 * Kind 0 treats the argument as a screen state and fills PersonalInfoGeneralFragment's profile
 * views from a Success payload; any other state is ignored. Every other kind copies a wrapped
 * config value into the content description of the semantics receiver it is given. The target and
 * argument types are cast without checks, so a mismatched kind and target throws
 * ClassCastException.
 */
package app.settings

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.config2.DriverInfoPageViewModel
import app.core.AppPrefs as AppEnvironment
import app.ui.SemanticsWrapper
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import images.ImageFiles

class ProfileStateMapper(private val target: Any, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // A non-ScreenState argument throws here. A non-Success state skips all the view
                // updates below.
                val state = p1 as ScreenState
                val fragment = this.target as PersonalInfoGeneralFragment

                ((state as? ScreenState.Success<*>)?.data as DriverInfoPageViewModel.UiData?)?.let { uiData ->
                    val profile = uiData.profile
                    val driverName = uiData.driverName
                    val callsign = uiData.callsign
                    val photoFileName = uiData.photoFileName
                    // Each Success state rewrites every view below, so the screen always reflects
                    // only the latest data.
                    val binding = fragment.binding
                    val photo = profile.photo
                    // The photo view is shown only for a non-null, non-empty photo value.
                    // Otherwise it is removed from layout with GONE.
                    if (photo != null && photo.isNotEmpty()) {
                        binding.photoImageView.visibility = View.VISIBLE
                        val photoImage = binding.photoImageView
                        val profilePhoto = profile.photo
                        // A null file leaves the view visible but loads no new image into it.
                        val file = ImageFiles.getImageFile(photoFileName, photo)
                        if (file != null) {
                            val path = file.path
                            // The image is cropped to a circle before it is placed into the photo
                            // view.
                            ImageFiles.loadImage(photoImage, path)
                                .circleCrop()
                                .into(photoImage)
                        }
                    } else {
                        binding.photoImageView.visibility = View.GONE
                    }
                    val nameView = binding.driverNameTextView
                    val homeAddressView = binding.homeAddressTextView
                    val emailView = binding.emailTextView
                    val homePhoneView = binding.homePhoneTextView
                    val mobilePhoneView = binding.mobilePhoneTextView
                    nameView.text = driverName
                    val callsignView = binding.callsignTextView
                    // Example: callsign A12 with grade 3 shows "A12 (3)". The grade is added only
                    // when versionName does not contain "master"; the check is case-sensitive.
                    val version = StringBuilder(callsign)
                    if (!AppEnvironment.BuildInfo.versionName.contains("master", false)) {
                        val grade = profile.grade
                        if (grade != null && grade.isNotEmpty()) {
                            version.append(" (")
                            version.append(profile.grade)
                            version.append(")")
                        }
                    }
                    callsignView.text = version.toString()
                    val mobilePhone = profile.mobilePhone
                    // The phone section appears if either number is non-empty. Example: mobile
                    // empty and home "123" shows the section with the mobile row GONE and the home
                    // row set.
                    if (mobilePhone != null && mobilePhone.isNotEmpty() || run {
                            val homePhone = profile.homePhone
                            homePhone != null && homePhone.isNotEmpty()
                        }) {
                        binding.phoneLayout.visibility = View.VISIBLE
                        // Each row is then shown or hidden on its own, so an empty number never
                        // leaves a blank line.
                        val shownMobilePhone = profile.mobilePhone
                        if (shownMobilePhone != null && shownMobilePhone.isNotEmpty()) {
                            mobilePhoneView.visibility = View.VISIBLE
                            mobilePhoneView.text = profile.mobilePhone
                        } else {
                            mobilePhoneView.visibility = View.GONE
                        }
                        val shownHomePhone = profile.homePhone
                        if (shownHomePhone != null && shownHomePhone.isNotEmpty()) {
                            homePhoneView.visibility = View.VISIBLE
                            homePhoneView.text = profile.homePhone
                        } else {
                            homePhoneView.visibility = View.GONE
                        }
                    } else {
                        binding.phoneLayout.visibility = View.GONE
                    }
                    val email = profile.email
                    // The address section follows the same rule, using email and home address.
                    if (email != null && email.isNotEmpty() || run {
                            val homeAddress = profile.homeAddress
                            homeAddress != null && homeAddress.isNotEmpty()
                        }) {
                        binding.addressLayout.visibility = View.VISIBLE
                        val shownEmail = profile.email
                        if (shownEmail != null && shownEmail.isNotEmpty()) {
                            emailView.visibility = View.VISIBLE
                            emailView.text = profile.email
                        } else {
                            emailView.visibility = View.GONE
                        }
                        val shownHomeAddress = profile.homeAddress
                        if (shownHomeAddress != null && shownHomeAddress.isNotEmpty()) {
                            homeAddressView.visibility = View.VISIBLE
                            homeAddressView.text = profile.homeAddress
                        } else {
                            homeAddressView.visibility = View.GONE
                        }
                    } else {
                        binding.addressLayout.visibility = View.GONE
                    }
                    // The three menu buttons get fresh listener instances on every Success state,
                    // replacing any set earlier.
                    fragment.binding.addressSettingsMenuButton.setOnClickListener(EmptyClickListener())
                    fragment.binding.phoneSettingsMenuButton.setOnClickListener(NoOpClickListenerOne())
                    fragment.binding.entitySettingsMenuButton.setOnClickListener(NoOpClickListenerTwo())
                }
            }

            else -> {
                // Every kind other than 0 lands here and reads the wrapper's current config value
                // at call time.
                val wrapper = this.target as SemanticsWrapper
                val receiver = p1 as SemanticsPropertyReceiver
                val value = wrapper.config.value
                // Setting the content description replaces any previous one on this semantics
                // node.
                receiver.contentDescription = value
            }
        }
    }
}
