/*
 * Shows one travel offer tile per ProductVo in a RecyclerView, inflating layout_travel_offers for
 * each holder. Each bind sets a small logo and a big image chosen from the product type, shows the
 * heading and subheading only when they are non-null, and writes a "Transfer up to" title from the
 * max limit formatted by Utility. The constructor keeps the caller's list object, which
 * getItemCount and onBindViewHolder read by position. Exceptions while binding are logged under
 * the class tag.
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
 * Adapter for travel offer tiles recycler view
 */

public class ESTravelAdapter extends RecyclerView.Adapter {
    /**
     * Used by the holder's drawable lookups, which reach it because ViewHolder is an inner class.
     */
    final private Context context;
    /**
     * Simple class name, passed to ErrorLogger.
     */
    private final String tag;
    /**
     * Replaced in the constructor by the caller's list object itself.
     */
    private List<ProductVo> products = new ArrayList();
    /**
     * Fetched once in the constructor and used only to format the max limit.
     */
    protected Utility utility;


    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.image_view_travel_big_img)
        ImageView mTravelBigImage;
        @BindView(R.id.image_view_merchant)
        ImageView mShopImage;
        /**
         * Bound to text_view_note despite its name, so the heading set in onBindViewHolder appears
         * in that view.
         */
        @BindView(R.id.text_view_note)
        TextView mTextViewMerchantInfo;
        @BindView(R.id.text_view_transfer_title)
        TextView mTextViewTransferTitle;
        @BindView(R.id.text_view_action)
        TextView mTextViewAction;
        /**
         * Bound to text_view_merchant_info, so the subheading appears there.
         */
        @BindView(R.id.text_view_merchant_info)
        TextView mTextViewNote;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; a missing or mistyped view makes this throw.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Picks the large image for a product type. Unlike getLogoDrawable it has a fallback:
         * "MMT" gives img_mmt_big, "YATRA" gives img_yatra_big, and any other non-null type, e.g.
         * "XYZ", leaves code -1 and gives img_other_travel_big.
         */
        public Drawable getBigImageDrawable(String productType) {

            try {
                int code = -1;
                // The switch has no default, so an unmatched type keeps code -1 and takes the else
                // branch below.
                switch (productType) {
                    case "MMT":
                        code = 0;
                        break;
                    case "YATRA":
                        code = 1;
                        break;
                }
                if (code == 0) {
                    return context.getDrawable(R.drawable.img_mmt_big);
                } else if (code == 1) {
                    return context.getDrawable(R.drawable.img_yatra_big);
                } else {
                    // Reached for every non-null type that is neither MMT nor YATRA.
                    return context.getDrawable(R.drawable.img_other_travel_big);
                }
            } catch (Exception e) {
                // A null productType throws NullPointerException at the String switch, is logged
                // here, and the method returns null.
                ErrorLogger.logException(e, tag);
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Picks the small logo: only "MMT" and "YATRA" get one, and every other type, null
         * included, gets null.
         */
        public Drawable getLogoDrawable(String productType) {
            // -1 matches no branch below, so unmatched types end at return null.
            int code = -1;
            try {
                switch (productType) {
                    case "MMT":
                        code = 0;
                        break;
                    case "YATRA":
                        code = 1;
                        break;
                    default:
                        break;
                }
                if (code == 0) {
                    return context.getDrawable(R.drawable.img_make_my_trip);
                } else if (code == 1) {
                    return context.getDrawable(R.drawable.img_yatra_company_logo);
                }
            } catch (Exception e) {
                ErrorLogger.logException(e, tag);
                e.printStackTrace();
            }
            // Reached for unmatched types and after a caught exception alike.
            return null;
        }
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param billVOS Products from which recycler view has to be populated
     */
    public ESTravelAdapter(Context context, List<ProductVo> billVOS) {
        new ProductVo();
        tag = ESTravelAdapter.class.getSimpleName();
        this.context = context;
        // The caller's list object is kept, not copied.
        this.products = (billVOS);
        utility = Utility.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, since RecyclerView attaches the
        // view itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_travel_offers, parent, false);

        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Read before the try, so a bad position throws out of this method instead of being
        // logged.
        ProductVo shopDataRecyclerModel = this.products.get(position);
        try {

            // A null logo clears the ImageView, so a reused tile keeps no logo from its earlier
            // product.
            viewHolder.mShopImage.setImageDrawable(viewHolder.getLogoDrawable(shopDataRecyclerModel.getProductType()));
            // Both lookups receive the same type, so an unknown type gets the generic big image
            // but no logo.
            viewHolder.mTravelBigImage.setImageDrawable(viewHolder.getBigImageDrawable(shopDataRecyclerModel.getProductType()));
            // Visibility is set in both branches because holders are reused across products.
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

            // Builds the title from the max limit as text formatted by Utility, after the words
            // "Transfer up to".
            viewHolder.mTextViewTransferTitle.setText("Transfer up to " + utility.formatAmount(String.valueOf(shopDataRecyclerModel.getProductmaxLimit())));

        } catch (Exception e) {
            // Views set before a failure keep their new values; the rest keep whatever the
            // recycled holder showed before.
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
        // Size of the caller's list at the moment RecyclerView asks.
        return products.size();
    }
}
