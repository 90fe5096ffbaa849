package app.ui.hilt;

/**
 * Injects ComponentV2; the fragment component implements it.
 */
public interface ComponentV2Injector {
  void inject(ComponentV2 fragment);
}
