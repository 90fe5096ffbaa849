/*
 * Gives the bottom sheets of this package their Hilt component: the manager is built on first
 * demand, the host context is wrapped once, and injection runs on the first attach. Both onAttach
 * overloads run the same idempotent steps, so whichever runs second changes nothing. getContext,
 * the layout inflater and the default ViewModel factory return component-aware versions.
 */
package app.galneza;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of the app.galneza sheets that extend it (NpsThankYouSheet, OtpVerificationSheet). Only
 * NpsThankYouSheet has an injector; the others get the component context without injection.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    private final Object componentLock = new Object();

    /**
     * Volatile so an unlocked read sees the manager fully built.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * Set only at the first context initialization and false until then, so getContext returns
     * null before any attach.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Package-private, so only classes in app.galneza can extend this base.
     */
    BaseBottomSheetFragment() {
    }

    private void initializeComponentContext() {
        // The null guard makes this run once per instance; a later re-attach keeps the first
        // wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock, so racing threads build one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Flag set before injecting, so the second onAttach overload skips injection and a
            // failed injection is not retried.
            injected = true;
            if (this instanceof NpsThankYouSheet) {
                ((NpsThankYouSheetInjector) generatedComponent()).inject((NpsThankYouSheet) UnsafeCasts.unsafeCast(this));
            }
        }
    }

    // While not attached, returns null unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater's own, so views inflated here resolve against
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;

        // Example: attached to activity A, detached, then attached to B; the kept wrapper still
        // finds A, so this throws IllegalStateException. The first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        injectIfNecessary();
    }
}
