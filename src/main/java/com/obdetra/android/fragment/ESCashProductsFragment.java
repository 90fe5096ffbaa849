/*
 * Shows the list of cash loan products and sends the user on to disbursement. onStart registers
 * with apiManager and asks for the product list. onEvent passes a successful reply to
 * handleProductResponse, which filters the sub-products, sets the has-month flags and installs
 * ESProductInfoAdapter, which draws a header row followed by one card per product. Tapping an
 * active card opens the activation sheet; when the product allows skipping, its remind-later
 * action calls proceedToDisbursement, which either replaces the screen with
 * ESCashLoanDisburseFragment or lists the longer tenures in a bottom sheet built on
 * ESBottomSheetAdapter. Invalid replies show a pending-loan sheet, an active-loan sheet or a
 * message dialog instead. The host activity must be an ESDisbursementActivity, since every path
 * casts context to that type.
 */
package com.obdetra.android.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.bean.responsemodels.CouponResModel;
import com.obdetra.android.bean.responsemodels.ProductVo;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.ItemTouchListener;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * onEvent is the ResponseListener callback that receives API replies while the fragment is
 * registered between onStart and onStop.
 */
public class ESCashProductsFragment extends ESBaseFragment implements ResponseListener, DialogHelper.DialogListener {

    private final String TAG = ESCashProductsFragment.class.getSimpleName();

    @BindView(R.id.recyclerViewCashEMIList)
    RecyclerView mRecyclerView;

    @BindView(R.id.response_message)
    TextView mTextViewResponseMsg;

    @BindView(R.id.rl_main)
    RelativeLayout mRelativeLayoutParent;

    private com.google.android.material.bottomsheet.BottomSheetDialog pendingLoanDialog;
    private ESActiveLoanBottomSheetFragment activeLoanSheet;
    /**
     * Both flags start true and are only ever set to false, by bindProduct when it binds an
     * inactive long-tenure card or an inactive 1, 3 or 6 month card; the cards drawn later read
     * them to decide whether to show a divider line.
     */
    private boolean longTenureActive = true;
    private boolean shortTenureActive = true;
    /**
     * Set by handleProductResponse from the raw sub-product list, before any filtering, and read
     * later by proceedToDisbursement to choose its branch.
     */
    private boolean has12Month = false;
    private boolean has18Month = false;
    private boolean has24Month = false;

    /**
     * Products in the order the list shows them; list position p holds filteredProducts.get(p - 1)
     * because position 0 is the header row.
     */
    List<ProductVo.SubProduct> filteredProducts;

    public static final int DEFAULT_POSITION = 0;

    /**
     * First ProductVo of the last valid reply; it stays null until handleProductResponse succeeds,
     * and proceedToDisbursement reads its full, unfiltered sub-product list.
     */
    private ProductVo productVo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_escash_products, container, false);
        context = rootView.getContext();
        // The @BindView fields become usable only after this bind; the stored unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        ((ESDisbursementActivity) context).setToolbarVisible(false);
        ((ESDisbursementActivity) context).setScreenTitle(context.getResources().getString(R.string.cash_screen_title));
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.addOnItemTouchListener(new ItemTouchListener(context, mRecyclerView, new ItemTouchListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position 0 is the header; product i of the shown list sits at position i + 1.
                    if (position <= 0)
                        return;
                    ProductVo.SubProduct product = filteredProducts.get(position - 1);
                    // Tenures of 3 months or less take the shop path in proceedToDisbursement; for
                    // example tenure 1 or 3 gives true and tenure 6 gives false.
                    boolean shopActive = false;
                    if (product.getTenure() <= 3)
                        shopActive = true;
                    // Taps on inactive products are ignored, so dimmed cards never open the
                    // activation sheet.
                    if (product.isProductActive())
                        showActivateSheet(product, shopActive);
                }
            }));

        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Kept as a field so that a row click inside ESBottomSheetAdapter can dismiss the sheet after
     * it opens the disbursement screen.
     */
    com.google.android.material.bottomsheet.BottomSheetDialog productDialog;

    @Override
    public void onDisbursementClosed(Bundle result) {
        try {
            ((ESDisbursementActivity) context).finish();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Opens the activation sheet for one product, passing its tenure, message, id and skip flag as
     * arguments under the keys param1, param2, param4 and param5.
     */
    void showActivateSheet(ProductVo.SubProduct product, boolean shopActive) {
        ESProdActivateBottomSheetFragment activateSheet = new ESProdActivateBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param1", product.getTenure());
        bundle.putString("param2", product.getMessage());
        bundle.putInt("param4", product.getProductId());
        bundle.putBoolean("param5", product.isNachSkip());
        activateSheet.setArguments(bundle);

        // The remind-later action is attached only when the product allows skipping, so this sheet
        // is the only route in this class to proceedToDisbursement.
        if (product.isNachSkip()) {
            activateSheet.setRemindLaterListener(() -> proceedToDisbursement(product, shopActive));
        }

        activateSheet.show(getActivity().getSupportFragmentManager(), activateSheet.getTag());
    }

    /**
     * Decides where a product goes once it is chosen. Cards above 3 months go straight to
     * ESCashLoanDisburseFragment. For shop cards of 3 months or less, the tenures listed in the
     * condition also go straight there, and any other tenure opens a sheet of long-tenure products
     * to pick from.
     */
    private void proceedToDisbursement(ProductVo.SubProduct product, boolean shopActive) {
        if (shopActive) {
            // With shopActive true the tenure is at most 3, so in practice tenures 1 and 3 match;
            // for example tenure 2 fails every test and falls to the sheet below.
            if ((product.getTenure() == 3 && product.getProductId() == 133) || product.getTenure() == 1
                    || product.getTenure() == 3 || product.getTenure() == 6 || product.getTenure() == 12 ||
                    (product.getTenure() == 18 && !has12Month && !has24Month) || (product.getTenure() == 24 && !has18Month && !has12Month)) {

                Fragment fragment = new ESCashLoanDisburseFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("param1", product);
                fragment.setArguments(bundle);
                ((ESDisbursementActivity) context).replaceFragment(fragment);
            } else {
                try {
                    // Collects every sub-product of 12 months or more from productVo's full list,
                    // but only when at least one of 12, 18 or 24 was offered; for example tenures
                    // 1, 12 and 24 give a list of 12 and 24, while a list with none of the three
                    // flags set yields an empty sheet.
                    List<ProductVo.SubProduct> has12MonthsItemList = new ArrayList<>();
                    for (int i = 0; i < productVo.getSubProducts().size(); i++) {
                        if (productVo.getSubProducts().get(i).getTenure() >= 12 && (has12Month || has18Month || has24Month))
                            has12MonthsItemList.add(productVo.getSubProducts().get(i));
                    }

                    productDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
                    final View view = getLayoutInflater().inflate(R.layout.layout_shop_bottom_sheet_dialog, null);
                    TextView tvBottomSheetEmiTitle = view.findViewById(R.id.tvBottomSheetEmiTitle);
                    tvBottomSheetEmiTitle.setTextColor(Color.parseColor("#8F241D41"));
                    tvBottomSheetEmiTitle.setText("Confirm EMI");

                    // RecyclerView
                    final RecyclerView recyclerView = view.findViewById(R.id.recycler_view_bottom_sheet);
                    final ESBottomSheetAdapter adapter = new ESBottomSheetAdapter(has12MonthsItemList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(adapter);

                    // setContentView places the view in the sheet container, so getParent is only
                    // usable after this call; clearing that container's background lets the
                    // layout's own background show.
                    productDialog.setContentView(view);
                    ((View) view.getParent())
                            .setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    // Cancel only closes the sheet and leaves the user on the product list.
                    view.findViewById(R.id.lin_lay_shop_cancel).setOnClickListener(view1 -> {
                        productDialog.dismiss();
                    });

                    productDialog.show();
                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
            }
        } else {

                // Non-shop products, those above 3 months, skip the tenure checks and go straight
                // to the disbursement screen with the product as param1.
                Fragment fragment = new ESCashLoanDisburseFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("param1", product);

                fragment.setArguments(bundle);
                ((ESDisbursementActivity) context).replaceFragment(fragment);

        }

    }

    /**
     * Rows of the long-tenure choice sheet; each row opens the disbursement screen for its product
     * and then closes productDialog.
     */
    public class ESBottomSheetAdapter extends RecyclerView.Adapter {

        List<ProductVo.SubProduct> items = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.text_view_shop_repay_1_emi)
            TextView mTextViewShopEMI;

            @BindView(R.id.lin_lay_shop_repay_1_emi)
            LinearLayout mLinearLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public ESBottomSheetAdapter(List<ProductVo.SubProduct> items) {
            // The list passed in replaces the empty default list, so the adapter shows exactly
            // what proceedToDisbursement collected.
            this.items = items;
        }

        @NonNull
        @Override
        public ESBottomSheetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bottom_sheet_list_item, parent, false);

            return new ESBottomSheetAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ProductVo.SubProduct item = items.get(position);
            try {
                // Row text combines tenure and limit; for a tenure of 24 the text starts with "24
                // EMI  •  Maximum " and the limit is passed to the formatter through
                // Double.toString, e.g. the text 50000.0.
                viewHolder.mTextViewShopEMI.setText(item.getTenure() + " EMI  •  Maximum "
                        + amountFormatter.formatAmount(Double.toString(item.getProductmaxLimit())));

                // The listener captures this row's item, so each row sends its own product as
                // param1.
                viewHolder.mLinearLayout.setOnClickListener(v -> {
                    Fragment fragment = new ESCashLoanDisburseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("param1", item);
                    fragment.setArguments(bundle);
                    ((ESDisbursementActivity) context).replaceFragment(fragment);
                    // The sheet is dismissed after the fragment is replaced, so it does not stay
                    // open over the new screen.
                    productDialog.dismiss();
                });

            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Drives the main product list: position 0 is a header row and each later position p shows
     * products.get(p - 1), so the item count is always one more than the product count.
     */
    public class ESProductInfoAdapter extends RecyclerView.Adapter {

        private final List<ProductVo.SubProduct> products;
        /**
         * These copies, taken from the constructor, shadow the fragment's flags of the same names
         * inside this adapter and its holders.
         */
        private boolean has12Month = false;
        private boolean has18Month = false;
        private boolean has24Month = false;

        CouponResModel couponResModel = new CouponResModel();

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.text_view_message)
            TextView mTextViewMessage;

            @BindView(R.id.text_view_emi)
            TextView mTextViewEMI;

            @BindView(R.id.text_view_loan_special_offer)
            TextView mTextViewSpecialOffer;

            @BindView(R.id.ivNewItem)
            ImageView ivNewItem;

            @BindView(R.id.image_view_banner)
            ImageView mImageViewIcon;

            @BindView(R.id.rel_lay_amount)
            RelativeLayout mRelativeAmount;

            @BindView(R.id.rlStoke)
            RelativeLayout rlStoke;

            @BindView(R.id.text_view_footer)
            TextView mTextViewFooter;

            @BindView(R.id.text_view_line)
            TextView mTextViewLine;

            @BindView(R.id.rel_lay_main_container)
            RelativeLayout mRelativeLayoutMainContainer;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Fills one product card. The branch is picked by tenure first and then product id: 12
             * months or more, id 133 at 3 months, 1 month, 3 months, 6 months, and all other
             * tenures. Each branch sets the stroke, the icon, the label and the offer background,
             * and dims an inactive card.
             */
            void bindProduct(ProductVo.SubProduct product) {
                try {
                    // Recycled rows keep what an earlier product left, so the divider, container
                    // and alpha values are reset before the branch applies its own.
                    mTextViewLine.setVisibility(View.GONE);
                    mRelativeLayoutMainContainer.setVisibility(View.GONE);
                    mImageViewIcon.setAlpha(1f);
                    mRelativeAmount.setAlpha(1f);
                    // Long tenures share one look; the tenure label depends on which long tenures
                    // were offered.
                    if (product.getTenure() >= 12) {
                        if (mRelativeLayoutMainContainer.getVisibility() == View.GONE)
                            mRelativeLayoutMainContainer.setVisibility(View.VISIBLE);

                        rlStoke.setBackground(getResources().getDrawable(R.drawable.background_while_with_grey_stroke));
                        ivNewItem.setVisibility(View.GONE);
                        mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_prime_new));
                        // Label example: with 12 and 24 offered, the filter keeps only the 24
                        // card, so it reads "12-24 Months"; with 18 and 24 but no 12 it reads
                        // "18-24 Months"; a lone 12 card reads "12 Months".
                        if (product.getTenure() == 12) {
                            mTextViewEMI.setText(product.getTenure() + " Months");
                        } else if (has12Month && (has18Month || has24Month)) {
                            mTextViewEMI.setText("12-" + product.getTenure() + " Months");
                        } else if (has18Month && has24Month) {
                            mTextViewEMI.setText("18-" + product.getTenure() + " Months");
                        } else {
                            mTextViewEMI.setText(product.getTenure() + " Months");
                        }

                        mTextViewSpecialOffer.setBackground(getResources().getDrawable(R.drawable.background_prime));
                        if (!product.isProductActive()) {
                            // Recording the inactive long tenure lets cards bound later show the
                            // divider line.
                            longTenureActive = product.isProductActive();
                            mImageViewIcon.setAlpha(0.3f);
                            mRelativeAmount.setAlpha(0.3f);
                        }
                    } else if (product.getProductId() == 133 && product.getTenure() == 3) {

                        if (mRelativeLayoutMainContainer.getVisibility() == View.GONE)
                            mRelativeLayoutMainContainer.setVisibility(View.VISIBLE);

                        rlStoke.setBackground(getResources().getDrawable(R.drawable.background_while_with_grey_stroke));
                        ivNewItem.setVisibility(View.GONE);
                        mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pro_new));
                        mTextViewEMI.setText(product.getTenure() + " Months");
                        mTextViewSpecialOffer.setBackground(getResources().getDrawable(R.drawable.background_pro));
                        if (!product.isProductActive()) {
                            mImageViewIcon.setAlpha(0.3f);
                            mRelativeAmount.setAlpha(0.3f);
                        }
                        // The divider shows only if an inactive long or short product was bound
                        // earlier in this fragment's life, so its visibility depends on which rows
                        // were drawn before this one.
                        if (!longTenureActive || !shortTenureActive)
                            mTextViewLine.setVisibility(View.VISIBLE);

                    } else if (product.getTenure() == 1) {

                        if (mRelativeLayoutMainContainer.getVisibility() == View.GONE)
                            mRelativeLayoutMainContainer.setVisibility(View.VISIBLE);

                        rlStoke.setBackground(getResources().getDrawable(R.drawable.background_while_with_grey_stroke));
                        ivNewItem.setVisibility(View.GONE);
                        mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pro_new));
                        // Singular "Month" for the one-month card; every other branch uses
                        // "Months".
                        mTextViewEMI.setText(product.getTenure() + " Month");
                        mTextViewSpecialOffer.setBackground(getResources().getDrawable(R.drawable.background_pro));
                        if (!product.isProductActive()) {
                            shortTenureActive = product.isProductActive();
                            mImageViewIcon.setAlpha(0.3f);
                            mRelativeAmount.setAlpha(0.3f);
                        }
                    } else if (product.getTenure() == 3) {
                        if (mRelativeLayoutMainContainer.getVisibility() == View.GONE)
                            mRelativeLayoutMainContainer.setVisibility(View.VISIBLE);
                        rlStoke.setBackground(getResources().getDrawable(R.drawable.background_while_with_grey_stroke));
                        ivNewItem.setVisibility(View.GONE);
                        mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pro_plus));
                        mTextViewEMI.setText(product.getTenure() + " Months");
                        mTextViewSpecialOffer.setBackground(getResources().getDrawable(R.drawable.background_pro_plus));
                        if (!product.isProductActive()) {
                            shortTenureActive = product.isProductActive();
                            mImageViewIcon.setAlpha(0.3f);
                            mRelativeAmount.setAlpha(0.3f);
                        }
                    } else if (product.getTenure() == 6) {

                        if (mRelativeLayoutMainContainer.getVisibility() == View.GONE)
                            mRelativeLayoutMainContainer.setVisibility(View.VISIBLE);

                        rlStoke.setBackground(getResources().getDrawable(R.drawable.background_while_with_tealish_stroke));
                        // The new-item badge is made visible only for 6-month cards; every other
                        // branch hides it.
                        ivNewItem.setVisibility(View.VISIBLE);
                        mImageViewIcon.setImageResource(R.drawable.ic_pro_max);
                        mTextViewEMI.setText(product.getTenure() + " Months");
                        mTextViewSpecialOffer.setBackground(getResources().getDrawable(R.drawable.background_pro_max));
                        if (!product.isProductActive()) {
                            shortTenureActive = product.isProductActive();
                            mImageViewIcon.setAlpha(0.3f);
                            mRelativeAmount.setAlpha(0.3f);
                        }
                    } else {
                        if (mRelativeLayoutMainContainer.getVisibility() == View.GONE)
                            mRelativeLayoutMainContainer.setVisibility(View.VISIBLE);

                        rlStoke.setBackground(getResources().getDrawable(R.drawable.background_while_with_grey_stroke));
                        ivNewItem.setVisibility(View.GONE);
                        mImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pro_new));
                        mTextViewEMI.setText(product.getTenure() + " Months");
                        mTextViewSpecialOffer.setBackground(getResources().getDrawable(R.drawable.background_pro));
                        if (!product.isProductActive()) {
                            mImageViewIcon.setAlpha(0.3f);
                            mRelativeAmount.setAlpha(0.3f);
                        }
                        if (!longTenureActive || !shortTenureActive)
                            mTextViewLine.setVisibility(View.VISIBLE);
                    }


                    // Active products get the "Transfer Now" label on the offer view.
                    if (product.isProductActive())
                        mTextViewSpecialOffer.setText("Transfer Now");

                    // The limit goes to the shared amountFormatter as a string built with
                    // String.valueOf.
                    mTextViewMessage.setText(amountFormatter.formatAmount(String.valueOf(product.getProductmaxLimit())));

                    mTextViewFooter.setText(product.getFooterMessage());

                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 is a product card and type 0 the header, matching getItemViewType.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_view_cash_product, parent, false);
                return new ViewHolder(view);
            } else if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_cash_product, parent, false);
                return new HeaderViewHolder(view);
            }
            // getItemViewType only returns 0 or 1, so this adapter never reaches this return.
            return null;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                // The header row has no per-position data to bind.
                if (holder instanceof HeaderViewHolder) {
                    HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                } else if (holder instanceof ViewHolder)
                    ((ViewHolder) holder).bindProduct(this.products.get(position - 1));
            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the header row at position 0; with an empty product list only the
            // header shows.
            return products.size() + 1;
        }

        private class HeaderViewHolder extends RecyclerView.ViewHolder {

            public HeaderViewHolder(View itemView) {
                super(itemView);

                TextView textViewHeader = itemView.findViewById(R.id.tvHeader);
            }
        }


        /**
         * Takes the filtered list together with the has-month flags taken from the unfiltered
         * list, since the 12/18/24 labels need the flags of products the filter removed.
         */
        public ESProductInfoAdapter(List<ProductVo.SubProduct> products, boolean has12Month, boolean has18Month, boolean has24Month) {
            this.products = products;
            this.has12Month = has12Month;
            this.has18Month = has18Month;
            this.has24Month = has24Month;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the first row is the header; every other position is a product card.
            if (position == 0)
                return 0;
            else return 1;
        }
    }

    @Override
    public void onEvent(ApiResponse response) {
        try {
            switch (response.requestType) {
                case PRODUCT_LIST_REQUEST:
                    ((ESDisbursementActivity) context).showProgress(false);
                    // Status 200 goes to handleProductResponse, which may still take its invalid
                    // branch; any other status shows the server message in the response text view.
                    if (response.statusCode == 200) {
                        handleProductResponse(response.responseModel);
                        mTextViewResponseMsg.setVisibility(View.GONE);
                    } else {
                        mTextViewResponseMsg.setVisibility(View.VISIBLE);
                        mTextViewResponseMsg.setText(response.message);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }


    /**
     * A valid reply builds the product list. An invalid one shows, in this order of priority, the
     * pending-loan sheet, the active-loan sheet when a limit is present, or the dashboard message
     * dialog.
     */
    private void handleProductResponse(BaseResponseModel response) {
        try {
            if (response.isValidFlag()) {
                mRelativeLayoutParent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                mRecyclerView.setVisibility(View.VISIBLE);

                // Only the first ProductVo of the reply is used; an empty list makes get(0) throw,
                // and the catch below logs it.
                productVo = response.getProductVo().get(0);
                // contains compares through SubProduct.equals against a SubProduct built from the
                // tenure alone, so these flags rely on how that equality treats tenure.
                has12Month = productVo.getSubProducts().contains(new ProductVo.SubProduct(12));
                has18Month = productVo.getSubProducts().contains(new ProductVo.SubProduct(18));
                has24Month = productVo.getSubProducts().contains(new ProductVo.SubProduct(24));

                // Counts how many of the 24, 18 and 12 month tenures are present, from 0 to 3.
                int maxVariant=0;
                if(has24Month){
                    maxVariant=maxVariant+1;
                }
                if(has18Month){
                    maxVariant=maxVariant+1;
                }
                if(has12Month){
                    maxVariant=maxVariant+1;
                }
                // Only the longest offered long tenure is kept: with 24 present, 12 and 18 are
                // dropped; with 18 but no 24, 12 is dropped; otherwise all are kept. Example:
                // tenures 1, 3, 12, 18, 24 filter to 1, 3, 24.
                filteredProducts = new ArrayList<>();
                for (int i = 0; i < productVo.getSubProducts().size(); i++) {
                    if (has24Month) {
                        if (productVo.getSubProducts().get(i).getTenure() != 12 && productVo.getSubProducts().get(i).getTenure() != 18)
                            filteredProducts.add(new ProductVo.SubProduct(productVo.getSubProducts().get(i)));
                    } else if (has18Month) {
                        if (productVo.getSubProducts().get(i).getTenure() != 12)
                            filteredProducts.add(new ProductVo.SubProduct(productVo.getSubProducts().get(i)));
                    } else {
                        filteredProducts.add(new ProductVo.SubProduct(productVo.getSubProducts().get(i)));
                    }
                }

                // When the first kept product is above 12 months and at least two long tenures
                // were offered, it is marked active. Example: tenures 24, 12, 1 give maxVariant 2
                // and a first item of 24, so the 24 card becomes active; tenures 1, 18, 24 leave
                // the first item at 1, so nothing changes.
                if (filteredProducts.size() > 0 && (has18Month || has24Month)) {
                    if (filteredProducts.get(0).getTenure() > 12 && (maxVariant>1)) {
                        filteredProducts.get(0).setProductActive(true);
                    }
                }

                // The adapter gets the filtered list, but the flags come from the unfiltered list,
                // so labels can name tenures that were filtered out.
                ESProductInfoAdapter adapter = new ESProductInfoAdapter(filteredProducts, has12Month, has18Month, has24Month);

                mRecyclerView.setAdapter(adapter);
            } else {
                // Storing the pending or active-loan sheet in a field makes onStart skip the
                // refetch when the fragment starts again.
                if (response.isLoanPending())
                    showPendingLoanSheet();
                else if (response.getActiveLoanLimit() != null) {
                    activeLoanSheet = ESActiveLoanBottomSheetFragment.newInstance(null, null);
                    activeLoanSheet.setActiveLoanLimit(response.getActiveLoanLimit());
                    activeLoanSheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), activeLoanSheet.getTag());
                } else {
                    // Passing this as listener routes the dialog's callback to
                    // onDisbursementClosed, which finishes the host activity.
                    dialogHelper.showMessageDialog(response.getDashMessage(), null, false, this);
                    amountFormatter.logMessage(TAG, response.getDashMessage(), "");
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-height sheet telling the user a loan is pending; closing it in any way finishes
     * the host activity.
     */
    private void showPendingLoanSheet() {

        pendingLoanDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_espending_loan, null);
        pendingLoanDialog.setContentView(view);
        view.findViewById(R.id.btn_done).setOnClickListener(view1 -> pendingLoanDialog.dismiss());
        ((View) view.getParent())
                .setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // The behaviour is taken from the sheet container, which exists only after setContentView
        // above.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        // A peek height equal to the full screen height opens the sheet fully expanded instead of
        // half shown.
        bottomSheetBehavior.setPeekHeight(Resources.getSystem()
                .getDisplayMetrics().heightPixels, false);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag resets the peek height and forces the expanded state, so the sheet
                // cannot be dragged partly closed; the done button is how it is meant to close.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setPeekHeight(Resources.getSystem()
                            .getDisplayMetrics().heightPixels, false);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        pendingLoanDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each time the sheet appears, its content grows from zero to full size on both
                // axes.
                ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f)).start();
            }
        });
        // Dismissal, whether from the done button or otherwise, ends the whole activity rather
        // than returning to this list.
        pendingLoanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((ESDisbursementActivity) context).finish();
            }
        });
        pendingLoanDialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views so they do not outlive the fragment's view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // Registering before the request is sent ensures the reply reaches onEvent.
        super.onStart();
        if (apiManager != null)
            apiManager.register(this);

        // Once a pending or active-loan sheet has been shown, returning to this fragment does not
        // request the product list again.
        if (pendingLoanDialog != null)
            return;

        if (activeLoanSheet != null)
            return;

        try {
            CommonReqModel reqModel = new CommonReqModel();
            // The request asks for products of type "Cash"; the progress shown here is hidden in
            // onEvent.
            reqModel.setType("Cash");
            ((ESDisbursementActivity) context).showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.PRODUCT_LIST_REQUEST, reqModel);
            apiManager.execute(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering stops replies from reaching onEvent while the fragment is stopped; onStart
        // registers again.
        if (apiManager != null)
            apiManager.unregister(this);
    }
}
