/*
 * Lists the products of the type named by the "product_type" argument and leads from a chosen
 * sub-product to its detail screen. onCreateView builds the list hidden, with adapters over an
 * empty list, and sends the product-list request through apiManager. onProductListResult then
 * either shows the returned products in a fresh adapter, or shows an active-loan sheet, a message
 * dialog or an error dialog. showBottomSheet opens a sheet of one product's sub-products and
 * stores that product's type. A tapped row closes the sheet, and openProductDetail hands the
 * sub-product's id, limits and the stored type to a new detail fragment. The host activity is cast
 * to ESDisbursementActivity throughout.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.adapter.ESShopAdapter;
import com.obdetra.android.adapter.ESTravelAdapter;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.ProductVo;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.ItemTouchListener;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ESShopProductsFragment extends ESBaseFragment
        implements ResponseListener, DialogHelper.DialogListener {
    /**
     * Holds the sheet most recently created by showBottomSheet; SubProductClickListener dismisses
     * whichever sheet this refers to.
     */
    BottomSheetDialog bottomSheetDialog;
    @BindView(R.id.recycler_view_shop)
    RecyclerView mRecyclerView;
    private String productType;
    /**
     * Starts empty, so the adapters built in onCreateView show no rows; it is replaced, not
     * filled, when the list arrives.
     */
    private List<ProductVo> products = new ArrayList<>();
    private ESShopAdapter shopAdapter;
    private ESTravelAdapter travelAdapter;

    private ESActiveLoanBottomSheetFragment activeLoanSheet;

    /**
     * Set by showBottomSheet from the chosen product and read by openProductDetail, so a detail
     * opens with the type of the last sheet shown.
     */
    private String selectedProductType;

    private final String TAG = ESShopProductsFragment.class.getSimpleName();

    /**
     * Both limits are read through floatValue, so a sub-product with a null minimum or maximum
     * limit throws a NullPointerException out of the click handler.
     */
    final void openProductDetail(ProductVo.SubProduct subProd) {
        int productId = subProd.getProductId();
        float maxLimit = subProd.getProductmaxLimit().floatValue();
        String productType = selectedProductType;
        float minLimit = subProd.getProductMinLimit().floatValue();

        ESShopDetailFragment esShopProductsFragment = new ESShopDetailFragment();
        final Bundle extras = new Bundle();
        extras.putInt("param1", productId);
        extras.putFloat("param2", maxLimit);
        extras.putString("param3", productType);
        extras.putFloat("param4", minLimit);
        // Arguments are set before the fragment is handed to the activity, so the detail finds all
        // four values once it is created.
        esShopProductsFragment.setArguments(extras);
        ((ESDisbursementActivity) context).addFragment(esShopProductsFragment);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esshop_products, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        ((ESDisbursementActivity) context).setHelpVisible(false);
        // Requires the "product_type" argument: missing arguments, or a missing key that makes
        // getString return null, throw here or at equals below, before the try block.
        productType = getArguments().getString("product_type");

        // Only the exact text "Shop" gets the shop title; any other type, including "TRAVEL", gets
        // the travel title.
        if (productType.equals("Shop")) {
            ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.shop_screen_title));
        } else {
            ((ESDisbursementActivity) context).setToolbarTitle("Travel unlimited");
        }

        try {

            shopAdapter = new ESShopAdapter(context, products);
            travelAdapter = new ESTravelAdapter(context, products);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(shopAdapter);
            // Stays invisible until onProductListResult installs an adapter over the returned
            // products and shows it.
            mRecyclerView.setVisibility(View.INVISIBLE);
            loadProducts(productType);

            mRecyclerView.addOnItemTouchListener(new ItemTouchListener(context, mRecyclerView, new ProductListTouchListener(this)));

        } catch (Exception ex) {
            ErrorLogger.logError(ex, this.TAG);
            ex.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (apiManager != null) {
            // Registration here pairs with the unregister call in onStop.
            apiManager.register(this);
        }
        if (activeLoanSheet != null) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiManager != null) {
            apiManager.unregister(this);
        }
    }

    public void loadProducts(String type) {
        try {
            CommonReqModel commonReqModel = new CommonReqModel();
            commonReqModel.setType(type);
            ((ESDisbursementActivity) context).showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.PRODUCT_LIST_REQUEST, commonReqModel);
            apiManager.execute(apiRequest);
        } catch (Exception ex) {
            ErrorLogger.logError(ex, this.TAG);
            ex.printStackTrace();
        }
    }

    public void onSubProductClick(ProductVo.SubProduct subProd) {
        openProductDetail(subProd);
    }

    public void showBottomSheet(int position) {

        try {
            bottomSheetDialog = new BottomSheetDialog(context);
            View bottomSheetDialogView = getLayoutInflater()
                    .inflate(R.layout.layout_shop_bottom_sheet_dialog, null);

            // set up sub-product RecyclerView
            RecyclerView recyclerViewLiked = bottomSheetDialogView
                    .findViewById(R.id.recycler_view_bottom_sheet);

            // An out-of-range position throws here and is only logged, so the sheet created above
            // is never shown.
            selectedProductType = products.get(position).getProductType();

            ESBottomSheetAdapter bottomSheetAdapter
                    = new ESBottomSheetAdapter(products.get(position).getSubProducts(), products.get(position).getProductType());
            recyclerViewLiked.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewLiked.setAdapter(bottomSheetAdapter);

            bottomSheetDialog.setContentView(bottomSheetDialogView);
            ((View) bottomSheetDialogView.getParent())
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));

            bottomSheetDialogView.findViewById(R.id.lin_lay_shop_cancel)
                    .setOnClickListener(view -> bottomSheetDialog.dismiss());

            bottomSheetDialog.show();
        } catch (Exception ex) {
            ErrorLogger.logError(ex, this.TAG);
            ex.printStackTrace();
        }

    }

    @Override
    public void onFinishRequested(Bundle data) {
        ((ESDisbursementActivity) context).finish();
    }

    @Override
    public void onProductListResult(ApiResponse response) {
        try {
            // only the product list is handled here
            if (response.requestType == RequestType.PRODUCT_LIST_REQUEST) {
                ((ESDisbursementActivity) context).showProgress(false);
                if (response.statusCode == 200) {
                    // The list is accepted only when the valid flag is set and it holds at least
                    // one product. Otherwise the active-loan limit is checked, then the dash
                    // message, and if neither is present nothing is shown.
                    if (response.data.isValidFlag() && response.data.getProductVo() != null && response.data.getProductVo().size() > 0) {
                        // products now refers to the returned list, so new adapters are built over
                        // it instead of reusing the ones that hold the old empty list.
                        products = response.data.getProductVo();
                        if (productType.equals("Shop")) {
                            shopAdapter = new ESShopAdapter(context, products);
                            mRecyclerView.setAdapter(shopAdapter);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else if (productType.equals("TRAVEL")) {
                            travelAdapter = new ESTravelAdapter(context, products);
                            mRecyclerView.setAdapter(travelAdapter);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else if (response.data.getActiveLoanLimit() != null) {
                        // Example: status 200 with an empty product list and an active loan limit
                        // shows this sheet and reports the limit's text with the request id.
                        activeLoanSheet = ESActiveLoanBottomSheetFragment.newInstance(null, null);
                        activeLoanSheet.setActiveLoanLimit(response.data.getActiveLoanLimit());
                        activeLoanSheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), activeLoanSheet.getTag());
                        Utility.getInstance(context).reportError(TAG, response.data.getActiveLoanLimit().toString(), response.requestId);
                    } else if (response.data.getDashMessage() != null) {
                        // This fragment is passed as the dialog's listener; its onFinishRequested
                        // finishes the host activity.
                        dialogHelper.showMessageDialog(response.data.getDashMessage(), null, false, this);
                        Utility.getInstance(context).reportError(TAG, response.data.getDashMessage(), response.requestId);
                    }
                } else {
                    // Any status other than 200, such as 500, gets the error dialog for that code
                    // and is reported with the request id.
                    dialogHelper.showErrorDialog(response.statusCode, rootView, null);
                    Utility.getInstance(context).reportError(TAG, String.valueOf(response.statusCode), response.requestId);
                }
            }
        } catch (Exception ex) {
            ErrorLogger.logError(ex, this.TAG);
            ex.printStackTrace();
        }
    }

    public class ESBottomSheetAdapter extends RecyclerView.Adapter<ESBottomSheetAdapter.ViewHolder> {

        private List<ProductVo.SubProduct> subProducts = new ArrayList<>();
        String productType = "";

        public ESBottomSheetAdapter(List<ProductVo.SubProduct> yClusterImage, String productType) {
            // The caller's list is stored as given, so its size and order decide the rows.
            this.subProducts = yClusterImage;
            this.productType = productType;
        }

        @Override
        public int getItemCount() {
            return subProducts.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ProductVo.SubProduct subProduct = subProducts.get(position);
            holder.onBind(subProduct);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bottom_sheet_list_item, parent, false));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.lin_lay_shop_repay_1_emi)
            LinearLayout mLinearLayout;

            @BindView(R.id.text_view_shop_repay_1_emi)
            TextView mTextViewShopEMI;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the row's fields before onBind uses them.
                ButterKnife.bind(this, itemView);
            }

            public void onBind(ProductVo.SubProduct subProduct) {
                try {
                    int minSalary = subProduct.getProductMinLimit().intValue();
                    // Example: tenure 6 and a minimum limit of 2500.75 give intValue 2500, which
                    // is passed as "2500.0" to the formatter, so the row reads "6 EMI  •  Minimum
                    // " followed by the formatted amount.
                    String strFullText = subProduct.getTenure() + " EMI  •  Minimum " + amountFormatter.formatAmount(Double.toString(minSalary));
                    mTextViewShopEMI.setText(strFullText);

                    // A new listener on each bind ties the row to the sub-product it now shows,
                    // since holders are reused for other positions.
                    mLinearLayout.setOnClickListener(new SubProductClickListener(this, subProduct));
                } catch (Exception ex) {
                    ErrorLogger.logError(ex, TAG);
                    ex.printStackTrace();
                }

            }
        }
    }

    /** A tapped sub-product of the sheet closes the sheet and opens that product's detail. */
    class SubProductClickListener implements View.OnClickListener {

        private final ProductVo.SubProduct subProduct;

        /** The row's holder is not needed: the sub-product names the detail to open. */
        SubProductClickListener(ESBottomSheetAdapter.ViewHolder holder, ProductVo.SubProduct subProduct) {
            this.subProduct = subProduct;
        }

        @Override
        public void onClick(View view) {
            // The sheet is dismissed before the detail fragment is added.
            bottomSheetDialog.dismiss();
            onSubProductClick(subProduct);
        }
    }
}
