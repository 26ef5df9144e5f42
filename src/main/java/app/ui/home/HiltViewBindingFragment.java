/*
 * Adds Hilt component support to a view-binding fragment. On attach, a context wrapper tied to
 * this fragment is created once; getContext returns it, and it is used to clone the layout
 * inflater, so views built here see the fragment's component. The component itself is built lazily
 * and only once. On the first attach, the component is cast to FragmentInjector and this fragment
 * to WaitFreeFragment, so a subclass must be a WaitFreeFragment. ViewModels get Hilt's factory
 * layered over the default one.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ViewBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltViewBindingFragment<T extends ViewBinding> extends ViewBindingFragment<T>
        implements
        GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;

    public volatile FragmentComponentManager generatedComponentHolder;

    public boolean contextWrapNeeded;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    public final void ensureComponentManager() {
        // The wrapper is built once per fragment from the superclass context; later calls reuse
        // it.
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            contextWrapNeeded = false; // Hilt 2.38.1 has no FragmentGetContextFix flag: the fix stays on
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // If attach happens again, the wrapper's activity must be the same one, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The injected flag makes the casts below run on the first attach only, whichever onAttach
        // overload comes first.
        if (!injected) {
            injected = true;
            // The component and this fragment are only type-checked; there is nothing to inject.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            WaitFreeFragment fragment = (WaitFreeFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The component and this fragment are only type-checked; there is nothing to inject.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            WaitFreeFragment fragment = (WaitFreeFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the superclass context is null and contextWrapNeeded is false,
        // so this returns null instead of building a wrapper with no base context.
        if (super.getContext() == null && !contextWrapNeeded) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the inflater's context, so views inflated through it
        // resolve to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
