/*
 * Holds the inflated voice-bot bottom sheet and exposes its container, an action button, three
 * nested ConstraintLayouts, a Lottie animation view, three TextViews and a drag handle. The
 * constructor writes each final field once, and it stores one button argument in two fields.
 * inflate passes the default binding component to inflateWithComponent, which inflates the sheet
 * without a parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class VoiceBotSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton actionButton;

    /** The view with id actionButton, under the name the sheet uses. */
    @NonNull
    public final MaterialButton btnRetry;

    @NonNull
    public final ConstraintLayout clError;

    @NonNull
    public final ConstraintLayout clSpeak;

    @NonNull
    public final ConstraintLayout animationLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View dragHandle;

    /**
     * Three ConstraintLayout parameters bind by position. sheetLayout is stored as clError,
     * contentLayout as clSpeak, and animationLayout under its own name, so swapping two of them
     * compiles but changes which view each field points to.
     */
    protected VoiceBotSheetBinding(Object bindingComponent, View root, int localFieldCount,
                                   ConstraintLayout container,
                                   MaterialButton actionButton,
                                   ConstraintLayout sheetLayout,
                                   ConstraintLayout contentLayout,
                                   ConstraintLayout animationLayout,
                                   LottieAnimationView animationView,
                                   TextView titleText,
                                   TextView messageText,
                                   TextView captionText,
                                   View dragHandle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        // actionButton and btnRetry point to the same MaterialButton. A listener, text or
        // visibility set through one field is seen through the other, and setting a click listener
        // through both leaves only the last one active.
        this.actionButton = actionButton;
        this.btnRetry = actionButton;
        this.clError = sheetLayout;
        this.clSpeak = contentLayout;
        this.animationLayout = animationLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.captionText = captionText;
        this.dragHandle = dragHandle;
    }

    @NonNull
    public static VoiceBotSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VoiceBotSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            Object bindingComponent) {
        // The sheet is inflated detached, because the parent is null and attach is false. The
        // caller attaches the root, and a binding of the wrong type fails the cast.
        return (VoiceBotSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_voice_bot, null, false, bindingComponent);
    }

}
