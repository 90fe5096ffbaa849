/*
 * Gives typed access to five views of the activity_faq layout and creates that layout through the
 * data binding library. A concrete subclass calls the protected constructor with views already
 * located in the inflated tree. The static inflate entry point goes through inflateInternal to
 * ViewDataBinding, which inflates the layout and returns that subclass typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityFaqBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardContainer;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final RecyclerView questionList;

    @NonNull
    public final RecyclerView answerList;

    @NonNull
    public final AppCompatTextView titleLabel;

    /**
     * constructor (called by child classes)
     */
    protected ActivityFaqBinding(Object bindingComponent, View root, int localFieldCount,
                                 MaterialCardView cardContainer, AppCompatImageView imageIcon,
                                 RecyclerView questionList, RecyclerView answerList,
                                 AppCompatTextView titleLabel) {
        // The superclass is set up first with the root and local field count. Every field is
        // final, so each view reference is fixed once here and never replaced.
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.imageIcon = imageIcon;
        this.questionList = questionList;
        this.answerList = answerList;
        this.titleLabel = titleLabel;
    }


    /**
     * inflate
     * @param inflater inflater
     * @return ActivityFaqBinding
     */
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component; callers that need another component call
        // inflateInternal directly.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal
     * @param inflater inflater
     * @param component component
     * @return ActivityFaqBinding
     */
    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                     Object component) {
        // Parent is null and attachToRoot is false, so the view comes back detached and without
        // parent layout params; the caller must place it, for example with setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq, null, false, component);
    }
}
