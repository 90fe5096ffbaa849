/*
 * Binds a screen made of an included toolbar, a shimmer placeholder, a tab strip and a ViewPager2,
 * and inflates that layout through the data binding library. The static inflate methods create the
 * concrete binding, and its constructor stores each part in a public final field. The included
 * toolbar binding is exposed under two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentObneNiaBinding
    extends ViewDataBinding {

        @NonNull
        public final EngagementToolbarBinding header;

  /** The same view as header, under the name the screens use. */
  @NonNull
  public final EngagementToolbarBinding cardToolbar;
        /**
         * A ConstraintLayout Group applies the visibility and elevation set on it to every view it
         * references, so one call shows or hides that set of views together.
         */
        @NonNull
        public final Group groupOfferContainer;
        @NonNull
        public final ShimmerFrameLayout shimmerViewContainer;
        @NonNull
        public final TabLayout tabLayout;
        @NonNull
        public final ViewPager2 viewPager;

        /**
         * groupOfferContainer receives the argument named contentGroup, and shimmerViewContainer
         * receives the one named shimmerLayout.
         */
        protected FragmentObneNiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                EngagementToolbarBinding header, Group contentGroup,
                ShimmerFrameLayout shimmerLayout, TabLayout tabLayout, ViewPager2 viewPager) {
            super(_bindingComponent, _root, _localFieldCount);
            this.header = header;
            this.cardToolbar = header;
            this.groupOfferContainer = contentGroup;
            this.shimmerViewContainer = shimmerLayout;
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
        }

        @NonNull
        public static FragmentObneNiaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        @NonNull
        public static FragmentObneNiaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, Object component) {
            // Inflates the layout resource fragment_about_coins and passes root and attachToRoot
            // straight through.
            return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_coins, root, attachToRoot, component);
        }
}
