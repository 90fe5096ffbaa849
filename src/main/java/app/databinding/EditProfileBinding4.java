/*
 * Holds the views of an edit profile screen along with one data variable, an EditProfileDetails
 * object. The class has no inflate methods, so it declares only the shape that a concrete subclass
 * fills. The constructor stores a view reference for each field. setDetails is left abstract, and
 * a subclass implements it to take in the details object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.EditProfileDetails;

public abstract class EditProfileBinding4 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final Group groupContent;

    @NonNull
    public final AppCompatImageView imageOverlay;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView txtEditEmailAddress;

    @NonNull
    public final AppCompatTextView txtEditMobileNumber;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final View view;
    /**
     * Not set by the constructor, so it stays null until a subclass assigns it, presumably in
     * setDetails.
     */
    protected EditProfileDetails details;
    /**
     * The group, overlay image and text views are taken in a fixed order, and each is stored in a
     * final field.
     */
    protected EditProfileBinding4(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final ConstraintLayout layoutRoot,
                                  final Group groupContent, final AppCompatImageView imageOverlay, final AppCompatTextView titleText,
                                  final AppCompatTextView subtitleText, final AppCompatTextView timerText,
                                  final AppCompatTextView resendText, final AppCompatTextView errorText,
                                  final AppCompatTextView labelText, final AppCompatTextView valueText,
                                  final AppCompatTextView hintText, final View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.groupContent = groupContent;
        this.imageOverlay = imageOverlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The edit email and edit mobile text fields receive the arguments passed in the timerText
        // and resendText positions, so callers building this binding must pass views in that
        // order.
        this.txtEditEmailAddress = timerText;
        this.txtEditMobileNumber = resendText;
        this.errorText = errorText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        // The overlay view is stored under the field name view, not overlayView.
        this.view = overlayView;
    }

    /**
     * Declared without a body, so every concrete subclass must supply how a details object is
     * applied.
     */
    public abstract void setDetails(EditProfileDetails details);
}
