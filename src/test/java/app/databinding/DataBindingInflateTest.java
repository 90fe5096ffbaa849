/*
 * Checks the generated data binding classes under Robolectric. A fragment binding's static inflate
 * returns the Impl subclass, and its root maps back to that binding. setContentView returns the
 * activity layout's binding and places its root as the content frame's first child. An included
 * data-bound layout gets its own binding object. The generated mapper rejects a view tagged for a
 * different layout. Each test builds its own inflater or activity, so the tests share no state.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdetra.android.R;
import com.obdetra.android.databinding.SalaryCardBinding;
import com.obdetra.android.databinding.SalaryCardBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingInflateTest {

    /**
     * A Material Components theme gives any Material widgets in these layouts the theme attributes
     * they read while inflating.
     */
    private static final int THEME = com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar;

    /**
     * A new themed inflater on each call, wrapping the application context so THEME applies
     * without an activity.
     */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), THEME));
    }

    @Test
    public void fragmentBindingInflatesItsLayoutThroughTheMapper() {
        // KycJourneyFragment.onCreateView
        FragmentKycJourneyBinding binding = FragmentKycJourneyBinding.inflate(inflater(), null, false);

        assertTrue(binding instanceof FragmentKycJourneyBindingImpl);
        // getBinding on the root finds the binding only if inflation tagged the root with it.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertNotNull(binding.viewPager);
        assertNotNull(binding.loadingView);
    }

    @Test
    public void setContentViewReturnsTheActivityLayoutsBinding() {
        // ESSalaryCardActivity.onCreate
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before setContentView, so the layout inflates under it.
        activity.setTheme(THEME);
        SalaryCardBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_essalary_card);

        assertTrue(binding instanceof SalaryCardBindingImpl);
        // android.R.id.content is the frame that setContentView fills, so its first child must be
        // the binding's root.
        assertSame(binding.getRoot(), ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0));
        // toolbar is the binding of an included layout, so backButton is reached through that
        // nested binding.
        assertNotNull(binding.toolbar.backButton);
    }

    @Test
    public void includedDataBoundLayoutGetsItsOwnBinding() {
        LevelUpgradeBinding binding = DataBindingUtil.inflate(inflater(), R.layout.fragment_level_upgrade, null, false);

        // An include with an id becomes a field that holds the included layout's own binding, not
        // just its root view.
        assertTrue(binding.cardToolbar instanceof EngagementToolbarBindingImpl);
        assertSame(binding.cardToolbar, DataBindingUtil.getBinding(binding.cardToolbar.getRoot()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void viewTaggedForAnotherLayoutIsRejected() {
        FrameLayout view = new FrameLayout(RuntimeEnvironment.getApplication());
        // The tag names the KYC journey layout, while the mapper is asked for the level upgrade
        // layout, so getDataBinder throws IllegalArgumentException.
        view.setTag("layout/fragment_kyc_journey_0");
        new com.obdetra.android.DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_level_upgrade);
    }
}
