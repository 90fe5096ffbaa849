package app.ui.hilt;

import app.cashback.PanelFragment;

/**
 * Single-method contract. The parameter type fixes which fragment class it accepts.
 */
public interface PanelFragmentInjector {
  void injectFragment(PanelFragment fragment);
}
