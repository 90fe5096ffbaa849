/*
 * Lists offers, each given as a list of strings whose first entry is the title and second the
 * subtitle. onBindViewHolder passes one inner list to the holder, which writes both texts and
 * attaches a buy-now listener built from the holder. Failures are logged and skipped rather than
 * thrown.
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
import com.obdetra.android.utility.ErrorLogger;

import java.util.List;

public class ESOffersAdapter extends RecyclerView.Adapter<ESOffersAdapter.ViewHolder> {

    private final String tag = ESOffersAdapter.class.getSimpleName();

    /**
     * Stored as given, so the outer list's size decides the row count; each inner list needs at
     * least two entries.
     */
    private final List<List<String>> offers;
    final Context context;

    public ESOffersAdapter(Context context, List<List<String>> offers) {

        this.context = context;
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An inner list with fewer than two entries throws at get(1) on the next line, before
        // bindOffer runs. The catch logs it, and the row keeps whatever text its reused holder
        // showed before.
        try {
            System.out.println(offers.get(position).get(0) + " rr " + offers.get(position).get(1));
            holder.bindOffer(offers.get(position));
        } catch (Exception e) {
            ErrorLogger.logException(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_offers_recycler_view, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view_offer_below)
        ImageView mImageViewOfferBelow;
        @BindView(R.id.image_view_offer)
        ImageView mImageViewOffer;
        @BindView(R.id.text_view_title)
        TextView mTextViewTitle;
        @BindView(R.id.text_view_sub_title)
        TextView mTextViewSubTitle;
        @BindView(R.id.text_view_plan)
        TextView mTextViewPlan;
        @BindView(R.id.text_view_buy_now)
        TextView mTextViewBuyNow;

        public ViewHolder(View view) {
            super(view);
            System.out.println("welcome");
            ButterKnife.bind(this, view);
        }

        /**
         * Only the title, subtitle and buy-now click are set here; a failure part way, such as a
         * missing subtitle, leaves the title already written.
         */
        public void bindOffer(List<String> offer) {
            try {
                mTextViewTitle.setText(offer.get(0));
                mTextViewSubTitle.setText(offer.get(1));
                mTextViewBuyNow.setOnClickListener(new BuyNowListener(this));
            } catch (Exception e) {
                ErrorLogger.logException(e, tag);
                e.printStackTrace();
            }
        }
    }
}
