/*
 * Shows a message above positive and negative buttons, configured from Params that the factory
 * stores in the arguments next to any extra caller entries. Each text, icon and action comes from
 * an open getter with a Params fallback, so subclasses such as RemoveConfirmDialog change parts
 * without touching the wiring. Both inflation hooks fill the bindings that onViewCreated reads.
 */
package app.dialog3

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.getColorCompat
import app.common.getFormattedString
import app.core.AppPrefs2
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogBottomButtonsBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogMessageBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.util.lazyUnsynchronized
import java.io.Serializable
import kotlin.jvm.internal.Ref

open class MessageDialog : ScrollableDialogFragment() {

    /**
     * Decoded once, on first access, from the PARAMS entry. Absent or differently typed arguments
     * give null, and each getter then uses its own default.
     */
    private val paramsHolder: Lazy<Params?> = lazyUnsynchronized { arguments?.getSerializable(PARAMS) as? Params }
    val params get() = paramsHolder.value

    lateinit var bottomBinding: LayoutDialogBottomButtonsBinding
    /**
     * Nullable, unlike bottomBinding, so setMessage and onViewCreated skip the text view while it
     * is unset.
     */
    var messageBinding: LayoutDialogMessageBinding? = null

    protected open fun getMessage(): CharSequence? = params?.message
    protected val bottomBtns: LayoutDialogBottomButtonsBinding get() = bottomBinding
    /**
     * Read again at each click through PositiveClickListener, so a subclass override takes effect
     * without re-wiring the button. By default it answers under the request key, then dismisses.
     */
    protected open fun getPositiveAction(): ((BaseDialogFragment) -> Unit)? = { StateHandler(this, 0).invoke(null) }
    /**
     * The elvis default applies only when params is null, since positiveIcon is a non-null Int.
     */
    internal open val positiveIconRes: Int get() = params?.positiveIcon ?: R.drawable.ic_dialog_positive_button
    internal open fun isPositiveEnabled(): Boolean = params?.positiveEnabled ?: true
    /**
     * The default negative action just dismisses. A subclass returning null makes the negative
     * click do nothing.
     */
    protected open fun getNegativeAction(): ((BaseDialogFragment) -> Unit)? = { dismissDialog() }

    override fun getTitleText(): String? = params?.title

    override fun getScrollableContentLayoutId(): Int = R.layout.layout__dialog_message
    final override fun getTopLayoutId(): Int = R.layout.layout__dialog_bottom_buttons

    open fun getPositiveButtonText(): String = params?.positiveText ?: getString(R.string.common_ok)
    open fun getNegativeButtonText(): String = params?.negativeText ?: getString(R.string.common_cancel)

    /**
     * Changes the text after the dialog is shown. It does nothing before
     * onScrollableContentInflated has run. A call made before onViewCreated is overwritten there
     * by getMessage().
     */
    fun setMessage(message: String) {
        messageBinding?.textView?.text = message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messageBinding?.textView?.apply {
            text = getMessage()
            movementMethod = LinkMovementMethod.getInstance()
            textSize = AppPrefs2.prefs().getFloat("DIALOG_FONT_SIZE", 18.0f)
        }

        bottomBtns.buttons.apply {
            setupPositiveButton {
                text = getPositiveButtonText()
                setIconDrawable(positiveIconRes)
                // positiveIconColor is a color resource id; with no params the default positive
                // icon color is used.
                setIconColorFilter(
                    this.getColorCompat(params?.positiveIconColor ?: R.color.dialog_base_buttons_positive_icon)
                )
                isEnabled = isPositiveEnabled()
                setOnClickListener(PositiveClickListener(this@MessageDialog))
            }

            setupNegativeButton {
                text = getNegativeButtonText()
                setIconDrawable(R.drawable.ic_dialog_negative_button)
                setIconColorFilter(
                    this.getColorCompat(R.color.dialog_base_buttons_negative_icon)
                )
                setOnClickListener(NegativeClickListener(this@MessageDialog))
            }
        }
    }

    /**
     * Binds the message layout into messageBinding whenever the fresh holder is still empty after
     * the observer is added.
     */
    override fun onScrollableContentInflated(contentView: View) {
        // The binding holder is tied to the view lifecycle
        val bindingRef = Ref.ObjectRef<LayoutDialogMessageBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var binding = bindingRef.element
        if (binding == null) {
            binding = FragmentViewBinder(LayoutDialogMessageBinding::class.java).bind(this, contentView)
            bindingRef.element = binding
        }
        messageBinding = binding
    }

    /**
     * Final, so the button bar always binds LayoutDialogBottomButtonsBinding, which bottomBtns and
     * onViewCreated depend on.
     */
    final override fun onTopContentInflated(topView: View) {
        // The binding holder is tied to the view lifecycle
        val bindingRef = Ref.ObjectRef<LayoutDialogBottomButtonsBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var binding = bindingRef.element
        if (binding == null) {
            binding = FragmentViewBinder(LayoutDialogBottomButtonsBinding::class.java).bind(this, topView)
            bindingRef.element = binding
        }
        bottomBinding = binding
    }

    /**
     * positiveIcon and positiveIconColor hold resource ids, not drawables or colors. extraKey is
     * stored exactly as given and is exposed as requestKey.
     */
    class Params(
        val title: String?,
        val message: CharSequence,
        val positiveText: String?,
        val positiveIcon: Int,
        val positiveIconColor: Int,
        val positiveEnabled: Boolean,
        val negativeText: String?,
        val extraKey: String
    ) : Serializable {
        /** The key the dialog's result is sent under. */
        val requestKey: String get() = extraKey
    }

    /**
     * Fetches the action on every debounced click and passes the dialog to it. A null action is
     * ignored.
     */
    internal class PositiveClickListener(
        private val dialog: MessageDialog
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) { dialog.getPositiveAction()?.invoke(dialog) }
    }

    /**
     * Mirrors the positive listener, using getNegativeAction.
     */
    internal class NegativeClickListener(
        private val dialog: MessageDialog
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) { dialog.getNegativeAction()?.invoke(dialog) }
    }

    object Factory {
        /**
         * Always uses the default positive icon and color with the button enabled. Only the texts,
         * title, message, extra args and request key vary.
         */
        fun newInstance(
            title: String? = null,
            message: CharSequence,
            okText: String? = getFormattedString(resId = R.string.common_ok),
            cancelText: String? = getFormattedString(resId = R.string.common_cancel),
            args: Bundle? = null,
            requestKey: String
        ): MessageDialog = MessageDialog().apply {
            // The request key travels inside Params; callers read it back as params.requestKey.
            val params = Params(
                title = title, message = message,
                positiveText = okText, positiveIcon = R.drawable.ic_dialog_positive_button,
                positiveIconColor = R.color.dialog_base_buttons_positive_icon,
                positiveEnabled = true, negativeText = cancelText,
                extraKey = requestKey
            )
            // Caller entries are copied first and PARAMS is written last. So an entry under
            // DIALOG_PARAMS in args is replaced by the Params object.
            val params2 = Bundle()
            if (args != null) {
                params2.putAll(args)
            }
            params2.putSerializable(PARAMS, params)
            arguments = params2
        }
    }

    companion object {
        /**
         * Shared by Factory and paramsHolder; both must use the same key for params to load.
         */
        private const val PARAMS = "DIALOG_PARAMS"

        /** Same as [Factory.newInstance]; a null button text falls back to OK / Cancel. */
        fun newInstance(title: String? = null, message: CharSequence, okText: String? = null, cancelText: String? = null,
                        args: Bundle? = null, requestKey: String): MessageDialog =
            Factory.newInstance(title, message, okText, cancelText, args, requestKey)
    }
}
