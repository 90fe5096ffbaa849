package app.cashback;

import com.obdetra.android.credit_card.views.fragments.CcControlsFragment;

public interface CcControlsFragmentInjector {
    /**
     * HiltCcControlsFragment casts its generated component to this to inject itself.
     */
    void inject(CcControlsFragment ccControlsFragment);
}
