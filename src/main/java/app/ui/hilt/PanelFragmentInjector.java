package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.PanelFragment;

/**
 * Single-method contract. The parameter type fixes which fragment class it accepts.
 */
public interface PanelFragmentInjector {
  void injectFragment(PanelFragment fragment);
}
