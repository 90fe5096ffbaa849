/*
 * Adds Hilt injection to a fragment base: it injects itself as CreditCardMarketingFragment through
 * CreditCardMarketingFragmentInjector the first time it attaches. A context wrapper built on first
 * attach backs getContext and the inflater's context, and a lazily created component manager
 * supplies the component used for injection and view models. Both objects are built once and kept
 * for the life of the instance.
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

public abstract class HiltCreditCardMarketingFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Flipped to true before injecting, so repeated attaches inject only once and a failed
     * injection is not attempted again.
     */
    private boolean injected = false;
    /**
     * Stores whether the get-context fix is disabled; getContext reads it to decide whether the
     * wrapper is returned once super.getContext() is null.
     */
    private boolean hasParentContext;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;

    private void initializeContext() {
        // Guarded by the null check, so the wrapper and the flag are captured from the first live
        // host context and never rebuilt.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field plus the recheck inside the lock ensure concurrent first callers
        // share one manager.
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
     * Subclasses can override this to substitute another manager; getComponentManager calls it at
     * most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((CreditCardMarketingFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<CreditCardMarketingFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Until a wrapper is built the flag is false, so a fragment that was never attached
        // reports null.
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
        // The base attach must run first so super.getContext() has the host when the wrapper is
        // built.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the inflater, so inflated views resolve against this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A null wrapper means first attach and passes; otherwise the wrapper's activity must be
        // the one now attaching.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Repeating these after onAttach(Context) is harmless: both calls stop at their guards.
        initializeContext();
        injectOnce();
    }
}
