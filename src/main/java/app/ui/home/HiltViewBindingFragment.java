package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ViewBindingFragment;

/**
 * Fragment base that builds its Hilt component lazily and hands out a wrapped context and
 * inflater.
 */
public abstract class HiltViewBindingFragment<T extends ViewBinding> extends ViewBindingFragment<T>
        implements
        uh.b_2 {
    public dagger.hilt.android.internal.managers.i_2 componentManager;

    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponentHolder;

    public boolean contextWrapNeeded;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked creation: the volatile holder and the lock make sure only one component
     * holder is built even with concurrent calls.
     */
    @Override
    public final Object a() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return generatedComponentHolder.a();
    }

    /**
     * Creates the context wrapper once, on first use after attach; later calls keep the first
     * wrapper.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.i_2(
                    super.getContext(), this);
            contextWrapNeeded = ii.i0_2.W(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.i_2 componentManager = this.componentManager;
        // A fragment may only be attached to a single activity; reattaching to another one fails
        // this check.
        j6.d_2.n(
                componentManager == null || dagger.hilt.android.internal.managers.g_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The injected flag makes the component lookup happen on the first attach only.
        if (!injected) {
            injected = true;
            // The component and this fragment are only type-checked; there is nothing to inject.
            FragmentInjector injector = (FragmentInjector) a();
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
            FragmentInjector injector = (FragmentInjector) a();
            WaitFreeFragment fragment = (WaitFreeFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, null is returned unless wrapping was flagged as needed, matching the
        // framework's null context when detached.
        if (super.getContext() == null && !contextWrapNeeded) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ya.n_2.G(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context, so they see the same wrapper as
        // getContext.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.i_2(inflater, this));
    }
}
