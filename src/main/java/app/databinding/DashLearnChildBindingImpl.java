/*
 * Binds one BlogsDetail to a card made of a root ConstraintLayout, an image and a title text.
 * setBlogsDetail stores the object, sets a dirty bit and asks for a rebind. executeBindings later
 * reads the title and image URL and writes them into the views. The dirtyFlags field is guarded by
 * a lock on this and is the only state that the setter, invalidateAll, hasPendingBindings and
 * executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.models.responses.BlogsDetail;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.ViewBindingsKt;

public class DashLearnChildBindingImpl extends DashLearnChildBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Bit 0x1 means blogsDetail changed and bit 0x2 means a full rebind was asked for. The
     * constructor replaces this start value with 0x2 through invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull

    private final ShapeableImageView imageView;

    public DashLearnChildBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor reads by index: 0 is
        // the root, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private DashLearnChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ShapeableImageView) bindings[1];
        this.imageView.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBlogsDetail(@Nullable BlogsDetail blogsDetail) {
        this.blogsDetail = blogsDetail;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when the
            // setter runs before the pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit on the fresh zero and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String blogsDetailImgUrl = null;
        String blogsDetailTitle = null;
        BlogsDetail blogsDetail = this.blogsDetail;

        // Either bit leads to the read. For example, flags 0x2 after construction with blogsDetail
        // still null leave both strings null, and those nulls are still written to the views
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



            if (blogsDetail != null) {
                blogsDetailTitle = blogsDetail.getTitle();
                blogsDetailImgUrl = blogsDetail.getImgUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImageUrl(this.imageView, blogsDetailImgUrl);
            TextViewBindingAdapter.setText(this.textTitle, blogsDetailTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The 0x2 bit alone is enough because executeBindings
            // tests both bits together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are not accepted by numeric id, so blogsDetail can only be set through
        // setBlogsDetail.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
