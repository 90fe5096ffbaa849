package com.obdetra.android.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.EventBus;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.PreferenceHelper;
import com.obdetra.android.utility.Utility;

import app.util.AnalyticsTracker;

import butterknife.Unbinder;

/**
 * Base of the ES* screens (the older version's fragments). Besides what BaseFragment keeps, they
 * read here the context (under the names they use), the request bus (eventBus, apiManager,
 * eventDispatcher, responseBus: one EventBus), the view they inflate (rootView;
 * mViewGroupContainer is the same view) and its ButterKnife unbinder, the Utility (utility,
 * formValidator, amountFormatter, ...), the DialogHelper (messageHelper, errorDialogHelper), the
 * PreferenceHelper (preferenceStore, preferenceHelper, prefsHelper, ...), the FileUploadHelper
 * (documentUploader) and the AnalyticsTracker (analyticsTracker), each one object under the
 * names the screens read it by.
 */
public abstract class ESBaseFragment extends BaseFragment {

    protected Context context, activityContext, hostContext, mThisContext;
    protected android.app.Activity activity;
    protected EventBus eventBus, apiManager, eventDispatcher, responseBus;
    protected ViewGroup rootView, mViewGroupContainer;
    protected Unbinder unbinder, mUnBinder;
    protected Utility utility, formValidator, mFormValidator, amountFormatter, FormValidator, AmountFormatter, FormUtils, CommonUtils, uiUtils;
    protected DialogHelper messageHelper, errorDialogHelper, ErrorDialogHelper;
    protected PreferenceHelper preferenceStore, preferenceHelper, prefsHelper, PreferenceStore, PrefsHelper, LocalPrefs, localPrefs,
            sessionManager;
    protected FileUploadHelper documentUploader, DocumentUploader;
    /** The same PreferenceHelper under the names the Perfios screens read it by. */
    protected PreferenceHelper prefManager;
    /** The inflated view (rootView) under the name the down-payment screen reads it by. */
    protected ViewGroup containerView;
    protected AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = activityContext = hostContext = mThisContext = context;
        activity = getActivity();
        eventBus = apiManager = eventDispatcher = responseBus = EventBus.getInstance(context);
        messageHelper = errorDialogHelper = ErrorDialogHelper = dialogHelper;
        utility = formValidator = mFormValidator = amountFormatter = FormValidator = AmountFormatter = FormUtils = CommonUtils = uiUtils
                = Utility.getInstance(context);
        preferenceStore = preferenceHelper = prefsHelper = PreferenceStore = PrefsHelper = LocalPrefs = localPrefs = sessionManager
                = PreferenceHelper.getInstance(context);
        documentUploader = DocumentUploader = FileUploadHelper.getInstance(context);
        prefManager = localPrefs = preferenceStore;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // As getContext(), the context is there only while attached.
        context = activityContext = hostContext = mThisContext = null;
        activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone; the next onCreateView/onViewCreated sets these again.
        rootView = mViewGroupContainer = containerView = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null && view instanceof ViewGroup) {
            rootView = (ViewGroup) view;
        }
        mViewGroupContainer = rootView;
        containerView = rootView;
    }
}
