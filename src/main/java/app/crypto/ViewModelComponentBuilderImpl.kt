package app.crypto

import androidx.lifecycle.SavedStateHandle
import app.component.ActivityRetainedComponentImpl
import app.component.SingletonComponentImpl
import app.component.ViewModelComponentImpl
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the component of one view model for Hilt's view-model factory (kind 0, the only one
 * built). keys are the view-model names ViewModelFactoryProvider registers.
 */
class ViewModelComponentBuilderImpl(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val kind: Int
) : ViewModelComponentBuilder {

    /**
     * Must be set before build(). Left empty, the map has no view model.
     */
    var keys: Set<String> = emptySet()

    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    /**
     * savedStateHandle() must be called first, or the !! throws.
     */
    override fun build(): ViewModelComponent = ViewModelComponentImpl(singletonComponent, keys, savedStateHandle!!)
}
