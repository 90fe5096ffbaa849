/*
 * Hooks a fragment into Hilt. On attach it wraps the host context, lazily builds a
 * FragmentComponentManager, and injects the fragment once by casting the generated component to
 * MyProfileFragmentInjector. getContext and layout inflation then hand out that same wrapper.
 * super.onAttach must run before initializeContext, because the wrapper is built from
 * super.getContext().
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.obdetra.android.fragment.BaseFragment;

public abstract class HiltMyProfileFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or the first getContext with a host, then reused for the
   * fragment's lifetime.
   */
  private ContextWrapper contextWrapper;
  private boolean hasFragmentContext;
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: even when threads race on the first call, createComponentManager runs
   * at most once per instance from here.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @SuppressWarnings("WeakerAccess")
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment once through the generated component. */
  @SuppressWarnings("WeakerAccess")
  protected void inject() {
    if (!injected) {
        // The flag is set before the component call, so a later attach skips injection, and a call
        // that throws is not retried.
        injected = true;
      ((MyProfileFragmentInjector) generatedComponent())
          .inject((MyProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Without a host context this stays null unless hasFragmentContext is set.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasFragmentContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // On the first attach the wrapper is still null, so the check passes; a reattach to a
    // different activity than the one already wrapped fails here.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Unlike the Activity overload, this one does not compare against an earlier context; an
    // existing wrapper is kept as is.
    initializeContext();

    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a Hilt wrapper lets views inflated for this fragment reach its
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
