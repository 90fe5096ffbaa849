/*
 * Gives CashbackFragment its Hilt component plus a context and inflater that reach it. The
 * component manager is built on first use; the context wrapper is built on attach from the
 * superclass context and reused; injection runs from whichever onAttach arrives first, after the
 * wrapper exists.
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
 * Hilt base for CashbackFragment, injected through CashbackFragmentInjector when first attached.
 */
public abstract class HiltCashbackFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Used only to serialize the first creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Set before calling inject, so no path injects twice, even if inject fails or re-enters
     * attach.
     */
    private boolean injected = false;
    /**
     * Taken from the Hilt get-context-fix flag; while false, getContext returns null whenever the
     * fragment has no host context.
     */
    private boolean hasParentContext;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;

    private void initializeContext() {
        // Only the first call, while componentContext is null, does anything; later calls leave
        // the wrapper and the flag as they are.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second check under the lock stops two threads that both saw null from building
            // two managers.
            synchronized (componentLock) {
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

    protected void injectOnce() {
        // The generated component must implement CashbackFragmentInjector, or the cast throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((CashbackFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<CashbackFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided view models come from here, with the superclass factory as fallback.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // Attach before wrapping: the wrapper is built from super.getContext(), which is null
        // until now.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater itself, so views it inflates see this fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A retained fragment reattached to a different activity fails here with the message,
        // since the old wrapper is never cleared.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
