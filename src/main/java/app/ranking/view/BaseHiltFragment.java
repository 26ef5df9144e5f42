/*
 * Attaches a Hilt component to a view-binding fragment. Attaching builds a context wrapper once
 * and runs a one-time inject step, and getContext, the layout inflater and the view-model factory
 * all go through Hilt's wrappers. The component manager is built lazily behind a lock.
 */
package app.ranking.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.base.ViewBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A base fragment when using both with Hilt and ViewBinding.
 */
public abstract class BaseHiltFragment<T extends ViewBinding> extends ViewBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    // Wrapped context handed out by getContext(), created on first attach.
    public FragmentContextWrapper componentManager;

    // Whether getContext() keeps answering after the base context is gone.
    public boolean needsContextFix;

    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that two threads which both saw null build only one
                // manager.
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Must use super.getContext(): the overridden getContext calls this method and would
            // recurse while the field is null.
            componentManager =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                            super.getContext(), /* wrappedThis= */ this);
            needsContextFix = false; // Hilt 2.38.1 has no FragmentGetContextFix flag: the fix stays on
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A retained fragment must not come back attached to another activity.
        FragmentContextWrapper componentManager = this.componentManager;
        // Example: the wrapper was built around activity A and the fragment is then attached to B,
        // so findActivity returns A and the check fails.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context that carries this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    private void inject() {
        // Both onAttach overloads call this, and setting the flag first limits the body to one run
        // per instance.
        if (!injected) {
            injected = true;
            // The component has nothing to inject; only the types are checked.
            RankingFragmentInjector injector = (RankingFragmentInjector) generatedComponent();
            RankingFragment fragment = (RankingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // The base context is null before attach and after detach; with needsContextFix false this
        // returns null rather than wrapping a null base.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the factory, given the default one, that builds this fragment's view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
