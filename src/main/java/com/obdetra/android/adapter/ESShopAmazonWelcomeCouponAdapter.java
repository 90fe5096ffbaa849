/*
 * Shows one gift coupon card per CouponResModel in a RecyclerView, inflating
 * layout_recycler_view_amazon_welcome_coupon for each holder. onBindViewHolder writes the code,
 * validity date and formatted value, shows the PIN row only when a PIN exists, and hands the
 * coupon type to bindCouponType for the title, logo and add link. Click listeners are built for
 * each bind with the holder and, for the add link and PIN copy, the coupon itself, replacing any
 * listener the recycled holder had. Exceptions inside binding are logged under the class tag and
 * leave the card partly filled.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.CouponResModel;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class ESShopAmazonWelcomeCouponAdapter extends RecyclerView.Adapter {
    /**
     * Simple class name, passed to ErrorLogger by both the adapter and its holders.
     */
    final String tag = ESShopAmazonWelcomeCouponAdapter.class.getSimpleName();
    final Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, which getItemCount
     * and onBindViewHolder then read.
     */
    private List<CouponResModel> coupons = new ArrayList<>();
    /**
     * Defaults to true, but the only constructor always overwrites it with the caller's value.
     */
    boolean isAmazonWelcome = true;

    /**
     * Inner, not static, so bindCouponType can reach the adapter's context and tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.text_view_coupon_code)
        TextView textViewCouponCode;
        @BindView(R.id.text_view_coupon_pin)
        TextView textViewCouponPIN;
        @BindView(R.id.text_view_coupon_value)
        TextView textViewCouponValue;
        @BindView(R.id.text_view_coupon_validity_date)
        TextView textViewCouponDate;
        @BindView(R.id.text_view_amazon_add)
        TextView textViewAmazonAdd;
        @BindView(R.id.text_view_title)
        TextView textViewTitle;
        @BindView(R.id.image_view_logo)
        ImageView imageViewLogo;
        @BindView(R.id.image_view_copy_clipboard_coupon)
        ImageView imageViewCopyCoupon;
        @BindView(R.id.image_view_copy_clipboard_pin)
        ImageView imageViewCopyPin;
        @BindView(R.id.lin_lay_pin)
        LinearLayout linLayPIN;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field; a missing or mistyped view makes construction throw.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the title, logo and "add to Amazon" link for a coupon type. An unrecognised type
         * shows the raw type as the title with a generic icon. A null type is treated as an
         * unrecognised type.
         */
        public void bindCouponType(String couponType) {

            // Any failure while loading a drawable or setting text is logged and the method
            // returns with the holder partly updated.
            try {
                // The codes do not follow the case order: FLIPKART is 1, MMT 2, YATRA 3 and PAYTM
                // 4; they only link the switch to the branches below. Example: "PAYTM" sets 4 and
                // shows "Paytm Gift Card" with ic_paytm.
                int code = -1;
                // Mapping null to the empty string keeps the String switch from throwing
                // NullPointerException; the empty string matches no case, so code stays -1.
                switch (couponType == null ? "" : couponType) {
                    case "AMAZON":
                        code = 0;
                        break;
                    case "MMT":
                        code = 2;
                        break;
                    case "FLIPKART":
                        code = 1;
                        break;
                    case "PAYTM":
                        code = 4;
                        break;
                    case "YATRA":
                        code = 3;
                        break;
                }
                // Each branch sets all three views, title, logo and add-link visibility, so a
                // reused holder shows nothing from its earlier coupon.
                if (code == 0) {
                    textViewTitle.setText("Amazon Gift Card");
                    imageViewLogo.setImageDrawable(context.getDrawable(R.drawable.img_amazon_logo));
                    // Only the Amazon branch shows the add link; every other branch hides it.
                    textViewAmazonAdd.setVisibility(View.VISIBLE);
                } else if (code == 1) {
                    textViewTitle.setText("Flipkart Gift Card");
                    imageViewLogo.setImageDrawable(context.getDrawable(R.drawable.img_logo_flipkart));
                    textViewAmazonAdd.setVisibility(View.GONE);
                } else if (code == 2) {
                    textViewTitle.setText("MMT Gift Card");
                    imageViewLogo.setImageDrawable(context.getDrawable(R.drawable.img_make_my_trip));
                    textViewAmazonAdd.setVisibility(View.GONE);
                } else if (code == 3) {
                    textViewTitle.setText("Yatra Gift Card");
                    imageViewLogo.setImageDrawable(context.getDrawable(R.drawable.img_yatra_company_logo));
                    textViewAmazonAdd.setVisibility(View.GONE);
                } else if (code == 4) {
                    textViewTitle.setText("Paytm Gift Card");
                    imageViewLogo.setImageDrawable(context.getDrawable(R.drawable.ic_paytm));
                    textViewAmazonAdd.setVisibility(View.GONE);
                } else {
                    // Fallback for code -1: an unknown type such as "XYZ" becomes the title as it
                    // is, shown with the ic_sc_handshake icon.
                    textViewTitle.setText(couponType);
                    imageViewLogo.setImageDrawable(context.getDrawable(R.drawable.ic_sc_handshake));
                    textViewAmazonAdd.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Logged under the adapter's tag, the same one onBindViewHolder uses.
                ErrorLogger.logException(e, tag);
                e.printStackTrace();
            }
        }
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param coupons Coupons from which recycler view has to be populated
     */
    public ESShopAmazonWelcomeCouponAdapter(Context context, List<CouponResModel> coupons, boolean
            isAmazonWelcome) {
        new CouponResModel();
        this.context = context;
        // The caller's list object is kept as is, so the adapter shows whatever that list holds
        // when RecyclerView asks.
        this.coupons = coupons;
        this.isAmazonWelcome = isAmazonWelcome;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, since RecyclerView adds the view
        // itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_recycler_view_amazon_welcome_coupon, parent, false);

        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Read before the try, so an out-of-range position throws out of this method instead of
        // being logged.
        CouponResModel couponResModel = coupons.get(position);
        try {
            // Code and date are shown as the model returns them, with no formatting.
            viewHolder.textViewCouponCode.setText(couponResModel.getCouponCode());

            viewHolder.textViewCouponDate.setText(couponResModel.getValidDate());
            // Converts the value through a double first: 500 becomes "500.0" before formatAmount
            // sees it. A null value shows as empty text.
            viewHolder.textViewCouponValue.setText(couponResModel.getCouponValue() == null ? "" : Utility.getInstance(this.context).formatAmount(Double.toString(couponResModel.getCouponValue().doubleValue())));
            // A new listener is set on every bind, replacing the one left from the holder's
            // earlier position.
            viewHolder.textViewAmazonAdd.setOnClickListener(new AmazonAddClickListener(viewHolder, couponResModel));
            // Runs after the add-link listener is set; it decides whether that link is visible at
            // all.
            viewHolder.bindCouponType(couponResModel.getCouponType());
            // With a PIN the row is shown and its copy icon gets a listener for this coupon;
            // without one the whole row, icon included, is hidden.
            if (couponResModel.getPin() != null) {
                viewHolder.textViewCouponPIN.setText(couponResModel.getPin());
                viewHolder.linLayPIN.setVisibility(View.VISIBLE);
                viewHolder.imageViewCopyPin.setOnClickListener(new CopyPinClickListener(viewHolder, couponResModel));
            } else {
                viewHolder.linLayPIN.setVisibility(View.GONE);
            }
            // The coupon copy listener gets only the holder, not the model.
            viewHolder.imageViewCopyCoupon.setOnClickListener(new CopyCouponClickListener(viewHolder));

        } catch (Exception e) {
            ErrorLogger.logException(e, tag);
            e.printStackTrace();

        }
    }

    /**
     * Returns the number of coupons
     *
     * @return Size of coupons data
     */
    @Override
    public int getItemCount() {
        // Size of the caller's list at the time RecyclerView asks.
        return coupons.size();
    }
}
