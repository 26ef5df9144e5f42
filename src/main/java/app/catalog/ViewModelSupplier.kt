package app.catalog

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import functions.Callback
import runtime.Lambda

// Supplies the activity's default view model factory for even tags up to 28,
// and its view model store for every other tag.
class ViewModelSupplier(val owner: ComponentActivity, val tag: Int) : Lambda(0),
    Callback {

    /**
     * Reads the owner's factory on each call, so the value reflects the activity at invoke time.
     */
    fun provideDefaultViewModelFactory(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }

    fun provideViewModelStore(): ViewModelStore {
        return owner.viewModelStore
    }

    override fun invoke(): Any? {
        when (tag) {
            // Tags 0 to 28 that are even get the factory; odd tags, negative tags and any tag
            // above 28 fall through to the view model store.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> return provideDefaultViewModelFactory()
            else -> return provideViewModelStore()
        }
    }
}
