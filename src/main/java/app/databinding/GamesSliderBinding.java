/*
 * Binds the item_games_slider layout: a Material title, three image views named left, center and
 * right, a ViewPager2, a constraint Group, and two Lottie animation views stored as btnStartGame
 * and lvGameLoading. The static inflate methods create the binding from the layout id through the
 * data-binding base class. Each view sits in a final public field, so callers can set text, toggle
 * visibility or start animations without view lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdetra.android.R;

public abstract class GamesSliderBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView btnStartGame;
    /**
     * A constraint Group applies its visibility to every view it references, so changing
     * groupGames shows or hides all of them together.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupGames;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageLeft;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageCenter;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageRight;
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView lvGameLoading;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView textTitle;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    /**
     * Parameter names differ from field names: animationView is stored as btnStartGame and
     * animationOverlay as lvGameLoading. Both have the same type, so only their argument order
     * decides which view each field holds; the same is true of the three image views.
     */
    protected GamesSliderBinding(Object bindingComponent, View root,
                                 int localFieldCount, com.airbnb.lottie.LottieAnimationView animationView,
                                 androidx.constraintlayout.widget.Group groupContent,
                                 androidx.appcompat.widget.AppCompatImageView imageLeft,
                                 androidx.appcompat.widget.AppCompatImageView imageCenter,
                                 androidx.appcompat.widget.AppCompatImageView imageRight,
                                 com.airbnb.lottie.LottieAnimationView animationOverlay,
                                 com.google.android.material.textview.MaterialTextView textTitle,
                                 androidx.viewpager2.widget.ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.btnStartGame = animationView;
        this.groupGames = groupContent;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.lvGameLoading = animationOverlay;
        this.textTitle = textTitle;
        this.pager = pager;
    }

    @androidx.annotation.NonNull
    public static GamesSliderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GamesSliderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((GamesSliderBinding) inflateInternal(inflater, R.layout.item_games_slider, root, attachToRoot, bindingComponent));
    }
}
