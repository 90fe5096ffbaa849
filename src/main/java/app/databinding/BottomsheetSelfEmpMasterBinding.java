/*
 * Binds the views of the self-employment master bottom sheet, which holds a text input, a list, a
 * confirm button and a Group inside a scroll view. The constructor stores each view in a public
 * final field, and inflate creates the layout detached from any parent and returns it as this
 * binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomsheetSelfEmpMasterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText input;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final View divider;

  /**
   * The button argument is named submitButton but is stored as btnConfirm, so a subclass must
   * follow parameter position rather than name.
   */
  protected BottomsheetSelfEmpMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentContainer, MaterialButton submitButton,
      ConstraintLayout rootView, TextInputEditText input, Group group,
      TextInputLayout inputLayout, NestedScrollView scrollView, RecyclerView list,
      MaterialTextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.btnConfirm = submitButton;
    this.rootView = rootView;
    this.input = input;
    this.group = group;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
    this.list = list;
    this.label = label;
    this.divider = divider;
  }

  @NonNull
  public static BottomsheetSelfEmpMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default binding component, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSelfEmpMasterBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The view is created without a parent and not attached, so the caller must add it to a
    // hierarchy.
    return (BottomsheetSelfEmpMasterBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.bottomsheet_self_emp_master, null, false, component);
  }
}
