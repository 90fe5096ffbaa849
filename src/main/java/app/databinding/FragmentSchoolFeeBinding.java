/*
 * Gives typed access to the views of the school-fee layout: a barrier, two buttons, an included
 * toolbar binding, three containers, paired text inputs, two lists, a shimmer placeholder, text
 * views and dividers. Instances come from inflate, which passes R.layout.fragment_school_fee to
 * the data-binding runtime. That runtime creates the concrete subclass and calls the protected
 * constructor with the views it located. Five more fields are not passed in; the constructor finds
 * them by id in the root view immediately after the superclass call. Apart from these final view
 * references, no bound variable or other state is kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSchoolFeeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * A nested binding for an included layout rather than a view; reach the toolbar's own views
   * through it.
   */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final ConstraintLayout layoutOne;

  /**
   * Filled from the constructor argument layoutTwo.
   */
  @NonNull
  public final ConstraintLayout clFeesMismatch;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final TextInputEditText inputFirst;

  @NonNull
  public final TextInputEditText inputSecond;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupFees;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView ivIconTwo;

  @NonNull
  public final TextInputLayout inputLayoutFirst;

  @NonNull
  public final TextInputLayout inputLayoutSecond;

  @NonNull
  public final ShapeableImageView ivSchoolLogo;

  /**
   * Filled from the constructor argument rvOptions.
   */
  @NonNull
  public final RecyclerView rvFeesBreakdown;

  /**
   * Filled from the constructor argument rvItems.
   */
  @NonNull
  public final RecyclerView rvFeeChips;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Shimmer container from the Facebook shimmer library, used as a loading placeholder around its
   * children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;
  /** Views looked up by id in the layout. */
  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout tilAmount;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText etAmount;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAmount;

  /**
   * The only LinearLayout among the fields; it is found by id rather than passed in.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llBreakdownToggle;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGreeting;


  /**
   * Arguments arrive under layout-style names, and several are stored under other field names:
   * btnSecondary becomes btnSubmit, includedToolbar becomes cardToolbar, layoutTwo becomes
   * clFeesMismatch and ivIconOne becomes imgArrow. Many arguments share a type, so swapping two of
   * them would silently bind the wrong view.
   */
  protected FragmentSchoolFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton btnPrimary, MaterialButton btnSecondary,
      CommonToolbarBinding includedToolbar, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      ConstraintLayout layoutThree, TextInputEditText inputFirst, TextInputEditText inputSecond,
      Group groupFees, AppCompatImageView ivIconOne, AppCompatImageView ivIconTwo,
      TextInputLayout inputLayoutFirst, TextInputLayout inputLayoutSecond,
      ShapeableImageView ivSchoolLogo, RecyclerView rvOptions, RecyclerView rvItems,
      ScrollView scrollView, ShimmerFrameLayout shimmerLayout, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
      AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
      View divider1, View divider2, View divider3, View divider4) {
    // Must come first in Java; it also sets up the root that the lookups below search.
    super(_bindingComponent, _root, _localFieldCount);
    // Each findViewById searches the tree under _root and returns null when no descendant has that
    // id. These lookups run before the argument assignments, and neither group reads the other.
    this.tilAmount = _root.findViewById(com.obdetra.android.R.id.tilAmount);
    this.etAmount = _root.findViewById(com.obdetra.android.R.id.etAmount);
    this.tvAmount = _root.findViewById(com.obdetra.android.R.id.tvAmount);
    this.llBreakdownToggle = _root.findViewById(com.obdetra.android.R.id.llBreakdownToggle);
    this.tvGreeting = _root.findViewById(com.obdetra.android.R.id.tvGreeting);
    this.barrier = barrier;
    this.btnPrimary = btnPrimary;
    this.btnSubmit = btnSecondary;
    this.cardToolbar = includedToolbar;
    this.layoutOne = layoutOne;
    this.clFeesMismatch = layoutTwo;
    this.layoutThree = layoutThree;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.groupFees = groupFees;
    this.imgArrow = ivIconOne;
    this.ivIconTwo = ivIconTwo;
    this.inputLayoutFirst = inputLayoutFirst;
    this.inputLayoutSecond = inputLayoutSecond;
    this.ivSchoolLogo = ivSchoolLogo;
    this.rvFeesBreakdown = rvOptions;
    this.rvFeeChips = rvItems;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @NonNull
  public static FragmentSchoolFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that forwards with DataBindingUtil's default component, which is null
    // unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and returns the generated subclass registered for this
    // layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_fee, root, attachToRoot, component);
  }
}
