package app.ui.hilt;

/**
 * Injects VoucherFragment; the fragment component implements it.
 */
public interface VoucherFragmentInjector {
  void inject(VoucherFragment fragment);
}
