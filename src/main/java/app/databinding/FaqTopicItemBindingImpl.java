/*
 * Binds a FAQ topic item: a container, an icon and a label show a FaqTopicData value's title and
 * selected state. setTopic stores the value, sets dirty bit 0x1, notifies property 26 and
 * schedules a rebind. executeBindings takes and clears the bits under the lock. On 0x1 or 0x2 it
 * chooses the icon visibility, label color and container background from isSelected() and writes
 * the title. invalidateAll sets 0x2 to force the same recompute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FaqTopicItemBindingImpl extends FaqTopicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: all three views are found without ids, so each one has its tag cleared in the
        // constructor.
        sViewsWithIds = null;
    }

    public FaqTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container at 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FaqTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // The first pass runs while topic is still null, which gives the unselected look and a
        // null title.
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
    public void setTopic(@Nullable com.obdetra.android.models.FaqTopicData topic) {
        // Written outside the lock; only the dirty bit is guarded.
        this.topic = topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The topic is read after the locked swap, so several setTopic calls before one pass bind
        // only the last topic.
        com.obdetra.android.models.FaqTopicData topic = this.topic;
        int iconTopicSelectedIconGONEIconVISIBLE = 0;
        int topicSelectedLabelAndroidColorWhiteLabelAndroidColorText1 = 0;
        java.lang.String topicTitle = null;
        android.graphics.drawable.Drawable topicSelectedMboundView0AndroidDrawableShapeRectangleFaqTealMboundView0AndroidDrawableShapeRectangleFaqTransparent = null;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean topicSelected = false;

            // A null topic leaves topicSelected false and the title null, so the item renders like
            // an unselected one.
            if (topic != null) {
                topicSelected = topic.isSelected();
                topicTitle = topic.getTitle();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(topicSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // Selected gives a VISIBLE icon, label color R.color.white and background
                // shape_rectangle_faq_teal; unselected gives a GONE icon, R.color.text_1 and
                // shape_rectangle_faq_transparent.
                iconTopicSelectedIconGONEIconVISIBLE = ((topicSelected) ? (View.VISIBLE) : (View.GONE));
                // getColorFromResource resolves the color through the label's context, so the
                // stored value is a color int, not the resource id.
                topicSelectedLabelAndroidColorWhiteLabelAndroidColorText1 = getColorFromResource(this.label, (topicSelected) ? (com.obdetra.android.R.color.white) : (com.obdetra.android.R.color.text_1));
                // The drawable is loaded through AppCompatResources with the container's context
                // on every pass in which either bit is set.
                topicSelectedMboundView0AndroidDrawableShapeRectangleFaqTealMboundView0AndroidDrawableShapeRectangleFaqTransparent = ((topicSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), com.obdetra.android.R.drawable.shape_rectangle_faq_teal)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), com.obdetra.android.R.drawable.shape_rectangle_faq_transparent)));
        }
        // All four view updates are applied together, so within one pass the background, icon and
        // label color agree on the selected state.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, topicSelectedMboundView0AndroidDrawableShapeRectangleFaqTealMboundView0AndroidDrawableShapeRectangleFaqTransparent);
            this.icon.setVisibility(iconTopicSelectedIconGONEIconVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, topicTitle);
            this.label.setTextColor(topicSelectedLabelAndroidColorWhiteLabelAndroidColorText1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so the topic can only be supplied through setTopic.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a change to isSelected() on the same topic object shows
     * only after another setTopic or invalidateAll call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
