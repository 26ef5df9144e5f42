package app.component

import android.app.Application
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * The application-wide component App hands to Hilt. Hilt's ActivityRetainedComponentManager asks
 * it for a retained component once per activity (kept across configuration changes).
 */
class SingletonComponentImpl(val application: Application) : SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        // Each call makes a new retained component. Hilt's manager keeps it for the activity
        // across configuration changes.
        return ActivityRetainedComponentBuilder { ActivityRetainedComponentImpl(this) }
    }
}
