/*
 * Base binding for the milestone layout, which keeps five child views in public final fields that
 * callers reach directly. A subclass locates the views and hands them to the protected
 * constructor, which passes the root and local field count to ViewDataBinding and then stores each
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdetra.android.R;

public abstract class MilestoneLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatImageView ivCoin;

    @NonNull
    public final RecyclerView rvEMINumber;

    @NonNull
    public final AppCompatTextView tvCoinNumbers;

    @NonNull
    public final AppCompatTextView tvMilestoneName;

    /**
     * Parameter order, not slot order, decides which bindings entry goes in each position.
     * MilestoneLayoutBindingImpl, for example, passes slot 5 first as btnContinue.
     */
    protected MilestoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnContinue,
            AppCompatImageView ivCoin,
            RecyclerView rvEMINumber,
            AppCompatTextView tvCoinNumbers,
            AppCompatTextView tvMilestoneName) {
        // Java requires this call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.ivCoin = ivCoin;
        this.rvEMINumber = rvEMINumber;
        this.tvCoinNumbers = tvCoinNumbers;
        this.tvMilestoneName = tvMilestoneName;
    }
}
