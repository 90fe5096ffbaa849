package com.obdetra.android.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.network.EventBus;
import com.obdetra.android.utility.PreferenceHelper;
import com.obdetra.android.utility.Utility;

import butterknife.Unbinder;

/**
 * Common base of the app's fragments (the Hilt bases, the Kotlin screens and the ES* screens of
 * this package). app.cashback.BaseFragment builds on it for the card screens. On attach it keeps
 * the DialogHelper for this context and, when the host activity is a FragmentHost, the host.
 * The ES* screens also reach here the context (under the names they use), the request bus
 * (eventBus, apiManager, eventDispatcher, responseBus: one EventBus), the view they inflate
 * (rootView; mViewGroupContainer is the same view) and its ButterKnife unbinder, the Utility
 * (utility, formValidator, amountFormatter, ...), the DialogHelper (messageHelper,
 * errorDialogHelper) and the PreferenceHelper (preferenceStore, preferenceHelper, prefsHelper, ...),
 * each one object under the names the screens read it by.
 */
public abstract class BaseFragment extends Fragment {

    protected DialogHelper dialogHelper;
    protected FragmentHost callback;
    protected Context context, activityContext, hostContext, mThisContext;
    protected EventBus eventBus, apiManager, eventDispatcher, responseBus;
    protected ViewGroup rootView, mViewGroupContainer;
    protected Unbinder unbinder, mUnBinder;
    protected Utility utility, formValidator, mFormValidator, amountFormatter, FormValidator, AmountFormatter, FormUtils, CommonUtils;
    protected DialogHelper messageHelper, errorDialogHelper, ErrorDialogHelper;
    protected PreferenceHelper preferenceStore, preferenceHelper, prefsHelper, PreferenceStore, PrefsHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = activityContext = hostContext = mThisContext = context;
        eventBus = apiManager = eventDispatcher = responseBus = EventBus.getInstance(context);
        dialogHelper = messageHelper = errorDialogHelper = ErrorDialogHelper = DialogHelper.getInstance(context);
        utility = formValidator = mFormValidator = amountFormatter = FormValidator = AmountFormatter = FormUtils = CommonUtils
                = Utility.getInstance(context);
        preferenceStore = preferenceHelper = prefsHelper = PreferenceStore = PrefsHelper = PreferenceHelper.getInstance(context);
        if (context instanceof FragmentHost) {
            callback = (FragmentHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // As getContext(), the context is there only while attached.
        context = activityContext = hostContext = mThisContext = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null && view instanceof ViewGroup) {
            rootView = (ViewGroup) view;
        }
        mViewGroupContainer = rootView;
    }
}
