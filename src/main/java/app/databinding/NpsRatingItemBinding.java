/*
 * Binds a rating item layout made of a card, an icon, a question text and two divider views, and
 * carries one bindable RatingData value. Inflation goes from the short inflate, which adds the
 * default component, to inflateInternal with the item layout's id. The rating is written only
 * through the abstract setRating and read through getRating, which is marked nullable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.RatingData;
import com.google.android.material.card.MaterialCardView;

public abstract class NpsRatingItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View startDivider;

  /**
   * Backs getRating. Nothing in this class assigns it, so it stays null unless a concrete
   * setRating writes it.
   */
  protected RatingData rating;

  @NonNull
  public final View endDivider;

  @NonNull
  public final AppCompatTextView question;

  protected NpsRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, MaterialCardView card, AppCompatTextView question, View lineLeft,
      View lineRight) {
    // Views are bound by position: lineLeft becomes startDivider and lineRight becomes endDivider.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.question = question;
    this.startDivider = lineLeft;
    this.endDivider = lineRight;
  }

  @NonNull
  public static NpsRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NpsRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<NpsRatingItemBinding>inflateInternal(inflater, R.layout.item_nps_rating, root, attachToRoot, component);
  }

  public abstract void setRating(RatingData rating);

    @androidx.annotation.Nullable
    public RatingData getRating() {
        return rating;
    }
}
