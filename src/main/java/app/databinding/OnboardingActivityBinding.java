/*
 * Holds typed, non-null references to the views of the activity_onboarding layout: next and skip
 * buttons, a dots indicator, a guideline, the container and a ViewPager2. Both inflate forms pass
 * no parent and attachToRoot false to inflateInternal. The caller therefore receives a detached
 * root and must attach it itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class OnboardingActivityBinding extends ViewDataBinding {

    /* ────────────────────────────────────────────────
     *  Exposed view fields (must match XML)
     * ──────────────────────────────────────────────── */
    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ViewPager2 viewPager;


    /**
     * Views arrive in a fixed order: nextButton fills btnNext, skipButton fills btnSkip and pager
     * fills viewPager. Swapping the two button arguments would compile but swap the buttons.
     */
    protected OnboardingActivityBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton nextButton, MaterialButton skipButton, DotsIndicator dotsIndicator,
                                        Guideline guideline, ConstraintLayout container, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);

        this.btnNext = nextButton;
        this.btnSkip = skipButton;
        this.dotsIndicator = dotsIndicator;
        this.guideline = guideline;
        this.container = container;
        this.viewPager = pager;
    }

    @NonNull
    public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams here. Its
        // sizing comes from the container it is later added to.
        return (OnboardingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding, null, false, bindingComponent);
    }
}
