package com.obdetra.android.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdetra.android.network.EventBus;
import com.obdetra.android.utility.PreferenceHelper;
import com.obdetra.android.utility.Utility;

import butterknife.Unbinder;

/**
 * Common base of the ES* bottom sheets. A sheet builds its dialog in onCreateDialog, inflates its
 * content into rootView (or contentView), binds it (unbinder) and keeps the dialog and its
 * BottomSheetBehavior; the base holds those fields, the context, the request bus, the Utility
 * (CommonUtils) and the PreferenceHelper (LocalPrefs).
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    protected Context context;
    protected Context viewContext;
    protected ViewGroup rootView;
    protected ViewGroup contentView;
    protected Unbinder unbinder;
    protected BottomSheetDialog dialog;
    protected BottomSheetDialog bottomSheetDialog;
    protected BottomSheetBehavior behavior;
    protected BottomSheetBehavior bottomSheetBehavior;
    protected EventBus eventBus;
    protected Utility CommonUtils;
    protected PreferenceHelper LocalPrefs;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        eventBus = EventBus.getInstance(context);
        CommonUtils = Utility.getInstance(context);
        LocalPrefs = PreferenceHelper.getInstance(context);
    }
}
