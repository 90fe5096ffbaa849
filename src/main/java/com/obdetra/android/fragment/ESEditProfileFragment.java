/*
 * Shows a customer's profile read-only and lets the user start editing one part of it after an OTP
 * check. onCreateView inflates and binds the layout, hides the five edit icons, and sends a
 * GET_EDIT_PROFILE request through apiManager. onApiResponse fills each text that came back
 * non-empty, reveals that field's edit icon, and saves the unmasked mobile number and the approval
 * flag. Tapping an edit icon records the chosen field in editField and opens
 * ESOTPBottomSheetFragment for that number; onResult then opens ESUpdateProfileFragment with
 * editField and the approval flag.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.dialog.DialogHelper;

/**
 * Acts as its own API listener, as the click listener for the edit icons, and as the OTP result
 * listener, so all three flows share the fields below.
 */
public class ESEditProfileFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, ESOTPBottomSheetFragment.OtpResultListener {

    /**
     * These views are set by ButterKnife.bind in onCreateView and nulled by unbinder.unbind in
     * onDestroyView, so they can be used only while the view exists.
     */
    @BindView(R.id.text_view_first_name)
    TextView mTextViewFirstName;
    @BindView(R.id.text_view_last_name)
    TextView mTextViewLastName;
    @BindView(R.id.text_view_customer_id)
    TextView mTextViewCustomerId;
    @BindView(R.id.text_view_mobile_number)
    TextView mTextViewMobileNumber;
    @BindView(R.id.text_view_email_id)
    TextView mTextViewEmailId;
    @BindView(R.id.text_view_address)
    TextView mTextViewAddress;
    @BindView(R.id.text_view_company)
    TextView mTextViewCompany;
    @BindView(R.id.text_view_bank_name)
    TextView mTextViewBankName;
    @BindView(R.id.image_view_edit_mobile)
    ImageView mImageViewEditMobile;
    @BindView(R.id.image_view_edit_email)
    ImageView mImageViewEditEmail;
    @BindView(R.id.image_view_copy_to_clipboard)
    ImageView mImageViewCopyClipboard;
    @BindView(R.id.image_view_edit_address)
    ImageView mImageViewEditAddress;
    @BindView(R.id.image_view_edit_company)
    ImageView mImageViewEditCompanyDetails;
    @BindView(R.id.image_view_edit_bank)
    ImageView mImageViewEditBankDetails;
    /**
     * Approval flag from the last successful profile load, false until then; onResult passes it to
     * the update screen.
     */
    private boolean approved;
    /**
     * Key of the field the next update screen should edit. onClick sets it just before the OTP
     * sheet opens and onResult reads it, so it reflects the most recently tapped icon; it starts
     * as "mobile".
     */
    private String editField = "mobile";
    /**
     * Unmasked number from the profile response, used as the OTP destination. It is null until a
     * load succeeds, and in that case String.valueOf turns it into the text "null".
     */
    private Long unMaskedMobile;
    private final String tag = ESEditProfileFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esedit_profile, container, false);
        // The context comes from the inflated view and is later cast to ESMenuActivity, so this
        // fragment must be hosted by that activity.
        this.context = rootView.getContext();
        // Binding must happen before the listener calls below, because they dereference the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        try {
            mImageViewEditMobile.setOnClickListener(this);
            // The edit icons start INVISIBLE, which keeps their space but blocks taps, until
            // onApiResponse shows the ones whose data arrived.
            mImageViewEditMobile.setVisibility(View.INVISIBLE);
            mImageViewEditEmail.setOnClickListener(this);
            mImageViewEditEmail.setVisibility(View.INVISIBLE);
            mImageViewEditAddress.setOnClickListener(this);
            mImageViewEditAddress.setVisibility(View.INVISIBLE);
            mImageViewEditCompanyDetails.setOnClickListener(this);
            mImageViewEditCompanyDetails.setVisibility(View.INVISIBLE);
            mImageViewEditBankDetails.setOnClickListener(this);
            mImageViewEditBankDetails.setVisibility(View.INVISIBLE);
            // An empty BaseRequest is sent for the fetch. The spinner turned on here is turned off
            // in onApiResponse on both success and failure.
            BaseRequest baseRequest = new BaseRequest();
            ((ESMenuActivity) context).showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.GET_EDIT_PROFILE, baseRequest);
            apiManager.execute(apiRequest);
            // The copy icon gets its own listener rather than this fragment's onClick;
            // onApiResponse makes it visible when a customer id arrives.
            mImageViewCopyClipboard.setOnClickListener(new CopyClipboardListener(this));
        } catch (Exception e) {
            ErrorLogger.logError(e, tag);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; unbinder is set in onCreateView, and unbind() must not run twice
        // for the same binding.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for API responses only between onStart and onStop, and skips registration while
        // apiManager is null.
        if (apiManager != null)
            apiManager.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiManager != null)
            apiManager.unregister(this);
    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        // Only GET_EDIT_PROFILE is handled; responses for any other request type pass through the
        // switch with no effect.
        switch (apiResponse.requestType) {
            case GET_EDIT_PROFILE:
                ((ESMenuActivity) context).showProgress(false);
                // Success needs both HTTP 200 and the model's valid flag; if either check fails,
                // the error branch runs.
                if (apiResponse.statusCode == 200 && apiResponse.responseModel.isValidFlag()) {
                    BaseResponseModel response = apiResponse.responseModel;
                    try {
                        {
                            // Each field is shown only when it is non-null and non-empty,
                            // otherwise the layout's text stays. An edit icon is revealed only for
                            // a field that had data, so for example a profile without an email
                            // keeps that icon invisible and that field cannot be edited.
                            if (response.getEditProfileVo().getFirstName() != null && response.getEditProfileVo().getFirstName().length() > 0) {
                                mTextViewFirstName.setText(response.getEditProfileVo().getFirstName());
                            }
                            if (response.getEditProfileVo().getLastName() != null && response.getEditProfileVo().getLastName().length() > 0) {
                                mTextViewLastName.setText(response.getEditProfileVo().getLastName());
                            }
                            if (response.getEditProfileVo().getCustomerId() != null && response.getEditProfileVo().getCustomerId().length() > 0) {
                                mTextViewCustomerId.setText(response.getEditProfileVo().getCustomerId());
                                mImageViewCopyClipboard.setVisibility(View.VISIBLE);
                            }
                            if (response.getEditProfileVo().getMobileNumber() != null && response.getEditProfileVo().getMobileNumber().length() > 0) {
                                mTextViewMobileNumber.setText(response.getEditProfileVo().getMobileNumber());
                                mImageViewEditMobile.setVisibility(View.VISIBLE);
                            }
                            if (response.getEditProfileVo().getEmailId() != null && response.getEditProfileVo().getEmailId().length() > 0) {
                                mTextViewEmailId.setText(response.getEditProfileVo().getEmailId());
                                mImageViewEditEmail.setVisibility(View.VISIBLE);
                            }
                            if (response.getEditProfileVo().getResidentialAddress() != null && response.getEditProfileVo().getResidentialAddress().length() > 0) {
                                mTextViewAddress.setText(response.getEditProfileVo().getResidentialAddress());
                                mImageViewEditAddress.setVisibility(View.VISIBLE);
                            }
                            if (response.getEditProfileVo().getCompanyDetails() != null && response.getEditProfileVo().getCompanyDetails().length() > 0) {
                                mTextViewCompany.setText(response.getEditProfileVo().getCompanyDetails());
                                mImageViewEditCompanyDetails.setVisibility(View.VISIBLE);
                            }
                            if (response.getEditProfileVo().getBankDetails() != null && response.getEditProfileVo().getBankDetails().length() > 0) {
                                mTextViewBankName.setText(response.getEditProfileVo().getBankDetails());
                                mImageViewEditBankDetails.setVisibility(View.VISIBLE);
                            }
                            // Read after the text fields, so an exception thrown above leaves
                            // these two at their previous values.
                            unMaskedMobile = response.getEditProfileVo().getUnMaskedMobile();
                            approved = response.getEditProfileVo().isApprovedFlag();
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError(e, tag);
                        e.printStackTrace();
                    }
                } else {
                    // On failure, shows a dialog chosen by the status code and reports the tag,
                    // code and message.
                    DialogHelper.showErrorDialog(apiResponse.statusCode, rootView);
                    Utility.getInstance(context).reportError(tag, String.valueOf(apiResponse.statusCode), apiResponse.message);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Each edit icon id maps to a fixed field key, and the key is stored before the sheet
            // opens because onResult reads it after verification.
            switch (view.getId()) {
                case R.id.image_view_edit_mobile:
                    editField = "mobile";
                    showOtpDialog();
                    break;
                case R.id.image_view_edit_email:
                    editField = "email";
                    showOtpDialog();
                    break;
                case R.id.image_view_edit_address:
                    editField = "address";
                    showOtpDialog();
                    break;
                case R.id.image_view_edit_company:
                    editField = "company";
                    showOtpDialog();
                    break;
                case R.id.image_view_edit_bank:
                    editField = "bank";
                    showOtpDialog();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, tag);
            e.printStackTrace();
        }
    }

    private void showOtpDialog() {
        try {
            // The sheet receives the unmasked number, the "profile" flow name and a prompt string.
            // This fragment registers as its result listener so the sheet can call onResult.
            ESOTPBottomSheetFragment esOtpBottomSheetFragment = ESOTPBottomSheetFragment
                    .newInstance(String.valueOf(unMaskedMobile), "profile", context.getResources().getString(R.string.otp_dialog_fragment_text));
            esOtpBottomSheetFragment.setResultListener(this);
            // Shown on the activity's support fragment manager. The sheet's own getTag() is
            // passed, which is null because the sheet has not been added yet.
            esOtpBottomSheetFragment.show(getActivity().getSupportFragmentManager(), esOtpBottomSheetFragment.getTag());
        } catch (Exception e) {
            ErrorLogger.logError(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(boolean result, String errorMessage) {
        try {
            // On success, builds the update screen's arguments: param1 null, param3 the field key
            // and param4 the approval flag. ESMenuActivity then opens that screen.
            if (result) {
                ESMenuActivity menuActivity = (ESMenuActivity) this.context;
                // Open the update screen for the field chosen before the OTP check
                Fragment fragment = new ESUpdateProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", null);
                bundle.putString("param3", editField);
                bundle.putBoolean("param4", approved);
                fragment.setArguments(bundle);
                menuActivity.openFragment(fragment);
            } else {
                // On failure, the sheet's error message is shown against rootView and this profile
                // screen stays open.
                DialogHelper.showMessage(errorMessage, rootView);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, tag);
            e.printStackTrace();
        }
    }
}
