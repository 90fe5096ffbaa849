/*
 * Renders one rating choice from a RatingData as an emoji icon, the rating text, a card stroke, a
 * background panel and a divider, styled differently for rated and unrated states. setRating
 * stores the item, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings copies and clears the flags under the lock, derives colors and visibility from
 * the item, and applies them to the views when either bit was set. A null rating is treated as
 * unrated, with no text and a zero divider color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obdetra.android.R;
import com.obdetra.android.models.RatingData;

import app.util.ViewBindingsKt;

public class NpsRatingItemBindingImpl extends NpsRatingItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the second divider is looked up by id, and the remaining views reach slots 1 to 5
    // through mapBindings without entries here.
    sViewsWithIds.put(R.id.viewVerticalLine, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView3;

  @Override
  public void setRating(RatingData Rating) {
    // Stored before the flag is set, so the rebind triggered here reads the new item.
    this.rating = Rating;
    synchronized(this) {
      // OR keeps bit 1 if a full rebind is already pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  public NpsRatingItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots hold the root, icon, card, inner panel, text and the two dividers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private NpsRatingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        );
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.card.setTag(null);
    this.question.setTag(null);
    this.startDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is used here, and 0x2 falls inside the 0x3 mask, so every view is
        // rewritten on the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copied and cleared together under the lock, so a setRating arriving afterwards sets a
      // fresh bit that the next pass handles.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once, so the whole pass uses one item even if setRating replaces it partway
    // through.
    RatingData ratingData = rating;
    String ratingValue = null;
    boolean rated = false;
    int viewBgColor = 0;
    int textColor = 0;
    int logoVisibility = 0;

    // 0x3 matches new data (bit 0) or a full rebind (bit 1).
    if ((dirtyFlags & 0x3L) != 0) {
      if (ratingData != null) {
        rated = ratingData.isRated();
        ratingValue = ratingData.getRating();
        viewBgColor = ratingData.getViewBgColor();
      }
      if (rated) {
        // For example, rated adds 0x8|0x20|0x80|0x200 = 0x2A8, which overlaps the 0x208 test
        // below, so the item color is loaded; unrated adds 0x154, which does not overlap.
        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
      } else {
        dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
      }
      // Rated items get white text, and unrated ones get the text_1 color resource.
      textColor = rated ? getColorFromResource(this.question, R.color.white) : getColorFromResource(this.question, R.color.text_1);
      // INVISIBLE rather than GONE, so the hidden icon still keeps its space in the layout.
      logoVisibility = rated ? View.VISIBLE : View.INVISIBLE;
    }
    // The item color is only read for rated items
    int itemBgColor = 0;
    if ((dirtyFlags & 0x208L) != 0 && ratingData != null) {
      itemBgColor = ratingData.getItemBgColor();
    }
    int backgroundColor = 0;
    int strokeColor = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      // Rated items give both the panel and the stroke the item color, while unrated items get a
      // white panel and the stroke color resource.
      backgroundColor = rated ? itemBgColor : getColorFromResource(this.mboundView3, R.color.white);
      strokeColor = rated ? itemBgColor : getColorFromResource(this.card, R.color.stroke);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The same rating string drives both the emoji icon and the text, so a null string reaches
      // both when there is no item.
      ViewBindingsKt.setEmojiRating(this.icon, ratingValue);
      this.icon.setVisibility(logoVisibility);
      ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(backgroundColor));
      this.card.setStrokeColor(strokeColor);
      TextViewBindingAdapter.setText(this.question, ratingValue);
      this.question.setTextColor(textColor);
      // The divider uses the item's view color, or 0 when the item is null, which gives a
      // transparent color drawable.
      ViewBindingAdapter.setBackground(this.startDivider, Converters.convertColorToDrawable(viewBgColor));
    }
  }
  // Pending rebind flags; bit 0 marks new rating data, bit 1 a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The rating is set only through setRating, so generic ids are refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
