/*
 * Shows one required news item that cannot be cancelled and closes only after the view model
 * reports it as read. The DriverNews comes lazily from the "ARG_NEWS" argument through
 * NewsArgProvider. The body is parsed as HTML when it holds a tag, and links in it are made
 * tappable. Tapping the button sends the news id to readNews. Any later value from newsRead
 * dismisses the dialog.
 */
package app.screen

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import app.common.containsHtmlTag
import app.di.ViewModelProvider
import app.di.ViewModelStoreProvider
import app.ui.list.DebouncedClickListener
import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogMandatoryNewsBinding
import com.telsaria.taxi.mobile.driver.db.data.DriverNews
import com.telsaria.taxi.mobile.driver.ui.news.vm.MandatoryNewsViewModel
import com.telsaria.taxi.mobile.driver.ui.news.vm.readNews
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.settings4.SettingsMapKt.getSettingsMap as viewModelOverrides
import kotlin.reflect.KClass

/**
 * Диалог обязательных для просмотра новостей.
 */
class MandatoryNewsDialog : DialogFragment() {
    /*args*/

    private val newsArg by ServiceLocator.lazyUnsynchronized(NewsArgProvider(this, 0))

    /*dependencies*/

    // Класс view-model может быть подменён через инжектор
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MandatoryNewsViewModel by run {
        // The settings map can replace the view model class; when it has no entry, the plain
        // MandatoryNewsViewModel class is used.
        val viewModelClass = viewModelOverrides()[MandatoryNewsViewModel::class] ?: MandatoryNewsViewModel::class
        createViewModelLazy(
            viewModelClass as KClass<MandatoryNewsViewModel>,
            ViewModelStoreProvider(this),
            factoryProducer = ViewModelProvider(this),
        )
    }

    /**
     * The binding is inflated once, on first access, so onCreateView and onCreateDialog share the
     * same root view.
     */
    private val binding by ServiceLocator.lazyUnsynchronized {
        LayoutDialogMandatoryNewsBinding.inflate(layoutInflater)
    }

    /*android*/

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate, so neither the back key nor a tap outside closes
        // the dialog.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is null until a dialog exists, so the safe calls skip the background when
        // there is none.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape__dialog_main_bg)
        binding.titleTextView.text = (newsArg as DriverNews).title
        // Plain bodies stay as strings, and only bodies with a tag are converted into styled text.
        val newsBody = (newsArg as DriverNews).body.let {
            if (it.containsHtmlTag()) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                it
            }
        }
        binding.mandatoryNewsBody.text = newsBody
        // This scans the body for web, email and phone links and turns each one into a clickable
        // span.
        Linkify.addLinks(
            binding.mandatoryNewsBody,
            Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS,
        )
        // Without this movement method, taps on the link spans would not open anything.
        binding.mandatoryNewsBody.movementMethod = LinkMovementMethod.getInstance()
        // The debounced listener keeps rapid repeated taps from sending several read requests.
        binding.informedButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val newsId = (newsArg as DriverNews).id
                viewModel.readNews(newsId)
            }
        })
        // Any value from newsRead closes the dialog, and the observer stops when the view is
        // destroyed.
        viewModel.newsRead.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }
}
