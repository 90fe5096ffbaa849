/*
 * Shows an EMI information web page and lets the user pick a sub-product to open its detail
 * screen. onCreateView sets up the WebView, wires the EMI button and posts a PRODUCT_LIST_REQUEST
 * of type "CCPL". onApiResponse either replaces the screen with a repayment confirmation when CCPL
 * parameters come back, or stores the product list and opens the bottom sheet if the button was
 * tapped while the list was loading. The sheet lists the first product's sub-products through
 * ESBottomSheetAdapter, and openEmiDetail passes the chosen one on. products and
 * showSheetWhenLoaded are the state shared by the button and the reply handler.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.databinding.MediaScreenBinding;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.ProductVo;
import com.obdetra.android.bean.responsemodels.RepayConfirmationInfo;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ESMediaScreenFragment extends ESBaseFragment implements ResponseListener, DialogHelper.DialogListener {

    public static final String logTag = ESMediaScreenFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView; onApiResponse uses it to show the info header and as the root for
     * error alerts.
     */
    private MediaScreenBinding binding;
    /**
     * Set when the button is tapped before any products have arrived, so the reply handler opens
     * the sheet; it is reset after each list is stored.
     */
    private boolean showSheetWhenLoaded = false;

    /**
     * Held as a field so the cancel row's lambda can dismiss it. showEmiBottomSheet replaces it on
     * every call.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * An empty list means no products have loaded yet; a successful reply replaces the whole list.
     */
    private List<ProductVo> products = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MediaScreenBinding.inflate(inflater, container, false);
        context = binding.getRoot().getContext();
        try {
            // Start fully zoomed out so the page fits the screen
            binding.webView.setInitialScale(1);

            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setAllowContentAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(false);
            webSettings.setUseWideViewPort(true);
            binding.webView.loadUrl("https://emi-guide.example/why-smart-emis");
            binding.webView.setWebViewClient(new EmiWebViewClient(this));

            binding.emiButton.setOnClickListener(v -> {
                // With no products loaded yet, the sheet is deferred until the reply arrives;
                // otherwise it opens at once.
                if (products.size() <= 0) {
                    showSheetWhenLoaded = true;
                    requestProductList();
                } else {
                    showEmiBottomSheet();
                }
            });

        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
        // Called outside the try block, so the list is requested even if the WebView setup threw.
        requestProductList();
        return binding.getRoot();
    }



    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null) { eventBus.register(this); }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) { eventBus.unregister(this); }
    }

    /**
     * Shows the progress dialog and posts the product list request; the dialog is hidden again in
     * onApiResponse. If the host is not an ESDisbursementActivity, the cast throws and the error
     * is logged, so nothing is posted.
     */
    private void requestProductList() {
        try {
            CommonReqModel commonReqModel = new CommonReqModel();
            commonReqModel.setType("CCPL");
            ((ESDisbursementActivity) context).showProgressDialog(true);

            ApiRequest apiRequest = new ApiRequest(RequestType.PRODUCT_LIST_REQUEST, commonReqModel);
            eventBus.post(apiRequest);
        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Packs the sub-product into the detail fragment's arguments as "param1" to "param4": id,
     * maximum limit, the fixed criteria "CREDIT_CARD" and minimum limit. The limits are narrowed
     * to float, so very large amounts can lose their lowest digits.
     */
    final void openEmiDetail(ProductVo.SubProduct subProduct) {
        int productId = subProduct.getProductId();
        float ccplLimit = subProduct.getProductmaxLimit().floatValue();
        float ccplMinLimit = subProduct.getProductMinLimit().floatValue();
        String key_criteria = "CREDIT_CARD";

        ESCreditCardEMIDetailFragment fragment = new ESCreditCardEMIDetailFragment();
        Bundle args = new Bundle();
        args.putInt("param1", productId);
        args.putFloat("param2", ccplLimit);
        args.putString("param3", key_criteria);
        args.putFloat("param4", ccplMinLimit);
        fragment.setArguments(args);
        ((ESDisbursementActivity) context).showFragment(fragment);
    }

    /**
     * Public entry point for a row tap; it only forwards to openEmiDetail.
     */
    public void onProductSelected(ProductVo.SubProduct subProduct) {
        openEmiDetail(subProduct);
    }


    /**
     * Builds a new bottom sheet each time it is called, listing only the sub-products of
     * products.get(0). Both callers reach it only with a non-empty list; an empty list would throw
     * here, and the error is caught and logged.
     */
    public void showEmiBottomSheet(){
        try{
            bottomSheetDialog = new BottomSheetDialog(context);
            View view = getLayoutInflater().inflate(R.layout.layout_shop_bottom_sheet_dialog, null);

            TextView textViewEmiTitle = view.findViewById(R.id.tvBottomSheetEmiTitle);
            textViewEmiTitle.setText("Confirm EMIs");
            textViewEmiTitle.setTextColor(context.getResources().getColor(R.color.light_grey));

            RecyclerView recyclerView = view.findViewById(R.id.recycler_view_bottom_sheet);
            ESBottomSheetAdapter bottomSheetAdapter = new ESBottomSheetAdapter(products.get(0).getSubProducts(), "CCPL");

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);

            recyclerView.setAdapter(bottomSheetAdapter);

            bottomSheetDialog.setContentView(view);
            ((View)view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            view.findViewById(R.id.lin_lay_shop_cancel).setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
            });

            bottomSheetDialog.show();

        }catch (Exception e){
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }


    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case PRODUCT_LIST_REQUEST:
                    ((ESDisbursementActivity) context).showProgressDialog(false);

                    if (response.statusCode == 200) {
                        // The reply is used only if the valid flag is set and the product list is
                        // non-null and non-empty; otherwise the dash message is shown and reported
                        // with the request id.
                        if (response.data.isValidFlag() &&
                                response.data.getProductVo() != null &&
                                response.data.getProductVo().size() > 0) {
                            // When CCPL parameters are present, their fields are copied into a
                            // RepayConfirmationInfo and the fragment stack is cleared before the
                            // confirmation screen is pushed. In this branch products is not
                            // stored.
                            if(response.data.getCcplParams() != null) {
                                ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.ccpl_title));
                                RepayConfirmationInfo repayConfirmationInfo = new RepayConfirmationInfo();
                                repayConfirmationInfo.setAmount(response.data.getCcplParams().getAmount());
                                repayConfirmationInfo.setMessage(response.data.getCcplParams().getMessage());
                                repayConfirmationInfo.setStatus(response.data.getCcplParams().getStatus());
                                repayConfirmationInfo.setHeader(response.data.getCcplParams().getHeader());
                                repayConfirmationInfo.setSubHeader(response.data.getCcplParams().getSubHeader());
                                ((ESDisbursementActivity) context).clearFragmentStack();
                                ESRepaymentConfirmationFragment repaymentConfirmationFragment = new ESRepaymentConfirmationFragment();
                                repaymentConfirmationFragment.setConfirmationData(repayConfirmationInfo,"", true);
                                ((ESDisbursementActivity) context).pushFragment(repaymentConfirmationFragment);
                            }else {
                                ((ESDisbursementActivity) context).setToolbarTitle("How Smart EMIs Work");
                                binding.infoHeader.setVisibility(View.VISIBLE);
                                // Replaces the list, which lets later button taps open the sheet
                                // directly.
                                products = response.data.getProductVo();

                                if(showSheetWhenLoaded){
                                    showEmiBottomSheet();
                                }

                                // Reset after each stored list so a later reply does not open the
                                // sheet again unless the button was tapped.
                                showSheetWhenLoaded = false;
                            }
                        } else {
                            dialogHelper.showMessageDialog(response.data.getDashMessage(), null, false, this);
                            Utility.getInstance(context).reportError(logTag, response.data.getDashMessage(), response.requestId);
                        }
                    } else {
                        // For a status other than 200, an error alert is shown and the status code
                        // is reported with the request id.
                        DialogHelper.getInstance(context).showErrorAlert(response.statusCode, binding.getRoot(), null);
                        Utility.getInstance(context).reportError(logTag, String.valueOf(response.statusCode), response.requestId);
                    }
                    break;

            }
        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * This fragment is the listener for the message dialog shown on an invalid reply; this
     * callback pops it from the activity's stack.
     */
    @Override
    public void onActivityReady(Bundle extras) {
        ((ESDisbursementActivity) context).popFragment();
    }

    public class ESBottomSheetAdapter extends RecyclerView.Adapter {

        /**
         * Replaced by the constructor argument; getItemCount reads its size, so the list must not
         * be null.
         */
        private List<ProductVo.SubProduct> subProducts = new ArrayList<>();
        String productType  = "";

        public ESBottomSheetAdapter(List<ProductVo.SubProduct> subProducts, String productType) {
            this.subProducts = subProducts;
            this.productType = productType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bottom_sheet_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).setData(subProducts.get(position));
        }

        @Override
        public int getItemCount() {
            return subProducts.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            @BindView(R.id.text_view_shop_repay_1_emi) TextView mTextViewShopEMI;
            @BindView(R.id.lin_lay_shop_repay_1_emi) LinearLayout mLinearLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills mTextViewShopEMI and mLinearLayout through
                // ESMediaScreenFragment$ESBottomSheetAdapter$ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }

            /** The screen the sheet belongs to, for the row's click listener. */
            ESMediaScreenFragment fragment() {
                // Returns the enclosing fragment instance that owns this adapter.
                return ESMediaScreenFragment.this;
            }

            void setData(ProductVo.SubProduct subProduct){
                try{
                    // The minimum limit is truncated to an int before formatting. For example,
                    // tenure 6 with a minimum of 2500.75 passes "2500.0" to formatAmount, and the
                    // text becomes "6 EMI  •  Minimum " followed by the formatted value.
                    mTextViewShopEMI.setText(subProduct.getTenure() + " EMI  " + '\u2022' + "  Minimum " +
                            uiUtils.formatAmount(Double.toString(subProduct.getProductMinLimit().intValue())));
                    // Each row gets a listener built with this holder and its own sub-product, so
                    // a tap refers to the row that was bound.
                    mLinearLayout.setOnClickListener(new EmiItemClickListener(this, subProduct));
                }catch (Exception e){
                    ErrorLogger.logError(e, logTag);
                    e.printStackTrace();
                }
            }

        }
    }
}
