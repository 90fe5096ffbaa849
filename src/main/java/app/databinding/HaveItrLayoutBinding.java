/*
 * Binds the have_itr_layout layout: a ChipGroup with two chips, an overlay image, three Material
 * text views and a constraint-layout root. The static inflate methods create the binding from that
 * layout through the data-binding base class and cast the result. Callers work on the public final
 * fields directly, for example setting text on tvGreet or checking a chip.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdetra.android.R;

public abstract class HaveItrLayoutBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;
    @androidx.annotation.NonNull
    public final com.google.android.material.chip.Chip chipFirst;
    @androidx.annotation.NonNull
    public final com.google.android.material.chip.Chip chipSecond;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgOverlay;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView tvCaption;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView tvGreet;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView textValue;

    /**
     * Three parameters are renamed when stored: imageView becomes imgOverlay, textTitle becomes
     * tvCaption and textSubtitle becomes tvGreet. Because textTitle, textSubtitle and textValue
     * share one type, the compiler cannot catch a swapped argument. Their order here alone decides
     * which view each field points to.
     */
    protected HaveItrLayoutBinding(Object bindingComponent, View root,
                                   int localFieldCount, com.google.android.material.chip.ChipGroup chipGroup, com.google.android.material.chip.Chip chipFirst,
                                   com.google.android.material.chip.Chip chipSecond, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                   androidx.appcompat.widget.AppCompatImageView imageView, com.google.android.material.textview.MaterialTextView textTitle,
                                   com.google.android.material.textview.MaterialTextView textSubtitle,
                                   com.google.android.material.textview.MaterialTextView textValue) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.rootLayout = rootLayout;
        this.imgOverlay = imageView;
        this.tvCaption = textTitle;
        this.tvGreet = textSubtitle;
        this.textValue = textValue;
    }

    @androidx.annotation.NonNull
    public static HaveItrLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HaveItrLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only while R.layout.have_itr_layout produces a binding of this class.
        return ((HaveItrLayoutBinding) inflateInternal(inflater, R.layout.have_itr_layout, root, attachToRoot, bindingComponent));
    }
}
