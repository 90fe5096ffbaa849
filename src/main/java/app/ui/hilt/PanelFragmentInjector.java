/*
 * Declares the one call a component uses to inject a HiltPanelComponent.
 */
package app.ui.hilt;

import app.cashback.HiltPanelComponent;

public interface PanelFragmentInjector {
  void injectFragment(HiltPanelComponent fragment);
}
