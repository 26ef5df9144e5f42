/*
 * Hilt retained-scope component for one activity. It gives Hilt the retained lifecycle and a
 * builder that turns an activity into an ActivityComponentImpl. A builder stores the activity
 * passed to activity(), then build() makes the component. The component gets the singleton
 * component, this retained component and fresh PopupProvider, HomeRepository,
 * InviteSearchRepository, SpanStyleUtils and ConfigProvider objects.
 */
package app.component

import android.app.Activity
import app.config.ConfigProvider
import app.home.HomeRepository
import app.invite.InviteSearchRepository
import app.popup.PopupProvider
import app.text.SpanStyleUtils
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.internal.GeneratedComponent

/**
 * Lives as long as one activity's view models. Hilt's ActivityComponentManager asks it for the
 * activity's component when the screen first needs it.
 */
class ActivityRetainedComponentImpl(val singletonComponent: SingletonComponentImpl) : ActivityRetainedComponent,
    GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    // Hilt tells it when the activity is finally gone (its retained view model is cleared).
    private val lifecycle: ActivityRetainedLifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance()

    /**
     * Returns the one lifecycle object made at construction, so every caller sees the same
     * lifecycle.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder {
        // Each call returns a new builder, so one builder's stored activity never reaches
        // another's build.
        return object : ActivityComponentBuilder {
            private var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            /**
             * build() throws NullPointerException through the !! if activity() was not called
             * first. Each build makes new collaborator objects, so two activity components share
             * none of them.
             */
            override fun build(): ActivityComponent {
                return ActivityComponentImpl(
                    singletonComponent, this@ActivityRetainedComponentImpl, PopupProvider(), HomeRepository(),
                    InviteSearchRepository(), SpanStyleUtils(), ConfigProvider(), activity!!
                )
            }
        }
    }
}
