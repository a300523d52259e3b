package app.injector

import androidx.fragment.app.createViewModelLazy
import app.chat.controller.ChatControllerViewModel
import app.chat.messages.ChatFragment
import app.chat.state.ChatMessagesViewModel
import app.di.DefaultFactoryProvider
import app.di.FragmentProvider
import app.settings4.SettingsMapKt.getSettingsMap
import kotlin.reflect.KClass

class InjectedFragment : ChatFragment() {

    /**
     * This block runs when the fragment is constructed, but the view model is created only on the
     * first read of value.
     */
    @JvmField
    val viewModel3 = run {
        val fragmentProvider = FragmentProvider(this)
        // A class registered in the settings map replaces the default view model class.
        @Suppress("UNCHECKED_CAST")
        val viewModelClass = (getSettingsMap()[ChatControllerViewModel::class]
            ?: ChatControllerViewModel::class) as KClass<ChatControllerViewModel>
        createViewModelLazy(
            viewModelClass = viewModelClass,
            storeProducer = createFactory(
                viewModelClass,
                "null cannot be cast to non-null type kotlin.reflect.KClass<VM of com.telsaria.taxi.mobile.driver.core.injector.ViewModelInjectorKt.extViewModels>",
                fragmentProvider
            ),
            factoryProducer = DefaultFactoryProvider(this, fragmentProvider)
        )
    }

    // This assumes the resolved view model is also a ChatMessagesViewModel; otherwise the cast
    // throws on the first read.
    override val viewModel: ChatMessagesViewModel get() = viewModel3.value as ChatMessagesViewModel
}
