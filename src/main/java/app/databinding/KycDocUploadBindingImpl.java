/*
 * Binds a layout and fills four of its text views from a single docType string. setDocType stores
 * the value, sets bit 0 of mDirtyFlags and requests a rebind; invalidateAll sets bit 1 instead.
 * executeBindings takes and clears the flags under the instance lock. If either bit was set, it
 * formats four string resources with docType and writes each result into a text view. Slots 1 to 4
 * hold those text views, which are located by tag rather than through the id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class KycDocUploadBindingImpl extends KycDocUploadBinding {


    /**
     * There are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 5 to 27 come from ids. Slot 0 is the root, and slots 1 to 4 are the bound text
        // views, located by their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvGreet, 5);

        viewsWithIds.put(R.id.nsvForQuestion, 6);

        viewsWithIds.put(R.id.clToAnimate, 7);

        viewsWithIds.put(R.id.tvCaption, 8);

        viewsWithIds.put(R.id.cvInput, 9);

        viewsWithIds.put(R.id.stroke, 10);

        viewsWithIds.put(R.id.selectionView, 11);

        viewsWithIds.put(R.id.uploadView1, 12);

        viewsWithIds.put(R.id.viewUpload1, 13);

        viewsWithIds.put(R.id.tvUpload1, 14);

        viewsWithIds.put(R.id.ivDocFront, 15);

        viewsWithIds.put(R.id.ivDeleteFront, 16);

        viewsWithIds.put(R.id.uploadView2, 17);

        viewsWithIds.put(R.id.viewUpload2, 18);

        viewsWithIds.put(R.id.tvUpload2, 19);

        viewsWithIds.put(R.id.ivDocBack, 20);

        viewsWithIds.put(R.id.ivDeleteBack, 21);

        viewsWithIds.put(R.id.tvError, 22);

        viewsWithIds.put(R.id.ilDocId, 23);

        viewsWithIds.put(R.id.etDocId, 24);

        viewsWithIds.put(R.id.ilDocExpDate, 25);

        viewsWithIds.put(R.id.etDocExpDate, 26);

        viewsWithIds.put(R.id.btnConfirm, 27);

    }


    @NonNull

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;


    public KycDocUploadBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        // The 28 slots cover indices 0 through 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));

    }

    @Override

    public void setDocType(String docType) {

        // The field is written before the flag is set, so the next pass reads the latest value
        // assigned before it runs.
        this.docType = docType;

        synchronized (this) {

            // Using OR keeps bit 1 intact if a full invalidation is already pending.
            mDirtyFlags |= 0x1L;

        }

        // Notifies property-change listeners before the rebind is scheduled.
        notifyPropertyChanged(8);

        // Schedules a pass instead of updating the views directly.
        super.requestRebind();

    }


    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Snapshot and reset happen together under the lock, so a setDocType arriving after
            // this point sets the flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        // Read once into a local so all four texts use the same value.
        final String docType = this.docType;

        String uploadDocBackText = null;
        String provideDocText = null;
        String uploadDocText = null;
        String uploadDocFrontText = null;

        // bit 0: docType changed, bit 1: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {

            // Each string is formatted from the resources of one of the views. For example, with
            // docType "PAN" and a pattern such as "Upload %s back", this gives "Upload PAN back".
            // A null docType is formatted as the text "null".
            uploadDocBackText = String.format(titleText.getResources().getString(R.string.upload_doc_back), docType);

            provideDocText = String.format(backLabel.getResources().getString(R.string.provide_doc), docType);

            uploadDocText = String.format(docLabel.getResources().getString(R.string.upload_doc), docType);

            uploadDocFrontText = String.format(uploadLabel.getResources().getString(R.string.upload_doc_front), docType);

        }

        // Uses the same mask as above, so the views are written only when the strings were just
        // built; otherwise the locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each view receives the string built from its own resources above: titleText gets the
            // back text, uploadLabel the front text, backLabel the provide text and docLabel the
            // upload text.
            TextViewBindingAdapter.setText(this.titleText, uploadDocBackText);


            TextViewBindingAdapter.setText(this.uploadLabel, uploadDocFrontText);


            TextViewBindingAdapter.setText(this.backLabel, provideDocText);


            TextViewBindingAdapter.setText(this.docLabel, uploadDocText);

        }

    }


    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            return mDirtyFlags != 0;

        }

    }


    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Sets only bit 1, which replaces any pending bit 0. The 0x3 mask in executeBindings
            // still matches it, so a full pass reformats all four texts.
            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }


    private KycDocUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the base constructor's parameter order; slots 1 to 4 are the text views
        // that executeBindings writes.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[27]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (TextInputEditText) bindings[26]
                , (TextInputEditText) bindings[24]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[23]
                , (ImageView) bindings[21]
                , (ImageView) bindings[16]
                , (ShapeableImageView) bindings[20]
                , (ShapeableImageView) bindings[15]
                , (NestedScrollView) bindings[6]
                , (ConstraintLayout) bindings[11]
                , (View) bindings[10]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[22]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[19]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[18]

        );


        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);


        // Clears the tags that marked the four bound text views during mapBindings.
        this.titleText.setTag(null);


        this.uploadLabel.setTag(null);


        this.backLabel.setTag(null);


        this.docLabel.setTag(null);

        setRootTag(root);

        // Sets bit 1 and queues the first pass, so the four texts are formatted once even if
        // setDocType is never called.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
