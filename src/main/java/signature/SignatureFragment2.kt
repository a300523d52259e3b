/*
 * Drives a signature-capture screen that shares a SignatureContainerViewModel with the store owner
 * returned by storeOwnerProvider and keeps its own TakeSignatureViewModel. SignatureParamsFactory
 * builds the session model from values read off the container model, so the session model can only
 * be created once that owner is reachable. onViewCreated hands the buttons, the canvas callback
 * and the session state stream to small handler classes, and onDone passes completion up to a
 * container parent.
 */
package signature

import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.ProviderViewModelFactory
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.databinding.FragmentTakeSignatureBinding
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import gallenix.TakeSignatureViewModel

open class SignatureFragment2 : BaseLayoutFragment(), ResumeListener {
    companion object {
    }

    /**
     * Its result is cast to ViewModelStoreOwner on first use, and the cast throws if it returns
     * anything else.
     */
    private val storeOwnerProvider = ProviderFunction(this, 0)
    private val storeOwnerLazy = ServiceLocator.lazyWithMode(LazyThreadSafetyMode.NONE) { storeOwnerProvider.invoke() as ViewModelStoreOwner }

    /**
     * Takes the factory and creation extras from the provided owner when it implements
     * HasDefaultViewModelProviderFactory. Otherwise it falls back to this fragment's default
     * factory and to empty extras. Nothing is resolved until signatureViewModel is first read.
     */
    private val signatureViewModelLazy = ViewModelLazy(
        SignatureContainerViewModel::class,
        { storeOwnerLazy.value.viewModelStore },
        {
            val owner = storeOwnerLazy.value
            val hasDefault = owner as? HasDefaultViewModelProviderFactory
            hasDefault?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory
        },
        {
            val owner = storeOwnerLazy.value
            val hasDefault = owner as? HasDefaultViewModelProviderFactory
            hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    )

    /**
     * With the fragment itself as the owner, the session model is kept in this fragment's own
     * store, separate from the container model's store.
     */
    private val fragmentOwnerLazy = ServiceLocator.lazyWithMode(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }

    /**
     * SignatureParamsFactory runs only when this store has no TakeSignatureViewModel yet. Later
     * reads reuse the stored instance instead of re-reading the container model.
     */
    private val sessionViewModelLazy = ViewModelLazy(
        TakeSignatureViewModel::class,
        { fragmentOwnerLazy.value.viewModelStore },
        { ProviderViewModelFactory(SignatureParamsFactory(this)) },
        {
            val owner = fragmentOwnerLazy.value
            val hasDefault = owner as? HasDefaultViewModelProviderFactory
            hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    )

    private val fragmentViewBinder = FragmentViewBinder(FragmentTakeSignatureBinding::class.java)
    /**
     * The binder uses requireView(), so binding can only be read while the fragment has a view.
     */
    private val bindingProperty by LifecycleViewBindingDelegate {
        fragmentViewBinder.bind(this, requireView())
    }
    val binding: FragmentTakeSignatureBinding
        get() = bindingProperty

    val signatureViewModel: SignatureContainerViewModel
        get() = signatureViewModelLazy.value

    val sessionViewModel: TakeSignatureViewModel
        get() = sessionViewModelLazy.value

    final override fun getLayoutResId(): Int = R.layout.fragment__take_signature

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        val buttonsView = binding.confirmButtonsView

        // A new SignatureClearClickHandler is built on every negative click, so it holds no state
        // between clicks.
        val negativeClick: (View) -> Unit = { SignatureClearClickHandler(this).invoke(it) }
        buttonsView.setOnNegativeClickListener(negativeClick)

        val positiveClick: (View) -> Unit = SignatureSaver(this)
        buttonsView.setOnPositiveClickListener(positiveClick)

        val signatureCanvas = binding.signatureCanvasView
        // SignatureUpdater is given the binding captured here, which belongs to the view created
        // in this call.
        signatureCanvas.onFinished = SignatureUpdater(this, binding)

        val vm = sessionViewModel
        val stateSource = vm.state
        val stateObserver = SignatureScreenObserver(this)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. A fresh
        // observer is attached each time the view is recreated.
        stateSource.observe(viewLifecycleOwner) { state ->
            stateObserver.invoke(state)
        }
    }

    /**
     * This has an effect only when the parent is a SignatureContainerFragment; with no parent or
     * another type, nothing happens.
     */
    final override fun onDone() {
        val parent = parentFragment
        val container = parent as? SignatureContainerFragment
        container?.onDone()
    }
}
