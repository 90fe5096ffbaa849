/*
 * Holds typed, non-null references to the views of the fragment_milestone layout, including an
 * included toolbar layout that has its own binding object. inflate hands the layout id to the data
 * binding library. The library builds the concrete subclass and passes the views, in parameter
 * order, to the protected constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentMilestoneBinding extends ViewDataBinding {
  @NonNull
  public final EngagementToolbarBinding includedHeader;

  /** The same view as includedHeader, under the name the screens use. */
  @NonNull
  public final EngagementToolbarBinding cardToolbar;

  @NonNull
  public final Group groupMilestone;

  @NonNull
  public final AppCompatImageView imgMilestone;

  @NonNull
  public final RecyclerView rvMilestones;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final AppCompatTextView txtOne;

  @NonNull
  public final AppCompatTextView txtTwo;

  /**
   * The parameter names do not match the fields callers read: groupContent is stored as
   * groupMilestone, and recyclerMilestones is stored as rvMilestones.
   */
  protected FragmentMilestoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EngagementToolbarBinding includedHeader, Group groupContent, AppCompatImageView imgMilestone,
      RecyclerView recyclerMilestones, ShimmerFrameLayout shimmerLayout, AppCompatTextView txtOne,
      AppCompatTextView txtTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.cardToolbar = includedHeader;
    this.groupMilestone = groupContent;
    this.imgMilestone = imgMilestone;
    this.rvMilestones = recyclerMilestones;
    this.shimmerViewContainer = shimmerLayout;
    this.txtOne = txtOne;
    this.txtTwo = txtTwo;
  }

  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id fixes which XML this binding wraps. If root is null and attachToRoot is false,
    // the inflated view gets no parent layout parameters until it is added to a container.
    return ViewDataBinding.<FragmentMilestoneBinding>inflateInternal(inflater, R.layout.fragment_milestone, root, attachToRoot, component);
  }
}
