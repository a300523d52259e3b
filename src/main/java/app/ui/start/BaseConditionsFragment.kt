/*
 * Shows a checklist of the runtime permissions and special settings access the app asks for, and
 * leads the user through granting them one group at a time. Each PermissionGroup in
 * permissionGroups gets an item view tagged with its name, and setGroupState keeps that view and
 * the group's state field in step. onResume recomputes every state and selects the first group not
 * yet granted. The allow button runs onAllowClicked, which stores that group in currentGroup and
 * starts a permission request or a settings screen; the launcher callbacks read currentGroup back
 * to update the state or show a dialog that points to settings, and once nothing is left the
 * activity view model is told the permissions are passed.
 */
package app.ui.start

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.BuildVersionUtils
import app.common.FragmentDestroyObserver
import app.common.PermissionUtils
import app.core.showDialog
import app.dialog3.MessageDialog
import app.ui.helpers.PermissionItemView
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseConditionsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutPermissionsBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import providers.AppContext
import java.io.Serializable

/**
 * Fragment on the shared base layout whose content view stub is replaced by the permission list.
 */
class BaseConditionsFragment : BaseLayoutFragment() {

    /**
     * Both bindings are assigned in onCreateView, so touching them before the view exists throws
     * an uninitialized-property error.
     */
    private lateinit var binding: FragmentBaseConditionsBinding
    private lateinit var permissionsBinding: LayoutPermissionsBinding

    private val viewModel: MainActivityViewModel by extActivityViewModels()

    /**
     * Set just before the battery-optimization screen is launched and cleared once that group has
     * been marked granted.
     */
    private var awaitingSettingsReturn = false
    /**
     * Group whose request is in flight; it is saved in onSaveInstanceState and restored in
     * onCreate so launcher results that arrive after recreation still find it.
     */
    private var currentGroup: PermissionGroup? = null
    /**
     * Holds the coroutine started by the battery branch; it is cancelled before a new one starts,
     * so at most one runs.
     */
    private var launchJob: Job? = null

    /**
     * A "package:" URI with this app's package name, given as intent data so the per-app settings
     * screens open on this app.
     */
    private val packageUri = Uri.parse("package:" + AppContext.get().packageName)

    /**
     * List order is the order in which groups are offered and selected, and it differs from the
     * numeric name values (install apps 5 comes before background 6, media 7 and notification
     * policy 8). Groups that have a settingsAction and no permissions are judged by
     * isSpecialGranted instead.
     */
    private val permissionGroups: List<PermissionGroup> by ServiceLocator.lazyUnsynchronized {
        listOf(
            // Location
            PermissionGroup(
                name = GROUP_LOCATION,
                permissions = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                titleResId = R.string.permissionFragment_locationPermissionTitle,
                msgResId = R.string.permissionFragment_locationPermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_background_location, R.string.permissionGroup_location),
                dialogMsgResId = R.string.permissionFragment_msg
            ),
            // Phone
            PermissionGroup(
                name = GROUP_PHONE,
                permissions = arrayListOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE),
                titleResId = R.string.permissionFragment_phonePermissionTitle,
                msgResId = R.string.permissionFragment_phonePermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_phone),
                dialogMsgResId = R.string.permissionFragment_msg
            ),
            // Notifications
            PermissionGroup(
                name = GROUP_NOTIFICATIONS,
                permissions = arrayListOf(Manifest.permission.POST_NOTIFICATIONS),
                titleResId = R.string.permissionFragment_notificationsPermissionTitle,
                msgResId = R.string.permissionFragment_notificationsPermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_notifications),
                dialogMsgResId = R.string.permissionFragment_msg
            ),
            // Draw over other apps
            PermissionGroup(
                name = GROUP_DRAW_OVER_APPS,
                settingsAction = Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                titleResId = R.string.permissionFragment_drawOverAppsPermissionTitle,
                msgResId = R.string.permissionFragment_drawOverAppsPermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_draw_over_apps),
                dialogMsgResId = R.string.permissionFragment_msg
            ),
            // Install apps
            PermissionGroup(
                name = GROUP_INSTALL_APPS,
                settingsAction = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                titleResId = R.string.permissionFragment_installAppsPermissionTitle,
                msgResId = R.string.permissionFragment_installAppsPermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_install_apps),
                dialogMsgResId = R.string.permissionFragment_msg
            ),
            // Background services
            PermissionGroup(
                name = GROUP_BACKGROUND,
                settingsAction = Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                titleResId = R.string.permissionFragment_backgroundPermissionTitle,
                msgResId = R.string.permissionFragment_backgroundPermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_background),
                dialogMsgResId = R.string.permissionFragment_msg
            ),
            // Media
            PermissionGroup(
                name = GROUP_MEDIA,
                permissions = arrayListOf(Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.READ_MEDIA_IMAGES),
                titleResId = R.string.permissionFragment_mediaPermissionTitle,
                msgResId = R.string.permissionFragment_mediaPermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_media_location, R.string.permissionGroup_media_images),
                dialogMsgResId = R.string.permissionFragment_msg
            ),
            // Notification Policy
            PermissionGroup(
                name = GROUP_NOTIFICATION_POLICY,
                settingsAction = Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                titleResId = R.string.permissionFragment_notificationPolicyPermissionTitle,
                msgResId = R.string.permissionFragment_notificationPolicyPermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_notification_policy),
                dialogMsgResId = R.string.permissionFragment_msg
            ),
            // Battery Optimizations
            PermissionGroup(
                name = GROUP_BATTERY_OPTIMIZATIONS,
                settingsAction = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                titleResId = R.string.permissionFragment_batteryOptimizationsPermissionTitle,
                msgResId = R.string.permissionFragment_batteryOptimizationsPermissionButton,
                msgArgIds = arrayListOf(R.string.permissionGroup_ignore_optimizations),
                dialogMsgResId = R.string.permissionFragment_msg
            )
        )
    }

    /**
     * The result value is ignored: handlePermissionResult checks the live grant status again,
     * which covers both granted and denied outcomes.
     */
    private val singleRequestLauncher = registerForActivityResult(RequestPermission()) {
        currentGroup?.let { handlePermissionResult(it) }
    }
    /**
     * Used for fine plus coarse location together and for the phone, notifications and media
     * groups.
     */
    private val multiRequestLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        currentGroup?.let { handlePermissionResult(it) }
    }
    /**
     * The result code is ignored and access is read again. The group is looked up in the list by
     * name because after recreation currentGroup is a deserialized copy, and a state set on the
     * copy would not reach the list that onResume and onAllowClicked read.
     */
    private val settingsLauncher = registerForActivityResult(StartActivityForResult()) {
        currentGroup?.let { group ->
            val groupState = isSpecialGranted(group)
            val matchingGroup = permissionGroups.firstOrNull { it.name == group.name }
            if (matchingGroup != null) setGroupState(matchingGroup, if (groupState) STATE_GRANTED else STATE_DRAWN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A missing key yields null, which leaves no group in flight.
            currentGroup = savedInstanceState.getSerializable(ARG_CURRENT_GROUP) as PermissionGroup?
        }
        // Registered in onCreate so the result of the dialog that showRationaleDialog opens under
        // the same request key reaches this fragment.
        setFragmentResultListener(OPEN_SETTINGS_REQUEST_KEY) { key, bundle -> IntentResultListener(this).invoke(key, bundle) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with LoginSettingsTheme styles the base layout and, through the
        // same inflater, the stub content.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(context, R.style.LoginSettingsTheme))
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        val layoutView = themedInflater.inflate(getLayoutResId(), container, false) ?: return null

        // The binding reference is cleared when the view lifecycle is destroyed
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        // The observer holds the ref, so the binding stored in it below is the one it clears when
        // the view lifecycle ends.
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var layoutBinding = bindingRef.element
        if (layoutBinding == null) {
            layoutBinding = FragmentViewBinder(FragmentBaseConditionsBinding::class.java).bind(this, layoutView)
            bindingRef.element = layoutBinding
        }
        binding = layoutBinding as FragmentBaseConditionsBinding

        // The base layout's content stub is swapped for the permission list; a ViewStub can be
        // inflated only once, which matches one pass per view creation.
        with(layoutView.findViewById<ViewStub>(R.id.contentViewStub)) {
            this.layoutResource = R.layout.layout__permissions
            val contentView = inflate()!!
            val contentBindingRef = Ref.ObjectRef<ViewBinding?>()
            viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(contentBindingRef, this@BaseConditionsFragment))
            var contentBinding = contentBindingRef.element
            if (contentBinding == null) {
                contentBinding = FragmentViewBinder(LayoutPermissionsBinding::class.java).bind(this@BaseConditionsFragment, contentView)
                contentBindingRef.element = contentBinding
            }
            permissionsBinding = contentBinding as LayoutPermissionsBinding
        }
        return layoutView
    }

    /**
     * Runs each time the fragment is shown again, so grants the user changed in system settings
     * while away are picked up here.
     */
    override fun onResume() {
        super.onResume()

        for (group in permissionGroups) {
            var allGranted = true
            if (group.permissions.isEmpty()) {
                allGranted = isSpecialGranted(group)
            } else {
                for (permission in group.permissions) {
                    if (!isPermissionGranted(permission)) {
                        allGranted = false
                        break
                    }
                }
            }

            // A group already marked drawn or granted becomes granted or drawn by the current
            // check, while a disabled group stays disabled unless it is now fully granted. For
            // example, a disabled phone group still missing CALL_PHONE stays disabled, but becomes
            // granted once both permissions are held.
            setGroupState(group, if (group.state != STATE_DISABLED || allGranted) if (allGranted) STATE_GRANTED else STATE_DRAWN else STATE_DISABLED)

            // Reset selected state
            val view = permissionsBinding.permissionItemsLayout.findViewWithTag<PermissionItemView>(group.name)
            // Clearing every item first leaves only the group picked below selected.
            view?.setSelect(false)
        }

        // This local shadows the field, so picking the group to show here does not change which
        // group the result callbacks use.
        val currentGroup = permissionGroups.firstOrNull { it.state != STATE_GRANTED }
        if (currentGroup == null) {
            binding.messageTextView.setText(R.string.permissionFragment_allPermissionsGranted)
            binding.allowButton.setText(R.string.permissionsFragment_readyButton)
        } else {
            val view = permissionsBinding.permissionItemsLayout.findViewWithTag<PermissionItemView>(currentGroup.name)
            view?.setSelect(true)

            // The argument ids are resolved to strings and fill the message placeholders in order;
            // for location that is the background-location text and then the location text.
            val args = currentGroup.msgArgIds.map { getString(it) }.toTypedArray()
            binding.messageTextView.text = getString(currentGroup.msgResId, *args)
            binding.allowButton.setText(R.string.permissionsFragment_allowButton)
        }
    }

    /**
     * Stores the in-flight group under ARG_CURRENT_GROUP, the key onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(ARG_CURRENT_GROUP, currentGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(binding.rootContainer)

        binding.titleTextView.setText(R.string.permissionFragment_title)
        binding.updateServicesButton.visibility = View.GONE

        binding.allowButton.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) = onAllowClicked()
            }
        )

        // Add permission group item views
        for (group in permissionGroups) {
            // Items are added in list order and tagged with the group name that findViewWithTag
            // uses. setGroupState runs after addView because it finds the view by that tag.
            PermissionItemView(ContextThemeWrapper(context, R.style.LoginSettingsTheme)).apply {
                tag = group.name
                setTitleText(getString(group.titleResId))
                permissionsBinding.permissionItemsLayout.addView(this, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                setGroupState(group, group.initialState())
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment__base_conditions

    private fun isPermissionGranted(permission: String) = PermissionUtils.isPermissionGranted(requireContext(), permission)

    /**
     * Reads the rationale flag through the activity, which is where the permission request is
     * made.
     */
    private fun shouldShowRationale(permission: String) = PermissionUtils.shouldShowRationale(requireActivity(), permission)

    /**
     * Only the settings-based groups have branches; calling this for location, phone,
     * notifications or media throws IllegalStateException. Every caller reaches it only for groups
     * without runtime permissions.
     */
    private fun isSpecialGranted(group: PermissionGroup) = when (group.name) {
        GROUP_DRAW_OVER_APPS -> PermissionUtils.canDrawOverlays(requireContext())
        GROUP_INSTALL_APPS -> requireContext().packageManager.canRequestPackageInstalls()
        GROUP_NOTIFICATION_POLICY -> PermissionUtils.isNotificationPolicyAccessGranted(requireContext())
        GROUP_BATTERY_OPTIMIZATIONS -> PermissionUtils.isIgnoringBatteryOptimizations2(requireContext())
        GROUP_BACKGROUND -> PermissionUtils.isBackgroundAllowed(requireContext())
        else -> error("Permission group not exist: $group")
    }

    /**
     * Decides the state shown when the item is first added. For example, location with fine and
     * coarse granted but background missing gives disabled, because the all-check below fails on
     * the granted ones; it gives drawn only when every permission is ungranted and each one would
     * show a rationale.
     */
    private fun PermissionGroup.initialState(): Int {
        when {
            this.permissions.isNotEmpty() -> {
                for (permission in this.permissions) {
                    if (isPermissionGranted(permission)) continue

                    // NOTE: true - if a dialog with permission description was shown, otherwise - false
                    val permissionShowRationalePerformed = shouldShowRationale(permission)
                    // Returns at the first ungranted permission, so the loop only reaches the
                    // granted return when every permission is held.
                    return if (this.permissions.all { !isPermissionGranted(it) && shouldShowRationale(it) }) {
                        STATE_DRAWN
                    } else {
                        STATE_DISABLED
                    }
                }
                return STATE_GRANTED
            }

            // Reached only when the permission list is empty, so isSpecialGranted never meets a
            // group that would throw.
            isSpecialGranted(this) -> {
                return STATE_GRANTED
            }
        }
        return STATE_DISABLED
    }

    /**
     * Picks the first group in list order that is not granted; if there is none, the flow is
     * finished. Otherwise it starts the request that suits that group, and the launcher callbacks
     * continue from there.
     */
    fun onAllowClicked() {
        currentGroup = permissionGroups.firstOrNull {
            it.state != STATE_GRANTED
        }
        // A local copy of the var field allows smart casting and keeps the callbacks from changing
        // what this call works on.
        val currentGroup = currentGroup
        if (currentGroup == null) {
            viewModel.onPermissionsPassed()
            return
        }

        when (currentGroup.name) {
            // Location permissions are requested in turn: fine with coarse, then background.
            // requestedPermissions records which one was asked, so handlePermissionResult can
            // branch on it.
            GROUP_LOCATION -> {
                val permission =
                    currentGroup.permissions.firstOrNull { !isPermissionGranted(it) }
                permission?.let {
                    // Cleared before recording so that element 0, which handlePermissionResult
                    // branches on, is always the permission asked for now.
                    currentGroup.requestedPermissions.clear()
                    if (it == FINE_LOCATION) {
                        // Fine location is asked together with coarse, as the system requires.
                        currentGroup.requestedPermissions.add(FINE_LOCATION)
                        currentGroup.requestedPermissions.add(COARSE_LOCATION)
                        multiRequestLauncher.launch(arrayOf(FINE_LOCATION, COARSE_LOCATION))
                    } else {
                        currentGroup.requestedPermissions.add(it)
                        singleRequestLauncher.launch(it)
                    }
                }
            }
            // Each of these groups is built with a settingsAction, so the non-null assertion holds
            // for the list as defined.
            GROUP_DRAW_OVER_APPS, GROUP_INSTALL_APPS, GROUP_BACKGROUND ->
                settingsLauncher.launch(Intent(currentGroup.settingsAction!!, packageUri))

            // The flag is set and the coroutine then checks it together with the live battery
            // status, marking the group granted if optimizations are already ignored; the settings
            // result callback also rechecks when the screen closes.
            GROUP_BATTERY_OPTIMIZATIONS -> {
                awaitingSettingsReturn = true
                settingsLauncher.launch(Intent(currentGroup.settingsAction, packageUri))
                launchJob?.cancel()
                launchJob = viewLifecycleOwner.lifecycleScope.launch {
                    // Mark the group as granted once the settings screen has allowed it
                    if (awaitingSettingsReturn && isSpecialGranted(currentGroup)) {
                        awaitingSettingsReturn = false
                        setGroupState(currentGroup, STATE_GRANTED)
                    }
                }
            }

            GROUP_PHONE,
            GROUP_NOTIFICATIONS,
            GROUP_MEDIA -> {
                // Phone, notification and media permissions are requested a group at a time, each in one system dialog.
                multiRequestLauncher.launch(currentGroup.permissions.toTypedArray())
            }

            GROUP_NOTIFICATION_POLICY -> {
                // This settings screen is opened without the package URI, so it shows the general
                // notification policy access list.
                settingsLauncher.launch(Intent(currentGroup.settingsAction))
            }
        }
    }

    /**
     * Turns a finished request into a new item state or a dialog pointing to settings. Location on
     * API 29 and above is handled on its own because background location is asked for separately.
     */
    private fun handlePermissionResult(group: PermissionGroup) {
        val groupType = group.name
        val permissions = group.permissions
        if (groupType == GROUP_LOCATION && BuildVersionUtils.isApi29OrAbove()) {
            // The first recorded permission tells which step finished: fine with coarse, coarse
            // alone, or background.
            when (group.requestedPermissions[0]) {
                FINE_LOCATION, COARSE_LOCATION -> {
                    when {
                        !isPermissionGranted(FINE_LOCATION) -> when {
                            // No rationale after a denial usually means the system will not prompt
                            // again, so the user is sent toward settings; otherwise the group is
                            // shown as drawn so it can be asked again.
                            !shouldShowRationale(FINE_LOCATION) ->
                                showRationaleDialog(group, R.string.permissionFragment_locationPermission_msg)
                            else -> setGroupState(group, STATE_DRAWN)
                        }
                        // Fine location is granted here, so calling onAllowClicked picks this
                        // group again and requests the next one (background).
                        !isPermissionGranted(BACKGROUND_LOCATION) ->
                            onAllowClicked() // Let's ask for background permission
                    }
                }
                BACKGROUND_LOCATION -> {
                    when {
                        isPermissionGranted(BACKGROUND_LOCATION) ->
                            setGroupState(group, STATE_GRANTED)
                        // Same rule as fine location, using the message specific to background
                        // location.
                        !shouldShowRationale(BACKGROUND_LOCATION) ->
                            showRationaleDialog(group, R.string.permissionFragment_backgroundLocationPermissionDialog_msg)
                        else -> setGroupState(group, STATE_DRAWN)
                    }
                }
            }
            return
        }
        // Shared path for the other groups: with any permission missing, a missing one that has no
        // rationale opens the dialog, and otherwise the group is drawn. For example, phone with
        // READ_PHONE_STATE denied and no rationale shows the dialog.
        for (permission in permissions) {
            if (!isPermissionGranted(permission)) {
                for (permission2 in permissions) {
                    if (!isPermissionGranted(permission2) && !shouldShowRationale(permission2)) {
                        showRationaleDialog(group, group.dialogMsgResId)
                        return
                    }
                }
                setGroupState(group, STATE_DRAWN)
                return
            }
        }
        setGroupState(group, STATE_GRANTED)
    }

    /**
     * Updates the item view and then the group's own state; the view must already be added,
     * because findViewWithTag is used without a null check.
     */
    private fun setGroupState(group: PermissionGroup, state: Int) {
        permissionsBinding.permissionItemsLayout.findViewWithTag<PermissionItemView>(group.name).setState(state)
        group.state = state
    }

    /**
     * The dialog's title is the group title and its button opens settings; its result comes back
     * under OPEN_SETTINGS_REQUEST_KEY to the listener set in onCreate.
     */
    private fun showRationaleDialog(group: PermissionGroup, @StringRes msgResId: Int) {
        val title = getString(group.titleResId)
        val msg = getString(msgResId)
        val button = getString(R.string.permissionsFragment_rationaleDialog_openSettingsButton)

        showDialog(MessageDialog.Factory.newInstance(
            title, msg, button, requestKey = OPEN_SETTINGS_REQUEST_KEY
        ))
    }

    /**
     * Serializable so the in-flight group can be put in the saved-state bundle. state is mutable
     * and changed only through setGroupState; requestedPermissions is filled only for location,
     * and msgArgIds supplies the format arguments for msgResId.
     */
    private data class PermissionGroup(
        /** Used as the permission group type */
        val name: Int,
        var state: Int = STATE_DISABLED,
        val permissions: ArrayList<String> = arrayListOf(),
        val requestedPermissions: MutableList<String> = mutableListOf(),
        val settingsAction: String? = null,
        @StringRes val titleResId: Int,
        @StringRes val msgResId: Int,
        val msgArgIds: ArrayList<Int> = arrayListOf(),
        @StringRes val dialogMsgResId: Int = -1
    ) : Serializable

    /**
     * Each group name is unique, because it serves both as the item view tag and as the key for
     * the when dispatches; a duplicate would make findViewWithTag return the wrong item.
     */
    companion object {
        const val GROUP_LOCATION = 0
        const val GROUP_PHONE = 1
        const val GROUP_NOTIFICATIONS = 2
        const val GROUP_NOTIFICATION_POLICY = 8
        const val GROUP_DRAW_OVER_APPS = 4
        const val GROUP_INSTALL_APPS = 5
        const val GROUP_BACKGROUND = 6
        const val GROUP_MEDIA = 7
        const val GROUP_BATTERY_OPTIMIZATIONS = 9

        /**
         * Item states used by setGroupState and the state checks: disabled, drawn (can be
         * requested) and granted.
         */
        const val STATE_DISABLED = 0
        const val STATE_GRANTED = 2
        const val STATE_DRAWN = 1

        /**
         * Request key of the open-settings dialog result
         */
        const val OPEN_SETTINGS_REQUEST_KEY = "OPEN_SETTINGS_REQUEST_KEY"

        /**
         * Bundle key for the in-flight group in saved state.
         */
        private const val ARG_CURRENT_GROUP = "ARG_CURRENT_GROUP"

        /**
         * Short aliases for the three location permissions compared in onAllowClicked and
         * handlePermissionResult.
         */
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        private const val BACKGROUND_LOCATION = Manifest.permission.ACCESS_BACKGROUND_LOCATION
    }
}
