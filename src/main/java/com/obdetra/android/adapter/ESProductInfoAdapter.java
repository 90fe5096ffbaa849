/*
 * Shows either EMI limits or salary-card products in one list, chosen once when the adapter is
 * built: a null limits list switches to product mode. The same flag then drives the row count, the
 * layout inflated and which bind method fills each row. Rows alternate two value backgrounds by
 * position, and errors while binding are logged instead of thrown.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.LimitsValue;
import com.obdetra.android.bean.responsemodels.ProductVo;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import java.util.List;

public class ESProductInfoAdapter extends RecyclerView.Adapter<ESProductInfoAdapter.ViewHolder> {

    private final Context context;
    private final List<LimitsValue> limits;
    private final List<ProductVo> products;
    /**
     * Set only in the constructor, and nothing here changes it later, so a single adapter never
     * mixes the two row kinds.
     */
    private boolean salaryCardMode = false;
    private final String tag = ESProductInfoAdapter.class.getSimpleName();

    public ESProductInfoAdapter(List<LimitsValue> limits, List<ProductVo> products, Context context) {
        this.limits = limits;
        this.context = context;
        this.products = products;
        // In this mode products must be non-null, since getItemCount reads its size.
        if (limits == null) {
            salaryCardMode = true;
        }
    }

    @Override
    public int getItemCount() {
        // The list counted is the same one onBindViewHolder indexes, so positions stay in range
        // for the chosen mode.
        if (!salaryCardMode) {
            return limits.size();
        } else {
            return products.size();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!salaryCardMode) {
            holder.bindLimit(limits.get(position), position);
        } else {
            holder.bindProducts(products.get(position), position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are bound by the same ViewHolder, so each needs the exclusive image, limit
        // and value IDs.
        if (!salaryCardMode) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_recycler_view_product_limit, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_recycler_view_product_limit_salary_card, parent, false));
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view_exclusive)
        ImageView mImageViewExclusive;
        @BindView(R.id.text_view_limit)
        TextView mTextViewLimit;
        @BindView(R.id.text_view_limit_value)
        TextView mTextViewLimitValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindLimit(LimitsValue limitsValue, int position) {
            try {
                // For example, 6 EMIs gives the label "6 EMI".
                mTextViewLimit.setText(String.valueOf(limitsValue.getNumberOfEmi() + " EMI"));
                mTextViewLimitValue.setText(limitsValue.getLimit());
                // Only a 12 EMI limit shows the exclusive badge; it is hidden on every other row,
                // so a reused holder drops it.
                if (limitsValue.getNumberOfEmi() == 12) {
                    mImageViewExclusive.setVisibility(View.VISIBLE);
                } else {
                    mImageViewExclusive.setVisibility(View.GONE);
                }
                // Odd positions get the pink-red background and even ones the yellow-orange, so
                // position 0 is yellow-orange, 1 is pink-red and 2 is yellow-orange.
                if ((position % 2) == 1)
                    mTextViewLimitValue.setBackground(context.getResources().getDrawable(R.drawable.background_text_view_pink_red));
                else
                    mTextViewLimitValue.setBackground(context.getResources().getDrawable(R.drawable.background_text_view_yellow_orange));
            } catch (Exception e) {
                ErrorLogger.logException(e, tag);
                e.printStackTrace();
            }
        }

        /**
         * The product type becomes the label, and the maximum limit, turned into a string, goes
         * through Utility's formatAmount. The exclusive badge is not touched here, so it keeps the
         * visibility the salary-card layout gives it.
         */
        public void bindProducts(ProductVo products, int position) {
            try {
                mTextViewLimit.setText(products.getProductType());
                mTextViewLimitValue.setText(Utility.getInstance(context).formatAmount(String.valueOf(products.getProductmaxLimit())));
                if ((position % 2) == 1)
                    mTextViewLimitValue.setBackground(context.getResources().getDrawable(R.drawable.background_text_view_pink_red));
                else
                    mTextViewLimitValue.setBackground(context.getResources().getDrawable(R.drawable.background_text_view_yellow_orange));
            } catch (Exception e) {
                ErrorLogger.logException(e, tag);
                e.printStackTrace();
            }
        }
    }
}
