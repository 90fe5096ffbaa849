/*
 * Supplies ArchiveComponent's Hilt wiring on top of BaseFragment: a lazily built component
 * manager, a context wrapper made once from the attached context, and a view-model factory and
 * layout inflater bound to that component. The attach callbacks drive it, first wrapping the
 * context and then injecting.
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
 * Hilt base that injects itself as ArchiveComponent through ArchiveComponentInjector, once, on the first
 * attach.
 */
public abstract class HiltArchiveComponent extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Guards only the creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Flipped before inject runs, so re-entrant or later calls skip it; it is never reset.
     */
    private boolean injected = false;
    /**
     * Copied from the get-context-fix flag when the wrapper is made; true lets getContext keep
     * returning the wrapper after detach.
     */
    private boolean hasParentContext;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;

    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Volatile read outside the lock, a second check inside it, so at most one manager is made per
     * instance.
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
            // The generated component must implement ArchiveComponentInjector, or this cast throws
            // ClassCastException.
            injected = true;
            ((ArchiveComponentInjector) generatedComponent())
                    .inject(UnsafeCasts.<ArchiveComponent>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // super.getContext() is null before attach and after detach.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which Hilt falls back to for view models it does not
        // provide.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // Must run before initializeContext, or the wrapper would be built from a null context.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Unlike componentContext, this wrapper is not cached: each inflater request gets a fresh
        // one around the superclass inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Compares with the wrapper kept from the previous attach; a fragment reattached to
        // another activity fails here with the message, before anything is injected.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
