/*
 * Supplies a ComponentActivity's ViewModel factory or its ViewModelStore, chosen by an integer
 * variant, through one no-argument callable.
 */
package launcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ViewModelGetterLambda(val owner: ComponentActivity, val variant: Int) :
    () -> Any? {

    fun getFactory(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory

    fun getStore(): ViewModelStore = owner.viewModelStore

    // Even variants up to 28 supply the factory, all others the store.
    override fun invoke(): Any? {
        // For example, variant 4 returns the factory, while 3 or 30 return the store.
        return when (variant) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> getFactory()
            else -> getStore()
        }
    }
}
