/*
 * Connects a fragment to Hilt: on attach it wraps the host context, creates the component manager
 * lazily and injects itself as FragmentComponentT through the generated component cast to
 * FragmentComponentTInjector. getContext and onGetLayoutInflater return wrappers bound to this
 * fragment. Both onAttach overloads share the wrapper and the injected flag, so injection happens
 * once per instance.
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

public abstract class HiltFragmentComponentT extends BaseFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs second skips the injection.
     */
    private boolean injected = false;
    /**
     * Holds whether the context fix is disabled, not whether a parent exists; false until
     * initializeContext first runs.
     */
    private boolean hasParentContext;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;

    /**
     * Only the first call builds the wrapper, from the host context of that moment; a later host
     * is never rewrapped.
     */
    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on the volatile field: the lock is taken only while no manager
     * exists, and the inner check keeps two threads from both creating one.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentComponentTInjector) generatedComponent())
                    .inject(UnsafeCasts.<FragmentComponentT>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A fragment never attached still has the flag false, so it gets null instead of a wrapper
        // around a null context.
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
        // Read before initializeContext, which never replaces a wrapper; a reattach to a different
        // activity fails the state check.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
