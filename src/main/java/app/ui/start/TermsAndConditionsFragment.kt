/*
 * Shows a consent screen where the agree button is enabled only while both checkboxes are checked.
 * onCreateView binds the base layout, then inflates the terms layout into its ViewStub and binds
 * that too. onViewCreated needs both lateinit bindings set before it runs. Pressing agree records
 * consent in two preference stores and then asks the activity view model to check permissions.
 * updateAgreeButtonState runs at startup and after every checkbox click to keep the button's
 * enabled state and alpha in step.
 */
package app.ui.start

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.core.AppPrefs
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseConditionsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutTermsAndConditionsBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

class TermsAndConditionsFragment : BaseLayoutFragment() {

    private val viewModel: MainActivityViewModel by extActivityViewModels()

    lateinit var binding: FragmentBaseConditionsBinding
    lateinit var termsAndConditionsBinding: LayoutTermsAndConditionsBinding

    override fun getLayoutResId(): Int =
        R.layout.fragment__base_conditions

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (rootView != null) {
            // This ref starts empty, so the null check below always takes the bind path. The
            // observer registered next gets the same ref object, so it sees the binding stored
            // into it.
            val bindingRef = Ref.ObjectRef<ViewBinding?>()
            viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
            var rootBinding = bindingRef.element
            if (rootBinding == null) {
                rootBinding = FragmentViewBinder(FragmentBaseConditionsBinding::class.java).bind(this, rootView)
                bindingRef.element = rootBinding
            }
            binding = rootBinding as FragmentBaseConditionsBinding

            // The layout must be assigned before inflate(). The stub then replaces itself with the
            // inflated view, so this happens once for each new root view.
            val contentViewStub = rootView.findViewById<ViewStub>(R.id.contentViewStub)
            contentViewStub.layoutResource = R.layout.layout__terms_and_conditions
            val inflatedContentView = contentViewStub.inflate()!!

            // A separate ref and observer keep the content binding apart from the base binding.
            val contentBindingRef = Ref.ObjectRef<ViewBinding?>()
            viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(contentBindingRef, this))
            var contentBinding = contentBindingRef.element
            if (contentBinding == null) {
                contentBinding = FragmentViewBinder(LayoutTermsAndConditionsBinding::class.java).bind(this, inflatedContentView)
                contentBindingRef.element = contentBinding
            }
            termsAndConditionsBinding = contentBinding as LayoutTermsAndConditionsBinding
            return rootView
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(binding.rootContainer)
        // INVISIBLE hides the message but keeps its space in the layout, unlike GONE.
        binding.messageTextView.visibility = View.INVISIBLE
        // Sets the initial button state from the current checkboxes. For example, with both
        // unchecked the button starts disabled at alpha 0.6.
        updateAgreeButtonState()

        binding.allowButton.apply {
            setText(R.string.termsAndConditionsFragment_agreeButton)
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Consent is written both to LocalPrefs and directly under its key. commit()
                    // writes synchronously, so the value is stored before the permission check
                    // begins.
                    AppPrefs.LocalPrefs.termsAndConditionsAgreed = true
                    val editor = AppPrefs.preferences.edit()
                    editor.putBoolean("TERMS_AND_CONDITIONS_AGREED", true)
                    editor.commit()
                    viewModel.checkPermissions()
                }
            })
        }

        binding.titleTextView.apply {
            setText(R.string.privacyPolicyMsg)
            // Lets link spans in the title text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        termsAndConditionsBinding.privacyPolicyCheckBox.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                termsAndConditionsBinding.privacyPolicyCheckBox.isChecked = !termsAndConditionsBinding.privacyPolicyCheckBox.isChecked
                // Recomputes the agree button from the checkbox state as this handler leaves it.
                updateAgreeButtonState()
            }
        })
        termsAndConditionsBinding.userAgreementCheckBox.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                termsAndConditionsBinding.userAgreementCheckBox.isChecked = !termsAndConditionsBinding.userAgreementCheckBox.isChecked
                updateAgreeButtonState()
            }
        })
    }

    /**
     * Only the pair of checkboxes matters. For example, privacy checked and agreement unchecked
     * gives false, so the button is disabled at once and fades to 0.6 over 300 ms. isEnabled
     * changes immediately, while the alpha change is only visual.
     */
    fun updateAgreeButtonState() {
        val button: View = binding.allowButton
        val isFirstCheckBoxIsValid =
            termsAndConditionsBinding.privacyPolicyCheckBox.isChecked && termsAndConditionsBinding.userAgreementCheckBox.isChecked
        if (isFirstCheckBoxIsValid) {
            button.isEnabled = true
            button.animate().alpha(1f).setDuration(300).start()
        } else {
            button.isEnabled = false
            button.animate().alpha(0.6f).setDuration(300).start()
        }
    }
}
