/*
 * Connects a repayment fragment layout to its views; the layout has no binding expressions or
 * variables. The public constructor has mapBindings walk the inflated tree and fill 52 slots: slot
 * 0 is the root and slots 1 to 51 are the ids registered below. The private constructor casts each
 * slot to the type its superclass field expects. The other methods keep one dirty flag so the
 * framework can tell whether a rebind is still scheduled. executeBindings only clears that flag,
 * because no view takes a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class FragmentCcRepaymentTransferViaOtherAppBindingImpl extends FragmentCcRepaymentTransferViaOtherAppBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers come from this map. An id missing from the inflated tree leaves its slot null,
   * and the private constructor then passes null to the superclass for it.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids are written with the fully qualified R class because that R is not imported in this
    // file.
    sViewsWithIds.put(com.obdetra.android.R.id.card_toolbar, 1);
    sViewsWithIds.put(com.obdetra.android.R.id.img_back, 2);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_title, 3);
    sViewsWithIds.put(com.obdetra.android.R.id.cvRepaymentAmount, 4);
    sViewsWithIds.put(com.obdetra.android.R.id.tvHeader, 5);
    sViewsWithIds.put(com.obdetra.android.R.id.tvRepaymentAmount, 6);
    sViewsWithIds.put(com.obdetra.android.R.id.tvPrepayMsg, 7);
    sViewsWithIds.put(com.obdetra.android.R.id.clSavedOptions, 8);
    sViewsWithIds.put(com.obdetra.android.R.id.view_save_details, 9);
    sViewsWithIds.put(com.obdetra.android.R.id.tvSavedDetails, 10);
    sViewsWithIds.put(com.obdetra.android.R.id.viewDivider1, 11);
    sViewsWithIds.put(com.obdetra.android.R.id.tvDetails, 12);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle1, 13);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle1Value, 14);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle2, 15);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle2Value, 16);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle3, 17);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle3Value, 18);
    sViewsWithIds.put(com.obdetra.android.R.id.ivCopy, 19);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle4, 20);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle4Value, 21);
    sViewsWithIds.put(com.obdetra.android.R.id.ivIfscCopy, 22);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle5, 23);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle5Value, 24);
    sViewsWithIds.put(com.obdetra.android.R.id.viewDivider2, 25);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTransferHead, 26);
    sViewsWithIds.put(com.obdetra.android.R.id.imgFirstStep, 27);
    sViewsWithIds.put(com.obdetra.android.R.id.viewFirstDash, 28);
    sViewsWithIds.put(com.obdetra.android.R.id.imgSecondStep, 29);
    sViewsWithIds.put(com.obdetra.android.R.id.viewSecondDash, 30);
    sViewsWithIds.put(com.obdetra.android.R.id.imgThirdStep, 31);
    sViewsWithIds.put(com.obdetra.android.R.id.viewThirdDash, 32);
    sViewsWithIds.put(com.obdetra.android.R.id.tvFirstStep, 33);
    sViewsWithIds.put(com.obdetra.android.R.id.tvSecondStep, 34);
    sViewsWithIds.put(com.obdetra.android.R.id.tvThirdStep, 35);
    sViewsWithIds.put(com.obdetra.android.R.id.tvFirstStepDesc, 36);
    sViewsWithIds.put(com.obdetra.android.R.id.tvSecondStepDesc, 37);
    sViewsWithIds.put(com.obdetra.android.R.id.tvThirdStepDesc, 38);
    sViewsWithIds.put(com.obdetra.android.R.id.clOtherOption, 39);
    sViewsWithIds.put(com.obdetra.android.R.id.viewOtherOptions, 40);
    sViewsWithIds.put(com.obdetra.android.R.id.tvOtherOptions, 41);
    sViewsWithIds.put(com.obdetra.android.R.id.img1, 42);
    sViewsWithIds.put(com.obdetra.android.R.id.tv1, 43);
    sViewsWithIds.put(com.obdetra.android.R.id.img2, 44);
    sViewsWithIds.put(com.obdetra.android.R.id.tv2, 45);
    sViewsWithIds.put(com.obdetra.android.R.id.img3, 46);
    sViewsWithIds.put(com.obdetra.android.R.id.tv3, 47);
    sViewsWithIds.put(com.obdetra.android.R.id.img4, 48);
    sViewsWithIds.put(com.obdetra.android.R.id.tv4, 49);
    sViewsWithIds.put(com.obdetra.android.R.id.img5, 50);
    sViewsWithIds.put(com.obdetra.android.R.id.tv5, 51);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1L marks every bit dirty, so hasPendingBindings would return true even before invalidateAll
   * assigns 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentCcRepaymentTransferViaOtherAppBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 52 must be one more than the highest slot in sViewsWithIds (51), because mapBindings
    // sizes the array from it and slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Guarded by the same monitor as the other flag methods, so reads and writes of this long
      // are never split across threads.
      mDirtyFlags = 0;
    }
	}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1L.
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty. requestRebind then asks the framework to schedule
        // executeBindings, which clears the flag again.
        mDirtyFlags = 1;
    }
    requestRebind();
	}

  private FragmentCcRepaymentTransferViaOtherAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
    // order, not slot order: bindings[1] comes first and bindings[39] second. Adding or moving a
    // view means changing the map, the slot count and this list together.
    super(bindingComponent, root, 0
      , (MaterialCardView) bindings[1]
      , (ConstraintLayout) bindings[39]
      , (ConstraintLayout) bindings[8]
      , (MaterialCardView) bindings[4]
      , (AppCompatImageView) bindings[42]
      , (AppCompatImageView) bindings[44]
      , (AppCompatImageView) bindings[46]
      , (AppCompatImageView) bindings[48]
      , (AppCompatImageView) bindings[50]
      , (AppCompatImageView) bindings[2]
      , (MaterialTextView) bindings[27]
      , (MaterialTextView) bindings[29]
      , (MaterialTextView) bindings[31]
      , (AppCompatImageView) bindings[19]
      , (AppCompatImageView) bindings[22]
      , (AppCompatTextView) bindings[43]
      , (AppCompatTextView) bindings[45]
      , (AppCompatTextView) bindings[47]
      , (AppCompatTextView) bindings[49]
      , (AppCompatTextView) bindings[51]
      , (AppCompatTextView) bindings[12]
      , (AppCompatTextView) bindings[33]
      , (AppCompatTextView) bindings[36]
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[41]
      , (AppCompatTextView) bindings[7]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[34]
      , (AppCompatTextView) bindings[37]
      , (AppCompatTextView) bindings[35]
      , (AppCompatTextView) bindings[38]
      , (AppCompatTextView) bindings[13]
      , (AppCompatTextView) bindings[14]
      , (AppCompatTextView) bindings[15]
      , (AppCompatTextView) bindings[16]
      , (AppCompatTextView) bindings[17]
      , (AppCompatTextView) bindings[18]
      , (AppCompatTextView) bindings[20]
      , (AppCompatTextView) bindings[21]
      , (AppCompatTextView) bindings[23]
      , (AppCompatTextView) bindings[24]
      , (AppCompatTextView) bindings[26]
      , (AppCompatTextView) bindings[3]
      , (View) bindings[11]
      , (View) bindings[25]
      , (View) bindings[28]
      , (ConstraintLayout) bindings[40]
      , (ConstraintLayout) bindings[9]
      , (View) bindings[30]
      , (View) bindings[32]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag was only needed by mapBindings and is cleared here. setRootTag then
    // stores this binding on the root view so it can be found from there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so no id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change ever triggers a rebind.
    return false;
  }
}
