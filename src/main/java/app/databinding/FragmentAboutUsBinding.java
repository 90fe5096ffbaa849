/*
 * Holds typed references to the views of the fragment_about_us layout: a card, four image views, a
 * RecyclerView and two text views. The constructor only stores the views handed to it. The inflate
 * overloads create the layout under an optional parent and cast the binding returned by
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView facebookIcon;

    @NonNull
    public final AppCompatImageView twitterIcon;

    @NonNull
    public final AppCompatImageView linkedinIcon;

    @NonNull
    public final RecyclerView linksList;

    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final AppCompatTextView copyrightText;

    /**
     * The logoIcon argument is stored in imgBack; the other parameters keep their names, and
     * assignment follows parameter order.
     */
    protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView card, AppCompatImageView logoIcon, AppCompatImageView facebookIcon,
        AppCompatImageView twitterIcon, AppCompatImageView linkedinIcon, RecyclerView linksList,
        AppCompatTextView versionText, AppCompatTextView copyrightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.imgBack = logoIcon;
        this.facebookIcon = facebookIcon;
        this.twitterIcon = twitterIcon;
        this.linkedinIcon = linkedinIcon;
        this.linksList = linksList;
        this.versionText = versionText;
        this.copyrightText = copyrightText;
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, so this overload behaves like the
        // deprecated one called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // A null root with attachToRoot true has nothing to attach to, so in that case the view
        // comes back unattached.
        return (FragmentAboutUsBinding) inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
    }
}
