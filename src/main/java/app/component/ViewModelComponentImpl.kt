package app.component

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * Built once per view model the Hilt factory creates. The map answers every name of
 * ActivityComponentImpl's key list: the view model is made through its constructor, whose
 * parameters are the SavedStateHandle, the Application, or classes made with no arguments
 * (the repositories).
 */
class ViewModelComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val keys: Set<String>,
    val savedStateHandle: SavedStateHandle
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
        // A name is only resolved when its provider is asked. A name that is not a class throws
        // ClassNotFoundException then.
        return keys.associateWith { name -> Provider { create(Class.forName(name)) } }
    }

    private fun create(viewModelClass: Class<*>): ViewModel {
        // Reflection gives no set order of constructors, so a view model needs exactly one public
        // one. With none, first() throws.
        val constructor = viewModelClass.constructors.first()
        val args = constructor.parameterTypes.map { type ->
            when {
                type == SavedStateHandle::class.java -> savedStateHandle
                // Checked after SavedStateHandle. The Application is passed for any parameter type
                // it is an instance of, Context included.
                type.isInstance(singletonComponent.application) -> singletonComponent.application
                else -> type.getDeclaredConstructor().newInstance()
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as ViewModel
    }
}
