/*
 * Shows a message in a scrollable area above a single confirm button. Title, message and button
 * text come from Params that Factory.newInstance puts into the arguments, unless a subclass
 * overrides the getters. Both inflation hooks fill the bindings that onViewCreated then reads to
 * set the text, the font size and the button.
 */
package app.dialog3

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.getFormattedString
import app.core.AppPrefs2
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogMessageBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogMessageButtonBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.util.lazyUnsynchronized
import java.io.Serializable
import kotlin.jvm.internal.Ref

open class MessageButtonDialog : ScrollableDialogFragment() {

    /**
     * Decoded on first access only. Absent or differently typed arguments give null through as?.
     * Every getter then falls back: no title, no message and the OK text.
     */
    private val paramsHolder: Lazy<Params?> = lazyUnsynchronized { arguments?.getSerializable(PARAMS) as? Params }
    private val dataApi get() = paramsHolder.value

    protected lateinit var binding: LayoutDialogMessageBinding
    private lateinit var bottomBinding: LayoutDialogMessageButtonBinding
    protected open fun getMessage(): String? = dataApi?.message
    /**
     * This is called on every click rather than once at wiring, so an override takes effect.
     * ActionHandler with kind 0 logs the click and dismisses this dialog.
     */
    protected open fun getConfirmAction(): (BaseDialogFragment) -> Unit = ActionHandler(this, 0)

    final override fun getTopLayoutId(): Int = R.layout.layout__dialog_message_button
    final override fun getScrollableContentLayoutId(): Int = R.layout.layout__dialog_message
    override fun getTitleText(): String? = dataApi?.title

    /**
     * The OK fallback applies only when params are absent, because Factory always passes a
     * non-null okText.
     */
    protected open fun getPositiveText(): String = dataApi?.positiveText ?: getString(R.string.common_ok)

    /**
     * Binds the scrollable content view into binding; onViewCreated reads it, so this hook has to
     * run first.
     */
    final override fun onScrollableContentInflated(contentView: View) {
        // The binding holder is tied to the view lifecycle
        val bindingRef = Ref.ObjectRef<LayoutDialogMessageBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var messageBinding = bindingRef.element
        if (messageBinding == null) {
            messageBinding = FragmentViewBinder(LayoutDialogMessageBinding::class.java).bind(this, contentView)
            bindingRef.element = messageBinding
        }
        binding = messageBinding
    }

    /**
     * Uses the same pattern for the button layout, keeping the result in bottomBinding.
     */
    final override fun onTopContentInflated(topView: View) {
        // The binding holder is tied to the view lifecycle
        val bindingRef = Ref.ObjectRef<LayoutDialogMessageButtonBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var buttonBinding = bindingRef.element
        if (buttonBinding == null) {
            buttonBinding = FragmentViewBinder(LayoutDialogMessageButtonBinding::class.java).bind(this, topView)
            bindingRef.element = buttonBinding
        }
        bottomBinding = buttonBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textView.apply {
            text = getMessage()
            movementMethod = LinkMovementMethod.getInstance()
            // The size is read in sp from the DIALOG_FONT_SIZE preference and is 18 when unset.
            // LinkMovementMethod makes link spans in the message clickable.
            textSize = AppPrefs2.prefs().getFloat("DIALOG_FONT_SIZE", 18.0f)
        }

        bottomBinding.button.apply {
            text = getPositiveText()
            setIconDrawable(R.drawable.ic_dialog_positive_button)
            setOnClickListener(
                object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View) {
                        getConfirmAction()(this@MessageButtonDialog)
                    }
                }
            )
        }
    }

    /**
     * Serializable so the whole object can sit in the arguments Bundle under PARAMS and survive
     * fragment re-creation.
     */
    private class Params(
            val title: String?,
            val message: String,
            val positiveText: String?
    ) : Serializable

    object Factory {
        /**
         * okText defaults to the OK string, resolved at the moment of the call.
         */
        fun newInstance(
            title: String? = null,
            message: String,
            okText: String = getFormattedString(resId = R.string.common_ok)
        ): MessageButtonDialog = MessageButtonDialog().apply {
            arguments = bundleOf(PARAMS to
                Params(title = title, message = message,
                    positiveText = okText)
            )
        }
    }

    companion object {
        private const val PARAMS = "DIALOG_PARAMS"
    }
}
