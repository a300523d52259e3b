/*
 * Lifecycle adapters: EventObserver forwards each observed value to an ActionHandler, and the
 * Booking functions turn a repository into a ViewModelStoreOwner, its ViewModelStore and its
 * creation extras for view-model lookup. BookingStoreOwnerFunction delegates to
 * BookingOwnerFunction. The store and extras functions read a shared Lazy owner, so that owner is
 * resolved only once.
 */
package app.dialogs

import app.functions.ActionHandler
import app.repository.BookingRepository
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter

class EventObserver (private val handler : ActionHandler) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = handler

    /**
     * Two observers are equal when they wrap the same handler, so a new wrapper around an already
     * wrapped handler matches the existing one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }


    /**
     * The hash comes from the handler alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()

    }

    override fun onChanged(value : Any?) {
        handler.invoke(value)
    }
}

class BookingOwnerFunction(private val repository: BookingRepository) : () -> Any {
    override fun invoke(): Any {
        return repository
    }
}

class BookingStoreOwnerFunction(private val owner: BookingOwnerFunction) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return owner.invoke() as ViewModelStoreOwner
    }
}

class BookingViewModelStoreFunction(private val owner: Lazy<Any>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}

class BookingViewModelExtrasFunction(private val owner: Lazy<Any>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The extras fall back to CreationExtras.Empty when the owner supplies no default factory.
        return ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
