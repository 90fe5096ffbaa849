/*
 * Gives a fragment Hilt support: the first attach wraps the host context and injects, and
 * generatedComponent reaches the component through a manager created on first use. getContext
 * serves the stored wrapper, onGetLayoutInflater wraps the inflater, and
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's.
 */
package app.cashback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base that injects itself as PastStatementFragment through PastStatementFragmentInjector, at most once per
 * instance.
 */
public abstract class HiltPastStatementFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Stores the fix flag, not a parent check; read by getContext and set only when the wrapper is
     * first made.
     */
    private boolean hasParentContext;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;

    /**
     * The first call fixes both the wrapper and the flag; later calls leave them untouched.
     */
    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Unlocked read of the volatile field first, then a locked recheck, so at most one manager is
     * created.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable; getComponentManager calls it only while no manager is stored.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // The flag flips before the inject call, so a repeated attach does not inject a second
        // time.
        if (!injected) {
            injected = true;
            ((PastStatementFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<PastStatementFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host and with the fix enabled this returns null, also for a fragment never
        // attached, whose flag is still false.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initializeContext, which keeps any existing wrapper; a wrapper tied to
        // another activity fails the state check.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
