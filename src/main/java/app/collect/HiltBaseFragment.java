/*
 * Abstract base fragment that connects a view-binding fragment to Hilt. On first attach it wraps
 * the fragment's context with a Hilt context wrapper. It also builds the fragment component lazily
 * under a lock and marks injection done once. getContext and onGetLayoutInflater return that
 * wrapper instead of the plain context, and view models are created through Hilt's default
 * factory.
 */
package app.collect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ViewBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Subclasses supply the binding type T; onAttach casts this to CollectFragment, so the class is
 * meant to be extended by that fragment.
 */
public abstract class HiltBaseFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContext;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside the lock stops two threads from each building one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureInjected() {
        if (componentManager == null) {
            // Built only once; later calls keep the first wrapper, even if the base context has
            // changed.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = false; // Hilt 2.38.1 has no FragmentGetContextFix flag: the fix stays on
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // A second attach to a different activity fails here with IllegalStateException; the first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // The flag makes the injection step run once, even though both onAttach overloads can be
        // called.
        if (!injected) {
            injected = true;
            // The component must provide the injector for this fragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CollectFragment fragment = (CollectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets views inflated for this fragment
        // reach the fragment's Hilt component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            // The component must provide the injector for this fragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CollectFragment fragment = (CollectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null, so null is returned instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureInjected();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried for view models, with the fragment's own default factory as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
