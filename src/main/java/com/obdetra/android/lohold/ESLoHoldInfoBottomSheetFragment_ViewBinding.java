/*
 * Wires ESLoHoldInfoBottomSheetFragment to its layout. The constructor looks up the six required
 * views by id, casts them to the field types and stores them on the fragment, then attaches a
 * click listener to button_next that calls the fragment's onClick. unbind reverses this by nulling
 * the fields, removing the click listener and dropping the target. It can run only once, and a
 * second call throws IllegalStateException.
 */
package com.obdetra.android.lohold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESLoHoldInfoBottomSheetFragment_ViewBinding implements Unbinder {
    private ESLoHoldInfoBottomSheetFragment target;

    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View nextButton;

    public ESLoHoldInfoBottomSheetFragment_ViewBinding(ESLoHoldInfoBottomSheetFragment target, View source) {
        this.target = target;

        target.ivSample = Utils.castView(Utils.findRequiredView(source, R.id.ivSample, "field 'ivSample'"), R.id.ivSample, "field 'ivSample'", ImageView.class);
        target.tvHeading = Utils.castView(Utils.findRequiredView(source, R.id.tvHeading, "field 'tvHeading'"), R.id.tvHeading, "field 'tvHeading'", TextView.class);
        target.tvPointOne = Utils.castView(Utils.findRequiredView(source, R.id.tvPointOne, "field 'tvPointOne'"), R.id.tvPointOne, "field 'tvPointOne'", TextView.class);
        target.tvPointTwo = Utils.castView(Utils.findRequiredView(source, R.id.tvPointTwo, "field 'tvPointTwo'"), R.id.tvPointTwo, "field 'tvPointTwo'", TextView.class);
        target.tvPointThree = Utils.castView(Utils.findRequiredView(source, R.id.tvPointThree, "field 'tvPointThree'"), R.id.tvPointThree, "field 'tvPointThree'", TextView.class);
        target.tvPointFour = Utils.castView(Utils.findRequiredView(source, R.id.tvPointFour, "field 'tvPointFour'"), R.id.tvPointFour, "field 'tvPointFour'", TextView.class);
        View nextBtn = Utils.findRequiredView(source, R.id.button_next, "method 'onClick'");
        this.nextButton = nextBtn;
        // DebouncingOnClickListener filters repeated clicks that arrive before the previous one
        // has been handled, so a quick double tap does not run onClick twice.
        nextBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ESLoHoldInfoBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSample = null;
        target.tvHeading = null;
        target.tvPointOne = null;
        target.tvPointTwo = null;
        target.tvPointThree = null;
        target.tvPointFour = null;

        // Removing the listener stops later taps from reaching a fragment whose fields are now
        // null.
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
