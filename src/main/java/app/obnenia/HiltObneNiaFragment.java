/*
 * Adds Hilt injection to ObneNiaFragment on top of BaseFragment. On attach, initializeContext
 * wraps the framework context once, and injectOnce fetches the component that getComponentManager
 * builds on first use, then injects through ObneNiaFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so later lookups and inflated views reach that
 * same component.
 */
package app.obnenia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obdetra.android.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for ObneNiaFragment.
 * Both onAttach overloads call injectOnce, and only the first call injects.
 */
public abstract class HiltObneNiaFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * With the volatile field and the second null check inside the lock, concurrent callers all
     * end up sharing one manager.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Holds whether FragmentGetContextFix is disabled; when it is, getContext keeps returning the
     * wrapper after the framework context is gone.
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
     * Overridable hook; getComponentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before inject, so a throw or a nested call never injects twice; the component
            // must implement ObneNiaFragmentInjector or the cast fails.
            injected = true;
            ((ObneNiaFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<ObneNiaFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Detached with the fix enabled gives null, just as the plain framework would.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build this fragment's view models, falling back on the superclass's factory.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // Either overload may run first; whichever does builds the wrapper and injects, and the
        // later one finds both already done.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper that reaches this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // componentContext is never rebuilt, so a wrapper from an earlier attach must belong to
        // this same activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }

    /** Leaves this screen the way the back key does. */
    protected void navigateToDefault() {
        // Does nothing while detached, when getActivity gives null.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
