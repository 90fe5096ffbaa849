/*
 * Hilt base for CardLimitDetailsFragment: on the first attach it wraps the host context, gets the
 * fragment component through a lazily created manager, and injects the fragment through
 * CardLimitDetailsFragmentInjector. Only the first attach callback to run injects; getContext, the
 * view-model factory and the inflater all route through the same component.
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

public abstract class HiltCardLimitDetailsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Locks only the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * True from just before the inject call, so a second attach injects nothing.
     */
    private boolean injected = false;
    private boolean hasParentContext;
    private ContextWrapper componentContext;
    /**
     * Volatile so the check outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private void initializeContext() {
        // Kept for the fragment's life; not rebuilt on detach or reattach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
            ((CardLimitDetailsFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<CardLimitDetailsFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, since the flag and the wrapper are set only by
        // initializeContext.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, delegating to the superclass factory for view models Hilt does
        // not provide.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so the wrapper gets the attached context rather than null.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper holding this fragment, so their lookups reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The first attach passes with a null wrapper; a later one must come from the same
        // activity or the check fails.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
