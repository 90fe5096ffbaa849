/*
 * Connects a fragment base to Hilt so it becomes a DetailComponent injected by
 * DetailComponentInjector. The first attach captures the host context into a wrapper that
 * getContext and the layout inflater hand out, and the component manager behind generatedComponent
 * is built lazily on first demand. The two onAttach overloads share the same guarded setup, so
 * calling both is safe to repeat.
 */
package app.cashback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for fragments injected through DetailComponentInjector. Each instance keeps one context wrapper and
 * one component manager, and injects itself once on attach.
 */
public abstract class HiltDetailComponent extends BaseFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Captured with the wrapper from the get-context fix flag; true means getContext keeps
     * returning the wrapper even when the base context is gone.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectFragment; it is set before injecting, so a throw during injection leaves it
     * true and injection is not retried.
     */
    private boolean injected = false;

    private void ensureContext() {
        // Runs its body only once per instance, so the first non-null base context fixes the
        // wrapper and the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check serves the common case; the locked recheck keeps two threads from
        // each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Override point for a different manager; getComponentManager calls it no more than once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((DetailComponentInjector) generatedComponent()).inject((DetailComponent) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the fix is disabled
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        // Reached either with a live base context or with the fix disabled; an earlier wrapper is
        // reused as is.
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the base factory so it can build a factory backed by this fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // Calling super first means super.getContext() already holds the host when ensureContext
        // reads it.
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Builds the clone's context from the inflater, so views inflated through it resolve
        // dependencies from this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists, and fails when an existing wrapper
        // belongs to another activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both guards are idempotent, so whichever onAttach runs second changes nothing.
        ensureContext();
        injectFragment();
    }
}
