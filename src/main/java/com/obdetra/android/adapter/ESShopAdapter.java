/*
 * Shows one shop offer tile per ProductVo in a RecyclerView, inflating layout_shop_offers for each
 * holder. The constructor keeps the caller's list itself, and getItemCount and onBindViewHolder
 * read it by position. Binding sets a merchant logo chosen from the product type, shows the
 * heading and subheading only when they are non-null, and writes a "Transfer" title from the
 * product's max limit formatted by Utility. An exception during binding is logged under the class
 * tag, and the views set before it keep their new values.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.ProductVo;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for shop offer tiles recycler view
 */

public class ESShopAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's list object itself, so later
     * changes the caller makes to that list are what this adapter reads.
     */
    private List<ProductVo> products = new ArrayList();
    private final Context context;
    /**
     * Simple class name, used as the tag for ErrorLogger in both the adapter and its holders.
     */
    private final String tag;
    /**
     * Fetched once in the constructor and used only to format the max limit amount.
     */
    protected Utility utility;

    /**
     * Inner, not static, so getProductLogo can reach the adapter's context and tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.image_view_merchant)
        ImageView mShopImage;
        @BindView(R.id.text_view_merchant_info)
        TextView mTextViewMerchantInfo;
        @BindView(R.id.text_view_transfer_title)
        TextView mTextViewTransferTitle;
        @BindView(R.id.text_view_action)
        TextView mTextViewAction;
        @BindView(R.id.text_view_note)
        TextView mTextViewNote;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; a missing or mistyped view makes this
            // constructor throw.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Maps a product type to its logo drawable, returning null for any type outside the five
         * listed. Example: "FLIPKART" sets code to 2 and returns img_logo_flipkart, while "PAYTM"
         * hits the default branch, keeps code -1 and falls through to return null.
         */
        public Drawable getProductLogo(String productType) {
            // -1 means no match; no branch below handles it, so it ends at the final return null.
            int code = -1;
            try {

                switch (productType) {
                    case "AMAZON":
                        code = 0;
                        break;
                    case "ZETA":
                        code = 1;
                        break;
                    case "FLIPKART":
                        code = 2;
                        break;
                    case "MMT":
                        code = 3;
                        break;
                    case "YATRA":
                        code = 4;
                        break;
                    default:
                        break;
                }
                if (code == 0) {
                    return context.getDrawable(R.drawable.img_amazon_logo);
                } else if (code == 1) {
                    return context.getDrawable(R.drawable.img_zeta_logo);
                } else if (code == 2) {
                    return context.getDrawable(R.drawable.img_logo_flipkart);
                } else if (code == 3) {
                    return context.getDrawable(R.drawable.img_make_my_trip);
                } else if (code == 4) {
                    return context.getDrawable(R.drawable.img_yatra_company_logo);
                }
            } catch (Exception e) {
                // A null productType lands here, because switching on a null String throws
                // NullPointerException; the method then returns null.
                ErrorLogger.logException(e, tag);
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param billVOS Products from which recycler view has to be populated
     */
    public ESShopAdapter(Context context, List<ProductVo> billVOS) {
        new ProductVo();
        tag = ESShopAdapter.class.getSimpleName();
        this.context = context;
        this.products = (billVOS);
        utility = Utility.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false so the parent's layout params apply
        // while RecyclerView itself adds the view.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_offers, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Read outside the try, so a bad position throws out of this method instead of being
        // logged.
        ProductVo shopDataRecyclerModel = this.products.get(position);
        try {

            // A null logo clears the ImageView, so a recycled tile does not keep the previous
            // product's logo.
            viewHolder.mShopImage.setImageDrawable(viewHolder.getProductLogo(shopDataRecyclerModel.getProductType()));
            // Visibility is set in both branches because holders are reused; a tile hidden for one
            // product must be shown again for the next.
            if (shopDataRecyclerModel.getHeading() != null) {
                viewHolder.mTextViewMerchantInfo.setVisibility(View.VISIBLE);
                viewHolder.mTextViewMerchantInfo.setText(shopDataRecyclerModel.getHeading());
            } else {
                viewHolder.mTextViewMerchantInfo.setVisibility(View.GONE);
            }

            if (shopDataRecyclerModel.getSubHeading() != null) {
                viewHolder.mTextViewNote.setVisibility(View.VISIBLE);
                viewHolder.mTextViewNote.setText(shopDataRecyclerModel.getSubHeading());
            } else {
                viewHolder.mTextViewNote.setVisibility(View.GONE);
            }

            // The max limit is turned into a string with String.valueOf before formatAmount, and
            // the result follows the word "Transfer".
            viewHolder.mTextViewTransferTitle.setText("Transfer " + utility.formatAmount(String.valueOf(shopDataRecyclerModel.getProductmaxLimit())));


        } catch (Exception e) {
            // The catch covers every step after the list read, so a failure partway leaves some
            // views updated and others holding values from the holder's earlier position.
            ErrorLogger.logException(e, tag);
            e.printStackTrace();

        }
    }


    /**
     * Returns the number of products
     *
     * @return Size of products data
     */
    @Override
    public int getItemCount() {
        // The count follows the size of the caller's list at the moment RecyclerView asks.
        return products.size();
    }
}
