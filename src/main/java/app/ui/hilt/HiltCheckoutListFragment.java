package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import com.obdetra.android.fragment.BaseFragment;

/**
 * A fragment that can be injected by Hilt.
 */
public abstract class HiltCheckoutListFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Set before the injector call, so a repeated or reentrant inject() does nothing.
     */
    private boolean injected = false;
    
    private ContextWrapper componentContext;

  // When set, getContext() returns the wrapped context even when the fragment has no context.
  private boolean disableContextWrapper;

  // Guards the lazy creation of the component manager.
  private final Object componentManagerLock = new Object();

  // Created on first use by obtainComponentManager().
  private volatile FragmentComponentManager componentManager;

  /**
   * Only the first call without a wrapper builds it and reads the flag; later attaches keep both.
   */
  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager obtainComponentManager() {
    // Volatile lets the unlocked read see a fully built manager; the lock keeps two threads from
    // creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }


  /** Override to return a new component manager for Fragment injection when using Hilt. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's dependencies once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // Aggregated injection entry point for this Fragment type.
      ((CheckoutListFragmentInjector) generatedComponent()).inject(
          (CheckoutListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag clear, return null rather than wrap a null context.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }

    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  /**
   * Generated component reference.
   */
  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach(Context) may already have run onAttach(Activity); the guards then make these
    // two calls no-ops.
    initializeContext();
    inject();
  }


  /**
   * Inflates views with the fragment's component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the component wrapper as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The fragment must not be attached again to a different activity.
    ContextWrapper wrappedActivity = componentContext;
    // Checked before initializeContext, so the first attach always passes; later attaches must
    // resolve to the same activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeContext();
    inject();
  }


}
