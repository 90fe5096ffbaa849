package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.AddressFragment;

/**
 * Injects AddressFragment; the fragment component implements it.
 */
public interface AddressFragmentEntryPoint {
  void inject(AddressFragment fragment);
}
