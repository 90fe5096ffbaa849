/*
 * Prepares a fragment base for Hilt and injects it as FragmentComponentR via
 * FragmentComponentRInjector on first attach. The first attach builds a context wrapper that
 * getContext and the layout inflater supply, and a lazily created component manager feeds
 * injection, generatedComponent and the default view-model factory. Setup is guarded so repeated
 * attaches to the same activity change nothing.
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

public abstract class HiltFragmentComponentR extends BaseFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Set ahead of the inject call, so a second attach or a re-entrant call does not inject again,
     * and neither does a retry after a throw.
     */
    private boolean injected = false;
    /**
     * Stores the get-context fix flag; when true, getContext returns the wrapper after the base
     * context becomes null.
     */
    private boolean hasParentContext;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;

    private void initializeContext() {
        // Only the first call with no wrapper creates one, fixing it and the flag for the rest of
        // the instance's life.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile read keeps later calls lock-free; the recheck under the lock prevents a
        // second manager from racing callers.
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
            ((FragmentComponentRInjector) generatedComponent())
                    .inject(UnsafeCasts.<FragmentComponentR>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // The flag is still false before any wrapper exists, so an unattached fragment yields
        // null.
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
        // super.onAttach goes first so the host context is available to wrap.
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater itself, so inflated views can find this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Rejects an attach whose activity differs from the one the existing wrapper was built
        // for; a first attach has no wrapper and passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        // If the other overload already ran, these calls do nothing.
        injectOnce();
    }
}
