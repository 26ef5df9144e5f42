package app.viewmodel

import android.app.Application
import app.crypto.ViewModelComponentBuilderImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory

/**
 * The view models Hilt's factory makes for a screen: the names in keys are built through builder's
 * components, any other class by the default factory. kind is 2, the only one built.
 */
class ViewModelFactoryProvider(val keys: Set<String>, val builder: ViewModelComponentBuilderImpl, val kind: Int) {

    init {
        // builder gets keys before any factory is made from it.
        builder.keys = keys
    }

    fun internalFactory(application: Application): DefaultViewModelFactories.InternalFactoryFactory {
        // Each call makes a new factory over the same keys and builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, builder)
    }
}
