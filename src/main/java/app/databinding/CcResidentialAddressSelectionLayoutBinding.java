/*
 * Provides typed references to the views of cc_residential_address_selection_layout, including a
 * TermsBinding held in cbIncomeConsent. Every field except clToAnimate comes from a constructor
 * parameter; clToAnimate is found by id on the root view at the end of the constructor. Callers
 * create the binding through the inflate overloads, which pass the parent and the attachToRoot
 * flag through to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CcResidentialAddressSelectionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnSaveAddress;

    /**
     * This is a binding object rather than a view, so the views it covers are reached through its
     * own fields, not through this class.
     */
    @NonNull
    public final TermsBinding cbIncomeConsent;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView addressCard;

    @NonNull
    public final AppCompatImageView imgOverlay;

    @NonNull
    public final NestedScrollView nsvForQuestion;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView tvAddNewAddress;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView tvChangeAddressStep;

    @NonNull
    public final MaterialTextView line2Text;

    @NonNull
    public final MaterialTextView cityText;

    @NonNull
    public final MaterialTextView pinText;

    /** The container whose text inputs are enabled or disabled with the question. */
    @NonNull
    public final ConstraintLayout clToAnimate;

    /**
     * Assignment follows parameter position: addressPicker fills cbIncomeConsent, mapIcon fills
     * imgOverlay, titleText fills tvAddNewAddress and line1Text fills tvChangeAddressStep.
     */
    protected CcResidentialAddressSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton confirmButton, TermsBinding addressPicker, ConstraintLayout containerLayout,
        ConstraintLayout contentLayout, CardView addressCard, AppCompatImageView mapIcon, NestedScrollView scrollView,
        RecyclerView addressList, View divider, MaterialTextView titleText, MaterialTextView subtitleText,
        MaterialTextView line1Text, MaterialTextView line2Text, MaterialTextView cityText, MaterialTextView pinText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveAddress = confirmButton;
        this.cbIncomeConsent = addressPicker;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.addressCard = addressCard;
        this.imgOverlay = mapIcon;
        this.nsvForQuestion = scrollView;
        this.addressList = addressList;
        this.divider = divider;
        this.tvAddNewAddress = titleText;
        this.subtitleText = subtitleText;
        this.tvChangeAddressStep = line1Text;
        this.line2Text = line2Text;
        this.cityText = cityText;
        this.pinText = pinText;
        // Unlike the other fields, this one is not passed in. It is looked up by id in the view
        // tree under _root, so it depends on the layout declaring a view with that id.
        this.clToAnimate = _root.findViewById(R.id.clToAnimate);
    }

    @NonNull
    public static CcResidentialAddressSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, so callers need only the inflater, the parent and
        // the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CcResidentialAddressSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Throws ClassCastException if the inflated layout yields another binding class.
        return (CcResidentialAddressSelectionLayoutBinding) inflateInternal(inflater, R.layout.cc_residential_address_selection_layout, root, attachToRoot, component);
    }
}
