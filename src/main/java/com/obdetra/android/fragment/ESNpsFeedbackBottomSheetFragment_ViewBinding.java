/*
 * Connects the feedback fragment's view fields to views in its inflated layout and routes taps on
 * the close icon and the submit button to its onClick. The constructor finds each required view by
 * id, casts it to the field's type, and keeps the two clickable views so that unbind can detach
 * their listeners. unbind clears everything and may run only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESNpsFeedbackBottomSheetFragment_ViewBinding implements Unbinder {
    private ESNpsFeedbackBottomSheetFragment target;

    private View viewSubmitFeedback;

    private View viewInCloseFeedback;

    /**
     * The source view must contain every bound id. A missing view, or one of the wrong type, makes
     * the Utils lookups throw during binding.
     */
    public ESNpsFeedbackBottomSheetFragment_ViewBinding(ESNpsFeedbackBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.inCloseFeedback, "field 'inCloseFeedback' and method 'onClick'");
        target.inCloseFeedback = Utils.castView(view, R.id.inCloseFeedback, "field 'inCloseFeedback'", ImageView.class);
        viewInCloseFeedback = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one has been handled, so a double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvQuestion = Utils.castView(Utils.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'"), R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvSubQuestion = Utils.castView(Utils.findRequiredView(source, R.id.tvSubQuestion, "field 'tvSubQuestion'"), R.id.tvSubQuestion, "field 'tvSubQuestion'", TextView.class);
        target.etFeedback = Utils.castView(Utils.findRequiredView(source, R.id.etFeedback, "field 'etFeedback'"), R.id.etFeedback, "field 'etFeedback'", EditText.class);
        // The submit button is only stored for its click listener. The fragment has no field for
        // it.
        view = Utils.findRequiredView(source, R.id.btnSubmitFeedback, "method 'onClick'");
        viewSubmitFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ESNpsFeedbackBottomSheetFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inCloseFeedback = null;
        target.tvQuestion = null;
        target.tvSubQuestion = null;
        target.etFeedback = null;

        viewInCloseFeedback.setOnClickListener(null);
        viewInCloseFeedback = null;
        viewSubmitFeedback.setOnClickListener(null);
        viewSubmitFeedback = null;
    }
}
