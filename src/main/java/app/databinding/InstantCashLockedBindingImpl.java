/*
 * Maps the large instant cash screen into InstantCashLockedBinding, with no bound variables. The
 * screen holds a web view, a locked banner, feature progress bars, an amount seekbar and field,
 * tenure and FAQ lists, a tutorial card, a pager with dots and a bottom button. An included
 * common_toolbar fills slot 1 as a CommonToolbarBinding, and every other view slot except the root
 * is looked up by id. invalidateAll, executeBindings and hasPendingBindings each act on the local
 * dirty bit and then on the toolbar, so the toolbar is rebound with this screen and its pending
 * work keeps this binding pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;

public class InstantCashLockedBindingImpl extends InstantCashLockedBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 58 slots: 0 is the root layout, 1 is the included toolbar, and 2 to 57 are the
    // views found by id. The count must equal the highest index plus one and must match the count
    // passed to mapBindings.
    sIncludes = new IncludedLayouts(58);
    // Index 0 is the layout that holds the include. The toolbar's binding lands at slot 1 in place
    // of its root view.
    sIncludes.setIncludes(0, 
        new String[] {"common_toolbar"},
        new int[] {1},
        new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The order here fixes the slot numbers the private constructor casts. Adding an id means
    // shifting every later index and its cast.
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(R.id.cl_banner, 3);
    sViewsWithIds.put(R.id.img_ellipse, 4);
    sViewsWithIds.put(R.id.img_hand, 5);
    sViewsWithIds.put(R.id.cl_locked, 6);
    sViewsWithIds.put(R.id.img_lock, 7);
    sViewsWithIds.put(R.id.txt_locked, 8);
    sViewsWithIds.put(R.id.txt_instant_cash, 9);
    sViewsWithIds.put(R.id.txt_all_your_cash, 10);
    sViewsWithIds.put(R.id.barrier, 11);
    sViewsWithIds.put(R.id.img_user, 12);
    sViewsWithIds.put(R.id.txt_users, 13);
    sViewsWithIds.put(R.id.card_how_to_unlock, 14);
    sViewsWithIds.put(R.id.txt_how_unlock, 15);
    sViewsWithIds.put(R.id.txt_feature_instant_cash, 16);
    sViewsWithIds.put(R.id.card_feature_instant_cash, 17);
    sViewsWithIds.put(R.id.progress_bar_first, 18);
    sViewsWithIds.put(R.id.progress_bar_second, 19);
    sViewsWithIds.put(R.id.progress_bar_third, 20);
    sViewsWithIds.put(R.id.img_features, 21);
    sViewsWithIds.put(R.id.txt_get_loan_approved, 22);
    sViewsWithIds.put(R.id.card_cash_details, 23);
    sViewsWithIds.put(R.id.txt_all_set, 24);
    sViewsWithIds.put(R.id.txt_subtext, 25);
    sViewsWithIds.put(R.id.txt_approved_limit, 26);
    sViewsWithIds.put(R.id.txt_approved_limit_amount, 27);
    sViewsWithIds.put(R.id.txt_availing_amount, 28);
    sViewsWithIds.put(R.id.ed_availing_amount, 29);
    sViewsWithIds.put(R.id.seekbar_instant_cash, 30);
    sViewsWithIds.put(R.id.txt_first_amount, 31);
    sViewsWithIds.put(R.id.txt_second_amount, 32);
    sViewsWithIds.put(R.id.txt_third_amount, 33);
    sViewsWithIds.put(R.id.txt_fourth_amount, 34);
    sViewsWithIds.put(R.id.txt_selected_amount, 35);
    sViewsWithIds.put(R.id.txt_tenure, 36);
    sViewsWithIds.put(R.id.rv_tenure, 37);
    sViewsWithIds.put(R.id.view_line, 38);
    sViewsWithIds.put(R.id.txt_your_emi_amount, 39);
    sViewsWithIds.put(R.id.txt_amount_monthly, 40);
    sViewsWithIds.put(R.id.txt_month_interest, 41);
    sViewsWithIds.put(R.id.txt_tutorial, 42);
    sViewsWithIds.put(R.id.card_tutorial, 43);
    sViewsWithIds.put(R.id.img_tutorial_bg, 44);
    sViewsWithIds.put(R.id.img_tutorial_play, 45);
    sViewsWithIds.put(R.id.img_tutorial_hand, 46);
    sViewsWithIds.put(R.id.txt_how_to_use, 47);
    sViewsWithIds.put(R.id.img_clock, 48);
    sViewsWithIds.put(R.id.txt_minutes, 49);
    sViewsWithIds.put(R.id.txt_answer_win, 50);
    sViewsWithIds.put(R.id.vp_answer_win, 51);
    sViewsWithIds.put(R.id.dots_answer_win, 52);
    sViewsWithIds.put(R.id.txt_faq, 53);
    sViewsWithIds.put(R.id.rv_instant_cash_faq, 54);
    sViewsWithIds.put(R.id.view_divider, 55);
    sViewsWithIds.put(R.id.cl_bottom, 56);
    sViewsWithIds.put(R.id.btn_complete_application, 57);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime flags
  private long mDirtyFlags = -1L;

  public InstantCashLockedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root once and returns the 58-slot array that the private
    // constructor consumes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // The local bit is cleared under the lock, then executeBindingsOn runs the toolbar's pending
    // bindings. This layout has no expressions of its own.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if the local bit is set or the toolbar has work. The lock is released
    // before the toolbar is asked.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation. The toolbar is invalidated too, so the requested pass
        // also refreshes it.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  private InstantCashLockedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count the base class reserves. The casts follow the superclass
    // parameter order, not slot order; for example, the Barrier comes first but sits at slot 11,
    // so each index must match its entry in sViewsWithIds.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
        , (com.google.android.material.card.MaterialCardView) bindings[23]
        , (com.google.android.material.card.MaterialCardView) bindings[17]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (app.databinding.CommonToolbarBinding) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[43]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[52]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[18]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[19]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[54]
        , (androidx.recyclerview.widget.RecyclerView) bindings[37]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (android.view.View) bindings[55]
        , (android.view.View) bindings[38]
        , (androidx.viewpager2.widget.ViewPager2) bindings[51]
        , (android.webkit.WebView) bindings[2]
        );
    // Makes the toolbar binding a child of this one, so lifecycle owner changes reach it.
    this.setContainedBinding(this.toolbar);
    // Slot 0 is the outer ConstraintLayout, kept privately because the superclass takes no field
    // for it. Its tag is cleared before setRootTag ties the root to this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Ends by invalidating, so the first scheduled pass runs executeBindings and also binds the
    // toolbar.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every variable id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so no field change triggers a rebind.
    return false;
  }

}
