/*
 * Holds typed references to the views of the FAQ topic row in R.layout.item_faq_topic, together
 * with the FaqTopicData it shows. The three-argument inflate passes the default binding component
 * to the four-argument one, which casts whatever inflateInternal returns to this type. A concrete
 * subclass supplies setTopic, and getTopic only reads back the protected topic field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.FaqTopicData;

public abstract class FaqTopicItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

  /** The same view as container, under the name the screens use. */
  @NonNull
  public final ConstraintLayout clMain;
    
    @NonNull
    public final AppCompatImageView icon;
    
    @NonNull
    public final AppCompatTextView label;
    
    /**
     * This class never assigns this field, so getTopic returns null until a subclass stores a
     * value here.
     */
    protected FaqTopicData topic;
    
    protected FaqTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, AppCompatImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // Both fields point to one object, so a listener or padding set through either name lands
        // on the same root view.
        this.clMain = container;
        this.icon = icon;
        this.label = label;
    }
    
    public abstract void setTopic(FaqTopicData topic);

    public FaqTopicData getTopic() {
        return topic;
    }
    
    @NonNull
    public static FaqTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static FaqTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // subclass of this type.
        return (FaqTopicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_faq_topic, root, attachToRoot, component);
    }
}
