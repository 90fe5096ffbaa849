package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.AnswerChangeListener;

/**
 * An injector for {@link AnswerChangeListener}. Access this via {@link FragmentComponentManager}.
 */
public interface CartFragmentInjector {

  /** Injects the dependencies for the given {@link AnswerChangeListener}. */
  void inject(AnswerChangeListener fragment);
}
