/*
 * Connects a checkout-completion fragment layout to its views. Five text labels show strings read
 * from a CheckoutViewModel, an included toolbar layout has its own binding, and 59 more views are
 * plain references. setViewModel stores the model and sets bit 0x2; invalidateAll sets bit 0x4 and
 * invalidates the toolbar. requestRebind leads to executeBindings, which copies and clears the
 * flags, reads the five getters when either bit is set, and writes the values through
 * TextViewBindingAdapter. The toolbar binding is invalidated, checked and executed together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.R;
import com.obdetra.android.viewmodels.CheckoutViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class FragmentCheckoutCompleteBindingImpl extends FragmentCheckoutCompleteBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to all 66 slots. The root (slot 0) has one include of common_toolbar, and its binding
    // goes to slot 6.
    sIncludes = new IncludedLayouts(66);
    sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{6}, new int[]{R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 7 because slot 0 is the root, slots 1 to 5 are the bound labels found by
    // their tags, and slot 6 is the toolbar include.
    sViewsWithIds.put(com.razorpay.R.id.scroll_view, 7);
    sViewsWithIds.put(R.id.card_instant_cash_process, 8);
    sViewsWithIds.put(R.id.cl_process, 9);
    sViewsWithIds.put(R.id.cl_top, 10);
    sViewsWithIds.put(R.id.img_instant_cash, 11);
    sViewsWithIds.put(R.id.txt_loan_process_status, 12);
    sViewsWithIds.put(R.id.txt_loan_amount, 13);
    sViewsWithIds.put(R.id.clTransferTo, 14);
    sViewsWithIds.put(R.id.tvTransfer, 15);
    sViewsWithIds.put(R.id.txt_sub_header, 16);
    sViewsWithIds.put(R.id.barrier, 17);
    sViewsWithIds.put(R.id.guideline, 18);
    sViewsWithIds.put(R.id.img_tick_started, 19);
    sViewsWithIds.put(R.id.txt_started, 20);
    sViewsWithIds.put(R.id.view_line_started, 21);
    sViewsWithIds.put(R.id.img_tick_process, 22);
    sViewsWithIds.put(R.id.txt_process, 23);
    sViewsWithIds.put(R.id.view_line_process, 24);
    sViewsWithIds.put(R.id.img_tick_complete, 25);
    sViewsWithIds.put(R.id.txt_completed, 26);
    sViewsWithIds.put(R.id.img_fail, 27);
    sViewsWithIds.put(R.id.txt_fail_title, 28);
    sViewsWithIds.put(R.id.txt_fail_msg, 29);
    sViewsWithIds.put(R.id.txt_timer, 30);
    sViewsWithIds.put(R.id.txt_first_emi_title, 31);
    sViewsWithIds.put(R.id.txt_first_emi_date, 32);
    sViewsWithIds.put(R.id.view_line, 33);
    sViewsWithIds.put(R.id.txt_emi_title, 34);
    sViewsWithIds.put(R.id.txt_emi_amount, 35);
    sViewsWithIds.put(R.id.view_line3, 36);
    sViewsWithIds.put(R.id.group_completed_layout, 37);
    sViewsWithIds.put(R.id.txt_order_id_label, 38);
    sViewsWithIds.put(R.id.tpLine1, 39);
    sViewsWithIds.put(R.id.txt_loan_id_label, 40);
    sViewsWithIds.put(R.id.tpLine2, 41);
    sViewsWithIds.put(R.id.txt_paid_to_label, 42);
    sViewsWithIds.put(R.id.tpLine3, 43);
    sViewsWithIds.put(R.id.txt_product_label, 44);
    sViewsWithIds.put(R.id.tpLine4, 45);
    sViewsWithIds.put(R.id.tvTPLenderLabel, 46);
    sViewsWithIds.put(R.id.tvDownPaymentAmount, 47);
    sViewsWithIds.put(R.id.cvTPFooter, 48);
    sViewsWithIds.put(R.id.tvTPQuestion, 49);
    sViewsWithIds.put(R.id.tvTPFooter, 50);
    sViewsWithIds.put(R.id.third_party_group_completed_layout, 51);
    sViewsWithIds.put(R.id.group_processing_layout, 52);
    sViewsWithIds.put(R.id.group_down_payment_item, 53);
    sViewsWithIds.put(R.id.group_payment_failed_item, 54);
    sViewsWithIds.put(R.id.card_payment_status, 55);
    sViewsWithIds.put(R.id.txt_basics_payment_status, 56);
    sViewsWithIds.put(R.id.rv_payment_status, 57);
    sViewsWithIds.put(R.id.rv_auto_debit, 58);
    sViewsWithIds.put(R.id.card_instant_cash_completed, 59);
    sViewsWithIds.put(R.id.txt_refer_right, 60);
    sViewsWithIds.put(R.id.txt_follow_simple, 61);
    sViewsWithIds.put(R.id.txt_refer_now, 62);
    sViewsWithIds.put(R.id.barrier_image, 63);
    sViewsWithIds.put(R.id.img_art_board, 64);
    sViewsWithIds.put(R.id.btnOkay, 65);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x2 marks a new view model and bit 0x4 a full invalidation. The starting value -1L counts
   * as every bit dirty.
   */
  private long dirtyFlags = -1L;

  public FragmentCheckoutCompleteBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
  }

  @Override
  public void setViewModel(CheckoutViewModel viewModel) {
    // The field is written before the flag bit is raised, so the pass that sees the bit reads the
    // new model.
    this.viewModel = viewModel;
    synchronized (this) {
        dirtyFlags |= 0x2L;
    }
    // Notifies property-change listeners with id 25, then asks for executeBindings to be
    // scheduled.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied to a local and cleared under the lock. A bit set after the copy stays
    // for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so all five getters use the same model even if setViewModel replaces
    // it during the pass.
    CheckoutViewModel viewModel = this.viewModel;

    java.lang.String viewModelOrderDate = null;
    java.lang.String viewModelTenureLabel = null;
    java.lang.String viewModelOrderType = null;
    java.lang.String viewModelSchoolName = null;
    java.lang.String viewModelAccountNumber = null;

    // 0x6L covers both the view-model bit and the invalidation bit. After construction the flags
    // are 0x4, and a setViewModel call raises them to 0x6; since 0x4 & 0x6 and 0x6 & 0x6 are both
    // nonzero, the getters run in either case.
    if ((dirtyFlags & 0x6L) != 0) {



      // With a null view model, the five strings stay null and the labels are set with null.
      if (viewModel != null) {
        // read viewModel.orderDate
        viewModelOrderDate = viewModel.getOrderDate();
        // read viewModel.tenureLabel
        viewModelTenureLabel = viewModel.getTenureLabel();
        // read viewModel.orderType
        viewModelOrderType = viewModel.getOrderType();
        // read viewModel.schoolName
        viewModelSchoolName = viewModel.getSchoolName();
        // read viewModel.accountNumber
        viewModelAccountNumber = viewModel.getAccountNumber();
      }
    }
    // Uses the same mask, so the labels are rewritten only after the model was set or everything
    // was invalidated. Otherwise they keep their current text.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.labelSubtitle, viewModelAccountNumber);
      TextViewBindingAdapter.setText(this.labelDate, viewModelTenureLabel);
      TextViewBindingAdapter.setText(this.labelNote, viewModelOrderDate);
      TextViewBindingAdapter.setText(this.labelId, viewModelOrderType);
      TextViewBindingAdapter.setText(this.labelBank, viewModelSchoolName);
    }
    // Runs outside the mask check, so the toolbar's pending bindings execute on every pass of this
    // binding.
    ViewDataBinding.executeBindingsOn(cardToolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // This binding also counts as pending while the included toolbar has bindings left to execute.
    if (cardToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending 0x2 bit; 0x4 alone already passes the 0x6 mask, so the labels are
        // still refreshed. The toolbar is invalidated as well.
        dirtyFlags = 0x4L;
    }
    cardToolbar.invalidateAll();
    requestRebind();
  }

  private FragmentCheckoutCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is passed to the base class. The arguments follow the superclass
    // constructor's order, so slot 17 is passed first and slot 6, the toolbar binding, seventh.
    super(bindingComponent, root, 1
        , (Barrier) bindings[17]
        , (Barrier) bindings[63]
        , (MaterialButton) bindings[65]
        , (MaterialCardView) bindings[59]
        , (MaterialCardView) bindings[8]
        , (MaterialCardView) bindings[55]
        , (CommonToolbarBinding) bindings[6]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[14]
        , (MaterialCardView) bindings[48]
        , (Group) bindings[37]
        , (Group) bindings[53]
        , (Group) bindings[54]
        , (Group) bindings[52]
        , (Guideline) bindings[18]
        , (AppCompatImageView) bindings[64]
        , (AppCompatImageView) bindings[27]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[25]
        , (AppCompatImageView) bindings[22]
        , (AppCompatImageView) bindings[19]
        , (RecyclerView) bindings[58]
        , (RecyclerView) bindings[57]
        , (ScrollView) bindings[7]
        , (Group) bindings[51]
        , (View) bindings[39]
        , (View) bindings[41]
        , (View) bindings[43]
        , (View) bindings[45]
        , (AppCompatTextView) bindings[47]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[50]
        , (AppCompatTextView) bindings[46]
        , (AppCompatTextView) bindings[49]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[56]
        , (AppCompatTextView) bindings[26]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[35]
        , (AppCompatTextView) bindings[34]
        , (AppCompatTextView) bindings[29]
        , (AppCompatTextView) bindings[28]
        , (AppCompatTextView) bindings[32]
        , (AppCompatTextView) bindings[31]
        , (AppCompatTextView) bindings[61]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[40]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[38]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[42]
        , (AppCompatTextView) bindings[23]
        , (AppCompatTextView) bindings[44]
        , (AppCompatTextView) bindings[62]
        , (AppCompatTextView) bindings[60]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[30]
        , (View) bindings[33]
        , (View) bindings[36]
        , (View) bindings[24]
        , (View) bindings[21]
        );
    // Makes this binding the toolbar's container, so its rebind requests go through this one. It
    // needs cardToolbar, which super has just assigned.
    this.setContainedBinding(cardToolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The five labels were found through their binding tags, so those tags are cleared now that
    // the fields hold the views.
    this.labelSubtitle.setTag(null);
    this.labelDate.setTag(null);
    this.labelNote.setTag(null);
    this.labelId.setTag(null);
    this.labelBank.setTag(null);
    setRootTag(root);
    // Sets bit 0x4, so the first executeBindings fills the labels even if no view model is ever
    // set; in that case they receive null.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is rejected, so the view model can only be supplied through setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field changes are handled, so none of them causes a rebind.
    return false;
  }
}
