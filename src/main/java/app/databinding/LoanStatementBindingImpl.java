/*
 * Binds a layout with a toolbar card, date cards, a list and an empty-state group, with no
 * variables. mapBindings fills a 29-slot array from the id table. Index 0 (the root) and index 1
 * (an inner ConstraintLayout) are not in the table and are found by their tags. The private
 * constructor passes the typed views to the base class, binds the view at index 2 into its own
 * ContentLayoutBinding, and keeps both layouts as fields. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty flag under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;

public class LoanStatementBindingImpl extends LoanStatementBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts declared, the entry at index 2 is a plain view that the constructor
    // binds separately.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered 2 to 28 because slots 0 and 1 hold the root and inner layouts; the size 29
    // must stay above 28.
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.card_toolbar, 3);
    sViewsWithIds.put(R.id.img_back, 4);
    sViewsWithIds.put(R.id.txt_title, 5);
    sViewsWithIds.put(R.id.nsvLoanStatement, 6);
    sViewsWithIds.put(R.id.card_date, 7);
    sViewsWithIds.put(R.id.txt_detailed_statement, 8);
    sViewsWithIds.put(R.id.view_divider, 9);
    sViewsWithIds.put(R.id.txt_select_from_date, 10);
    sViewsWithIds.put(R.id.card_from_date, 11);
    sViewsWithIds.put(R.id.txt_from_date, 12);
    sViewsWithIds.put(R.id.img_loan_state_calendar, 13);
    sViewsWithIds.put(R.id.card_from_to, 14);
    sViewsWithIds.put(R.id.txt_to_date, 15);
    sViewsWithIds.put(R.id.img_loan_state_calendar1, 16);
    sViewsWithIds.put(R.id.txt_select_to_date, 17);
    sViewsWithIds.put(R.id.tvError, 18);
    sViewsWithIds.put(R.id.btn_download_send, 19);
    sViewsWithIds.put(R.id.txt_loan_details, 20);
    sViewsWithIds.put(R.id.img_loan_filter, 21);
    sViewsWithIds.put(R.id.rv_loan_details, 22);
    sViewsWithIds.put(R.id.clNoOrders, 23);
    sViewsWithIds.put(R.id.ivFibo, 24);
    sViewsWithIds.put(R.id.tvTitle, 25);
    sViewsWithIds.put(R.id.tvSubTitle, 26);
    sViewsWithIds.put(R.id.btnOkay, 27);
    sViewsWithIds.put(R.id.btnTextCta, 28);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * This second ConstraintLayout is kept here rather than in the base class; it has no id in the
   * table, so mapBindings finds it by its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout innerLayout;

  // runtime flags
  private long mDirtyFlags = -1L;

  public LoanStatementBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound in this layout, so the pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private LoanStatementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not index order;
    // btn_download_send at index 19 comes first. When index 2 holds no view, the loading binding
    // passed is null, so code using it must allow for that.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[27]
        , (com.google.android.material.button.MaterialButton) bindings[28]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[11]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
        , bindings[2] != null ? ContentLayoutBinding.bind((View) bindings[2]) : null
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (com.google.android.material.textview.MaterialTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.view.View) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Both layouts carried tags for mapping, which are cleared once they are in the array;
    // setRootTag then stores this binding on the root view.
    this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.innerLayout.setTag(null);
    setRootTag(root);
    // Marks the binding pending so the first pass runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since the layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
