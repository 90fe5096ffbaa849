/*
 * Holds typed references to a searchable list form: a search field inside a TextInputLayout, a
 * RecyclerView in a LinearLayout, an empty-state text and two dividers, all inside nested
 * ConstraintLayouts. The protected constructor stores each view passed by a subclass in a public
 * final field. No inflate method is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecyclerFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final View bottomDivider;

  /**
   * searchInput is stored as edtSearch, and every other argument keeps its own name. divider and
   * bottomDivider are both plain View objects, so only their position in the call tells them
   * apart.
   */
  protected RecyclerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextInputEditText searchInput,
      View divider, TextInputLayout inputLayout, LinearLayout listContainer,
      RecyclerView recyclerView, AppCompatTextView emptyText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.edtSearch = searchInput;
    this.divider = divider;
    this.inputLayout = inputLayout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.bottomDivider = bottomDivider;
  }
}
