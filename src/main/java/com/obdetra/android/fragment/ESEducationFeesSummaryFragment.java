/*
 * Shows the loan summary for an education fee payment: the user picks an EMI count, the server
 * returns a priced offer, and the screen shows amounts, dates, fees, lender and promo state before
 * moving on to confirmation. setLoanData must run before the view is created, because
 * populateEmiSpinner reads the list it stores, fills the spinner with EMI counts and sends the
 * first EMI request. Each request goes out on the event bus as CREATION_EMI_REQUEST; onEvent
 * stores the returned creationRequest and bindLoanDetails paints it. The Next button, the promo
 * handling and the agreement sheets all read that shared object. The agreement and sanction texts
 * open a bottom sheet whose web view shows HTML posted back by the server through
 * AgreementLoadCallback and LoadHtmlRunnable.
 */
package com.obdetra.android.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CreationRequestModel;
import com.obdetra.android.bean.responsemodels.FinalBalanceVoList;
import com.obdetra.android.bean.responsemodels.ProductDetail;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ESEducationFeesSummaryFragment extends ESBaseFragment implements ResponseListener, DialogHelper.DialogListener {

    @BindView(R.id.text_view_apply)
    TextView mTextViewApply;
    @BindView(R.id.text_view_process_interest)
    TextView mTextViewProcessInterest;
    @BindView(R.id.edit_text_promo_code)
    EditText mEditTextPromoCode;
    @BindView(R.id.text_view_promo_message)
    TextView mTextViewPromoMessage;
    @BindView(R.id.text_view_fee_amount)
    TextView mTextViewFeeAmount;
    @BindView(R.id.button_next)
    TextView mButtonNext;
    @BindView(R.id.spinner_select_emi)
    Spinner mSpinnerSelectEmi;
    @BindView(R.id.text_view_lender)
    TextView mTextViewLender;
    @BindView(R.id.text_view_emi_amount)
    TextView mTextViewEmiAmount;
    @BindView(R.id.text_view_first_emi_date)
    TextView mTextViewEmiFirst;
    @BindView(R.id.text_view_last_emi_date)
    TextView mTextViewEmiLast;
    @BindView(R.id.text_view_loan_amount)
    TextView mTextViewLoanAmount;
    @BindView(R.id.cbCWAgreement)
    CheckBox cbCWAgreement;
    @BindView(R.id.txtCwAgreement)
    TextView txtCwAgreement;
    boolean canProceed = true;

    /**
     * productId is the product of the EMI count last chosen in the spinner, and Apply reuses it.
     * loanAmount starts from setLoanData and is replaced by the server's amount in
     * bindLoanDetails.
     */
    int productId, loanAmount;
    /**
     * The last offer from the server. It is null until the first valid response, and responses
     * that are errors or invalid leave the earlier value in place.
     */
    private CreationRequestModel creationRequest;
    public static final int DEFAULT_INDEX = 0;
    private ProductDetail productDetail;
    /**
     * Maps the EMI count as text, for example "6", to its product id. If the list repeats a count,
     * put overwrites the entry, so the last product in the list wins.
     */
    final HashMap<String, Integer> emiProductIds = new HashMap<>();
    private String lastRepaymentDate, firstRepaymentDate;
    private float emiAmount;
    private List<FinalBalanceVoList> finalBalanceList = new ArrayList<>();
    private int tenureMonths;
    private String loanSource;

    final String tag = ESEducationFeesSummaryFragment.class.getSimpleName();

    /**
     * Stores the list reference as given, without copying it. It must be called before
     * onCreateView, because the spinner is built from this list there.
     */
    public void setLoanData(List<FinalBalanceVoList> loanData, int loanAmount, int tenureMonths, String loanSource) {
        finalBalanceList = loanData;
        this.loanAmount = loanAmount;
        this.tenureMonths = tenureMonths;
        this.loanSource = loanSource;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esfees_summary, container, false);
        context = rootView.getContext();
        // The unbinder returned here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.education_fees_summary_screen_title));
        ((ESDisbursementActivity) context).setHelpVisible(false);
        try {
            populateEmiSpinner(); // also requests the creation API with the loanData
            mSpinnerSelectEmi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    formValidator.hideKeyboard(getActivity());
                    // Position 0 is the "EMI(s)" hint, not a product, so no request is sent for
                    // it.
                    if (position == 0) return;
                    try {
                        String repayments = (String) adapterView.getItemAtPosition(position);
                        // Looks up the product by its spinner label; for example, "12" gives the
                        // product for 12 EMIs, which is then priced with the current loanAmount.
                        productId = emiProductIds.get(repayments);
                        requestEmi(loanAmount, productId);
                    } catch (Exception e) {
                        ErrorLogger.log(e, tag);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // Nothing to do when the selection is cleared.
                }
            });

            // Limits the promo code to 15 characters, the same length that is passed to
            // validateEditText for Apply.
            mEditTextPromoCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            mEditTextPromoCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Not needed.
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Not needed.
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs only while the field can be edited. When an offer is applied the field
                    // is disabled and Apply reads Cancel, so changes to its text must not change
                    // Apply's state.
                    if (mEditTextPromoCode.isEnabled()) {
                        boolean enableButton = !TextUtils.isEmpty(mEditTextPromoCode.getText().toString());
                        mTextViewApply.setEnabled(enableButton);
                    }
                }
            });

            mButtonNext.setOnClickListener(v -> {
                // Requires a real EMI choice; the hint entry fails this check.
                if (!Utility.getInstance(context).validateSpinnerSelection(mSpinnerSelectEmi, getResources().getString(R.string.select_emi))) {
                    return;
                }
                // emiAmount stays 0 until bindLoanDetails has read a product detail, so there is
                // no priced offer to confirm yet.
                if (emiAmount == 0 && emiAmount == 0.0) {
                    dialogHelper.showMessage("Oops Something went wrong", null, false);
                    return;
                }
                canProceed = true;
                ESDisburseConfirmationFragment fragment = new ESDisburseConfirmationFragment();
                // Hands the current product detail, offer, typed promo code, tenure and loan
                // source to the confirmation screen.
                fragment.setupLoanDetails(3, productDetail, creationRequest, mEditTextPromoCode.getText().toString(), tenureMonths, loanSource);
                ((ESDisbursementActivity) context).pushFragment(fragment);
            });

            mTextViewApply.setOnClickListener(v -> {
                formValidator.hideKeyboard(getActivity());
                if (!Utility.getInstance(context).validateSpinnerSelection(mSpinnerSelectEmi, getResources().getString(R.string.select_emi))) {
                    return;
                }
                if (!formValidator.validateEditText(mEditTextPromoCode, getResources().getString(R.string.enter_promo_code), false, 15)) {
                    return;
                }
                if (emiAmount == 0 && emiAmount == 0.0) {
                    return;
                }
                // A Cancel label means an offer is applied. setPromoState empties the field, so
                // requestEmi below sends no promo code. Emptying the field also fires
                // afterTextChanged while the field is enabled, which disables Apply until the user
                // types again.
                if (mTextViewApply.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancel))) {
                    setPromoState(null, true);
                }
                // Otherwise the same product is priced again, this time with the typed code.
                requestEmi(loanAmount, productId);
            });

            // Clicking the agreement text opens the click-and-wrap agreement sheet; underlining is
            // turned off.
            ClickableSpan clickableSpanCW = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showAgreementSheet(1);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            Utility utility = Utility.getInstance(context);
            // The view's whole current text is passed as the one phrase to make clickable.
            utility.setClickableSpans(txtCwAgreement, new String[]{txtCwAgreement.getText().toString()}, new ClickableSpan[]{clickableSpanCW});

        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so no code may touch them.
        unbinder.unbind();
    }

    /**
     * Switches loading on and sends the request on the event bus; the answer comes back in
     * onEvent, where bindLoanDetails switches loading off.
     */
    final void requestEmi(int loanAmount, int productId) {
        try {
            ((ESDisbursementActivity) context).setLoading(true);
            CommonReqModel reqModel = new CommonReqModel();
            reqModel.setLoanAmount(loanAmount);
            reqModel.setProductId(productId);
            String promoCode = mEditTextPromoCode.getText().toString();

            // An empty field sends no promo code at all, rather than an empty one.
            if (!promoCode.isEmpty()) reqModel.setPromoCode(promoCode);

            ApiRequest request = new ApiRequest(RequestType.CREATION_EMI_REQUEST, reqModel);
            eventBus.execute(request);
        }catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }


    private void bindLoanDetails() {
        try {
            ((ESDisbursementActivity) context).setLoading(false);
            // If no offer has arrived yet, for example because the first request failed, only the
            // loading state is cleared.
            if (creationRequest == null)
                return;

            productDetail = creationRequest.getProductDetail();
            // The index of the last repayment date. With 6 repayments it is 5, so the dates shown
            // are at positions 0 and 5. The date list must have at least noOfRepayment entries.
            int index = productDetail.getNoOfRepayment() - 1;
            // The server's amount replaces the local one, so later requests use it.
            loanAmount = (int) creationRequest.getLoanAmount();

            emiAmount = productDetail.getEmiAmount();
            firstRepaymentDate = productDetail.getRepaymentDate().get(DEFAULT_INDEX);
            lastRepaymentDate = productDetail.getRepaymentDate().get(index);

            //Setting Loan Amount
            mTextViewLoanAmount.setText(formValidator.formatAmount(Float.toString(loanAmount)));
            mTextViewEmiAmount.setText(formValidator.formatAmount(Float.toString(emiAmount)));
            mTextViewEmiFirst.setText(formValidator.formatDate(firstRepaymentDate));
            mTextViewEmiLast.setText(formValidator.formatDate(lastRepaymentDate));

            //Setting Fees Amount
            StringBuilder feesBuilder = new StringBuilder();

            // Lines are joined with <br> because Html.fromHtml turns them into line breaks when
            // the text is set below.
            feesBuilder.append("Processing Fee " + formValidator.formatAmount(String.valueOf((productDetail.getFinalFeeCharges()))) + "  + GST <br>");
            feesBuilder.append("Interest Amount " + formValidator.formatAmount(String.valueOf(productDetail.getTotalInterestAmount())));
            feesBuilder.append(" (Int Rate " + productDetail.getRateOfInterest() + "% p.a.) <br>");
            feesBuilder.append("Stamp Duty " + formValidator.formatAmount(String.valueOf(productDetail.getStampDuty())));
            // This fee line appears only when that charge is not zero.
            if (productDetail != null && productDetail.getOtherFeeCharges() != 0) {
                feesBuilder.append("<br>SalaryCard One Time Convenience Fees " +
                        formValidator.formatAmount(String.valueOf(productDetail.getOtherFeeCharges())));
            }
            mTextViewProcessInterest.setText(Html.fromHtml(feesBuilder.toString()));
            // The same loan amount as above, but passed through String.valueOf(int): 50000 gives
            // "50000" here, while Float.toString gives "50000.0" for the loan amount line.
            mTextViewFeeAmount.setText(formValidator.formatAmount(String.valueOf(loanAmount)));
            setLenderText();

            //Promo Details
            setPromoState(creationRequest, false);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }

    private void setLenderText() {
        // Without a sanction URL there is nothing to open, so the text is plain.
        if (creationRequest.getSanctionUrl() == null || creationRequest.getSanctionUrl().equals("")) {
            mTextViewLender.setText("Your loan has been sanctioned and will be processed by :" + creationRequest.getLenderName());
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder("Your loan has been ");
            String sanctionedText = "sanctioned";
            spannableString.append(sanctionedText);

            ClickableSpan myClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    showAgreementSheet(2);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                    // The clickable word is underlined and drawn in the bold font.
                    ds.setTypeface(ResourcesCompat.getFont(context, R.font.quicksand_bold));
                }

            };
            // The span is set before the rest of the text is appended, so it covers only the word.
            // "Your loan has been " is 19 characters, so the span runs from 19 to 29.
            spannableString.setSpan(myClickableSpan, spannableString.length() - sanctionedText.length(), spannableString.length(), 0);
            spannableString.append(" and will be processed by :");
            spannableString.append(creationRequest.getLenderName());

            // Without LinkMovementMethod the TextView would not pass clicks to the span.
            mTextViewLender.setMovementMethod(LinkMovementMethod.getInstance());
            mTextViewLender.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void onEvent(ApiResponse response) {
        try {
        // Only CREATION_EMI_REQUEST is handled; answers of any other type are ignored.
        switch (response.requestType) {
            case CREATION_EMI_REQUEST:
                ((ESDisbursementActivity) context).setLoading(false);
                if (response.statusCode == 200) {
                    if (response.body.isValidFlag()) {
                        // The offer is stored before binding, because bindLoanDetails and
                        // setLenderText read it from the field.
                        creationRequest = response.body.getCreationRequest();
                        boolean kycFlag = false;
                        if (creationRequest != null && creationRequest.getKycFlag() != null) {
                            kycFlag = creationRequest.getKycFlag();
                        }
                        bindLoanDetails();
                    } else {
                        // An invalid answer does not replace creationRequest, so the earlier offer
                        // is drawn again, or only loading is cleared if there is none. The
                        // server's message is then shown and reported.
                        bindLoanDetails();
                        dialogHelper.showMessage(response.body.getDashMessage(), null, false);
                        Utility.getInstance(context).reportError(tag, response.body.getDashMessage(), response.requestData);
                    }
                } else {
                    // A status other than 200 is handled the same way, followed by an error chosen
                    // by the status code.
                    bindLoanDetails();
                    dialogHelper.showErrorForCode(response.statusCode, rootView);
                }
                break;
        }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Leaving the dialog closes the whole hosting activity.
     */
    @Override
    public void onExit(Bundle bundle) {
        ((ESDisbursementActivity) context).finish();
    }

    private void populateEmiSpinner() {
        try {
            int size = finalBalanceList.size();
            if (size > 0) {

                // The hint goes first, so spinner position i+1 is list entry i, and DEFAULT_INDEX
                // + 1 selects the first real EMI count.
                ArrayList<String> repayments = new ArrayList<>();
                repayments.add("EMI(s)");

                for (int index = 0; index < size; index++) {
                    emiProductIds.put(String.valueOf(finalBalanceList.get(index).getNo_of_emi()), finalBalanceList.get(index).getProd_id());
                    repayments.add(String.valueOf(finalBalanceList.get(index).getNo_of_emi()));
                }
                // The hint label gets an entry as well, although position 0 returns before any
                // lookup.
                emiProductIds.put("EMI(s)", 000000);

                CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(
                        context, R.layout.layout_custom_spinner,
                        repayments,
                        true, false
                );
                adapter.setHintEnabled(true);
                mSpinnerSelectEmi.setAdapter(adapter);
                if (size > 0) {
                    // The first product is priced right away with the loanAmount from setLoanData.
                    // This size check repeats the outer one and is always true here.
                    requestEmi(loanAmount, finalBalanceList.get(0).getProd_id());
                    mSpinnerSelectEmi.setSelection(DEFAULT_INDEX + 1);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Responses are received only between onStart and onStop; a null eventBus skips
        // registration.
        if (eventBus != null) eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) eventBus.unregister(this);
    }

    /**
     * There are two modes. isPromoRemove resets the promo UI for a new code and ignores the model;
     * otherwise the model's offer flag decides what is shown.
     */
    private void setPromoState(CreationRequestModel creationRequest, boolean isPromoRemove) {
        try {
            if (isPromoRemove) {
                mTextViewApply.setText(getResources().getString(R.string.apply));
                mEditTextPromoCode.setEnabled(true);
                mEditTextPromoCode.setText("");
                mTextViewPromoMessage.setVisibility(View.GONE);
            } else {
                // A missing flag leaves the promo UI exactly as it was.
                if (creationRequest.getOfferFlag() == null)
                    return;

                // The offer was accepted: the field is locked and Apply turns into Cancel, which
                // the Apply handler checks for.
                if (creationRequest.getOfferFlag()) {
                    mTextViewApply.setText(getResources().getString(R.string.cancel));
                    mEditTextPromoCode.setEnabled(false);
                    mTextViewPromoMessage.setText(creationRequest.getOfferMessage());
                    mTextViewPromoMessage.setVisibility(View.VISIBLE);
                } else {
                    // The offer was refused: the field stays editable and the server's message
                    // explains why.
                    mTextViewApply.setText(getResources().getString(R.string.apply));
                    mEditTextPromoCode.setEnabled(true);
                    mTextViewPromoMessage.setText(creationRequest.getOfferMessage());
                    mTextViewPromoMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    // type 1 shows the click-and-wrap agreement, type 2 the sanction letter.
    void showAgreementSheet(int type) {
        try {
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
            // Inflated with no parent; the dialog attaches the view through setContentView.
            @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_tnc, null);
            mBottomSheetDialog.setContentView(sheetView);
            ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sheetView.findViewById(R.id.image_view_close).setOnClickListener(v -> mBottomSheetDialog.dismiss());
            WebView webView = mBottomSheetDialog.findViewById(R.id.web_view);

            // Hideable is turned off both now and again when the sheet is shown, so swiping down
            // does not hide it; image_view_close dismisses it.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
            mBottomSheetDialog.setOnShowListener(dialog -> behavior.setHideable(false));

            behavior.setHideable(false);
            ((ESDisbursementActivity) context).setLoading(true);
            // The app cache is disabled, and LoadHtmlRunnable clears the cache before each load.
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // The smallest initial scale, together with overview mode and a wide viewport below,
            // lets the page fit the sheet's width.
            webView.setInitialScale(1);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    ((ESDisbursementActivity) context).setLoading(false);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false keeps links inside this web view instead of handing them to
                    // another app.
                    return false;
                }
            });

            WebSettings mWebSettings = webView.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setAllowContentAccess(true);
            mWebSettings.setLoadsImagesAutomatically(true);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setUseWideViewPort(true);


            switch (type) {
                // Gson turns the agreement into JSON text, which is parsed again into a JSONObject
                // so it nests as an object rather than a string, as in
                // {"clickAndWarpAgreement":{...}}. This needs a non-null creationRequest;
                // otherwise the catch below clears loading.
                case 1:
                    JSONObject body = new JSONObject();
                    String agreementJson = new com.google.gson.Gson().toJson(creationRequest.getClickAndWarpAgreement());
                    JSONObject agreementJsonObject = new JSONObject(agreementJson);
                    body.put("clickAndWarpAgreement", agreementJsonObject);
                    String params_final = body.toString();
                    fetchAndShowHtml(creationRequest.getOtpAgreeUrl(), params_final, webView);
                    break;

                // The same steps, but the sanction letter is sent under "asplSanctionLetter" to
                // the sanction URL.
                case 2:
                    JSONObject body2 = new JSONObject();
                    String sanctionJson = new com.google.gson.Gson().toJson(creationRequest.getSanctionLetterVo().getAsplSanctionLetter());
                    JSONObject sanctionJsonObject = new JSONObject(sanctionJson);
                    body2.put("asplSanctionLetter", sanctionJsonObject);
                    String params_final2 = body2.toString();
                    fetchAndShowHtml(creationRequest.getSanctionUrl(), params_final2, webView);
                    break;
            }
            // The sheet is shown at once, and the HTML arrives asynchronously.
            mBottomSheetDialog.show();

        } catch (Exception e) {
            ((ESDisbursementActivity) context).setLoading(false);
            // Loading was switched on above, so the catch clears it before logging.
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    // Posts the JSON body to the url and shows the returned HTML in the web view.
    protected void fetchAndShowHtml(String url, String jsonBody, WebView webView) {
        try {
            Request.Builder builder = new Request.Builder();
            // A malformed URL throws here and is caught below, so no request is sent.
            builder.url(url);
            builder.addHeader("Content-Type", "application/json");
            // The body has no media type of its own; the Content-Type header above declares it as
            // JSON.
            builder.method("POST", RequestBody.create(null, jsonBody));
            Request request = builder.build();
            // A new client is built for each call.
            OkHttpClient client = new OkHttpClient();
            // The call runs asynchronously. The callback gets the request URL so it can be used as
            // the base URL of the loaded page.
            client.newCall(request).enqueue(new AgreementLoadCallback(this, webView, url));
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }
}
