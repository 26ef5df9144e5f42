/*
 * Fragment-level component that holds its parent activity component and its fragment. It passes
 * view-model factory requests on to that activity component. Its Builder stores the fragment given
 * to fragment(), and build() creates the component.
 */
package app.component

import androidx.fragment.app.Fragment
import app.ranking.view.RankingFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * The component of one Hilt fragment (Hilt's FragmentComponentManager builds it through
 * ActivityComponentImpl.fragmentComponentBuilder). Its view models come from the same factory as
 * the activity's.
 */
class FragmentComponentImpl(val activityComponent: ActivityComponentImpl, val fragment: Fragment) : FragmentComponent,
    GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, app.ui.home.FragmentInjector,
    app.collect.FragmentInjector, RankingFragmentInjector {

    /**
     * Handing the request to the activity component gives fragment view models the same factory
     * setup as the activity's.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return activityComponent.getHiltInternalFactoryFactory()
    }

    class Builder(private val activityComponent: ActivityComponentImpl) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        /**
         * Calling build() before fragment() throws NullPointerException through the !!.
         */
        override fun build(): FragmentComponent = FragmentComponentImpl(activityComponent, fragment!!)
    }
}
