/*
 * Makes the fragment base injectable: getContext and the layout inflater hand out context wrappers
 * tied to this fragment. A component manager, built lazily and shared, supplies the component used
 * by injection, generatedComponent and the default view-model factory. Both onAttach overloads run
 * the same guarded setup, so a second call leaves state unchanged, and the context check rejects
 * reattachment to a different activity.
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
 * Hilt base that injects itself as FragmentComponentJ through FragmentComponentJInjector when first attached.
 */
public abstract class HiltFragmentComponentJ extends BaseFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Flipped before injection, so injection runs at most once per instance even if it throws or
     * attach repeats.
     */
    private boolean injected = false;
    /**
     * Records whether the get-context fix is disabled; getContext uses it to keep serving the
     * wrapper after super.getContext() becomes null.
     */
    private boolean hasParentContext;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;

    private void initializeContext() {
        // Only the first call builds the wrapper and reads the flag; afterwards both stay fixed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on a volatile field: one manager is created even if several
        // threads ask first.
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
     * Hook for subclasses to swap the manager; called no more than once because of
     * getComponentManager's checks.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentComponentJInjector) generatedComponent())
                    .inject(UnsafeCasts.<FragmentComponentJ>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // The flag is false until the wrapper exists, so a never-attached fragment returns null
        // here.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds a factory from the base factory that can also serve view models from this
        // fragment's component.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // The base attach must come first, so the wrapper is built from a non-null host context.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater, so views inflated through it can resolve this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // On first attach the wrapper is null and the check passes; afterwards the attaching
        // activity must equal the wrapper's activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        // Both calls return at their guards when the other overload has already run.
        injectOnce();
    }
}
