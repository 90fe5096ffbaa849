/*
 * Gives typed access to the views of the search_council_input_layout layout. These are a search
 * card with a text field and its input layout, an image view, title and subtitle texts, and a
 * confirm button inside a scroll view. Callers get an instance from inflate, which uses the
 * default data binding component and passes it on to inflateWithComponent and then to
 * ViewDataBinding.inflateInternal. The constructor only stores each view in a final field, and the
 * class declares no setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SearchCouncilInputBinding extends ViewDataBinding{ @NonNull
    public final MaterialButton btnConfirm;
  @NonNull
    public final ConstraintLayout layoutSearch;
  @NonNull
    public final CardView cardInput;
  @NonNull
    public final TextInputEditText etCouncilName;
  @NonNull
    public final AppCompatImageView imgOverlay;
  @NonNull
    public final TextInputLayout inputLayoutSearch;
  @NonNull
    public final NestedScrollView scrollView;
  @NonNull
    public final MaterialTextView tvTitle;
  @NonNull
    public final MaterialTextView tvSubtitle;
  /**
   * Three parameters are stored under different field names: btnSearch becomes btnConfirm,
   * inputSearch becomes etCouncilName and ivSearchIcon becomes imgOverlay. The argument order
   * still follows the field order.
   */
  protected SearchCouncilInputBinding(Object component, View root,int localFieldCount,MaterialButton btnSearch,ConstraintLayout layoutSearch,CardView cardInput,TextInputEditText inputSearch,AppCompatImageView ivSearchIcon,TextInputLayout inputLayoutSearch,NestedScrollView scrollView,MaterialTextView tvTitle,MaterialTextView tvSubtitle) {
        super(component, root, localFieldCount);
  this.btnConfirm = btnSearch;
  this.layoutSearch = layoutSearch;
  this.cardInput = cardInput;
  this.etCouncilName = inputSearch;
  this.imgOverlay = ivSearchIcon;
  this.inputLayoutSearch = inputLayoutSearch;
  this.scrollView = scrollView;
  this.tvTitle = tvTitle;
  this.tvSubtitle = tvSubtitle;
  }
  @NonNull
public static SearchCouncilInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}@Deprecated
@NonNull
public static SearchCouncilInputBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.search_council_input_layout and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_council_input_layout, root, attachToRoot, component);
}}
