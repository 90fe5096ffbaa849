package com.obdetra.android.ui.main.views.activities;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Hilt base for GiftVoucherActivity. It injects the activity once a Context is available and
 * builds its activity component lazily.
 */
public abstract class HiltGiftVoucherActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /** The internal ComponentManager for this class. */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltGiftVoucherActivity() {
    // Registered in the constructor so the listener is in place before any Context becomes
    // available.
    registerContextListener();
  }

  // Register a listener to inject the Component into this Activity once a Context is available
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two racing threads never build two managers. The
        // volatile field publishes the finished one.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Perform injection of the Activity, only once.
   */
  protected void injectActivity() {
    if (!injected) {
      // Set before injecting, so any later or nested call does nothing.
      injected = true;
      ((GiftVoucherActivityInjector) generatedComponent()).inject(UnsafeCasts.<GiftVoucherActivity>unsafeCast(this));
    }
  }
}
