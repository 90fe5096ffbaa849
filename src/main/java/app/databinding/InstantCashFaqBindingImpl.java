/*
 * Shows one FAQ entry as a card that changes with the entry's selected state. The card color
 * switches between two color resources and a text view switches between visible and gone. The
 * bound InstantCashFaqData is read from the superclass field faq. executeBindings snapshots and
 * clears the dirty flags, reads the question, answer and selected state once, and writes to the
 * card and the two text views when either of bits 0x1 and 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.R;

public class InstantCashFaqBindingImpl extends InstantCashFaqBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the arrow image is found by id, at slot 4. The root, the card and the two texts at
        // slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.img_arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    private long mDirtyFlags = -1L;

    public InstantCashFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }
    private InstantCashFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Root and card are kept as private fields because the superclass constructor receives
        // only the arrow and the two text views.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.questionText.setTag(null);
        this.answerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Flags are copied and zeroed under the lock, so an invalidate that arrives during this
        // pass schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String faqQuestion = null;
        com.obdetra.android.models.InstantCashFaqData faqData = faq;
        boolean faqDataSelected = false;
        int cardViewColor = 0;
        java.lang.String faqDataAnswer = null;
        int answerTextVisibility = 0;

        // The 0x3 mask includes the 0x2 bit that invalidateAll sets, so every invalidation
        // recomputes the values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry, selected stays false and both texts stay null, so the card
                // gets the white color and the toggled view is gone.
                if (faqData != null) {
                    // read faq.question
                    faqQuestion = faqData.getQuestion();
                    // read faq.answer
                    faqDataAnswer = faqData.getAnswer();
                    // read faq.selected
                    faqDataSelected = faqData.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(faqDataSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.getColorFromResource(cardView, faq.selected ? @color/background_1 : @color/white)
                cardViewColor = ViewDataBinding.getColorFromResource(cardView, faqDataSelected ? R.color.background_1 : R.color.white);
                // read faq.selected ? View.VISIBLE : View.GONE
                answerTextVisibility = ((faqDataSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: selected true gives the background_1 color and VISIBLE; selected false gives
        // white and GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardView.setCardBackgroundColor(cardViewColor);
            TextViewBindingAdapter.setText(this.questionText, faqDataAnswer);
            this.questionText.setVisibility(answerTextVisibility);
            TextViewBindingAdapter.setText(this.answerText, faqQuestion);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so any variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
