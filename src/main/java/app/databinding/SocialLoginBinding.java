/*
 * Binds the social login screen's views and inflates R.layout.fragment_social_login through data
 * binding. The constructor stores the button, animation, image, four text views and a constraint
 * layout. Two of them are also exposed under a second name, so each pair refers to one view
 * object. The three-argument inflate fills in the default binding component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SocialLoginBinding extends ViewDataBinding {

    public final LottieAnimationView animation;
    public final ImageView imageView;
    public final MaterialButton btnTextCta;
    /**
     * Holds the ConstraintLayout passed as the root argument. This is separate from the _root view
     * given to the base class, whose getRoot() returns that view instead.
     */
    public final ConstraintLayout root;
    public final MaterialTextView textView;
    public final MaterialTextView txt1;
    public final MaterialTextView txt2;
    public final MaterialTextView txt3;
    /** The social login screen's names for the Google button (root) and the banner (animation). */
    public final ConstraintLayout viewGoogleLogin;
    /**
     * Assigned the same object as animation; a change made through either field shows in both.
     */
    public final LottieAnimationView animationView;

    /**
     * The button comes first in the argument list but is stored in btnTextCta. The order here
     * differs from the field order, so arguments must follow this signature.
     */
    protected SocialLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton login, LottieAnimationView animation, ImageView imageView,
            MaterialTextView textView, MaterialTextView txt1, MaterialTextView txt2, MaterialTextView txt3,
            ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.btnTextCta = login;
        this.imageView = imageView;
        this.textView = textView;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.root = root;
        // viewGoogleLogin and root are the same view, as are animationView and animation below;
        // neither is a copy.
        this.viewGoogleLogin = root;
        this.animationView = animation;
    }


    @NonNull
    public static SocialLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this overload and the next inflate the same
        // layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException unless the binding built for
        // R.layout.fragment_social_login is this type.
        return (SocialLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_login, root,
                attachToRoot, bindingComponent);
    }
}
