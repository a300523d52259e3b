/*
 * Creates a ViewModel reflectively through the class's no-argument constructor.
 */
package app.util2

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.vb_2
import com.google.android.gms.internal.measurement.wb_2

class ViewModelInstantiator : ServiceProvider {
    companion object {
        @JvmStatic
        fun createViewModel(viewModelClass: Class<*>): ViewModel {
            try {
                // Instantiation, access and missing-constructor failures become a RuntimeException
                // naming the class; a constructor that throws surfaces as an uncaught
                // InvocationTargetException, and a class that is not a ViewModel fails the cast
                // with ClassCastException.
                return viewModelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $viewModelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $viewModelClass", e)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $viewModelClass", e)
            }
        }
    }

    override fun getService() = (wb_2.e.get() as vb_2).j()
}
