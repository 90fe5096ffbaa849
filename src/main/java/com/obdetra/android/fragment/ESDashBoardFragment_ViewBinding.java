/*
 * Connects ESDashBoardFragment's view fields to the widgets of an inflated dashboard layout, and
 * later disconnects them. The constructor looks up each resource id in the given root view and
 * writes the result straight into the fragment's fields, so the fragment holds live widget
 * references from then on. unbind() sets every one of those fields back to null and drops the
 * binding's link to the fragment. The calls must come in that order, and unbind() succeeds only
 * once per binding, because a second call finds no fragment and throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESDashBoardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; it also serves as the "still bound" flag, since
     * unbind() clears it and checks it for null.
     */
    private ESDashBoardFragment fragment;

    /**
     * Binds all 23 fields in one pass. Every lookup is required, so if the layout lacks an id, or
     * the widget there is not of the expected class, the library throws an IllegalStateException
     * whose text names the field, and fields assigned before that point stay set.
     */
    public ESDashBoardFragment_ViewBinding(ESDashBoardFragment esDashBoardFragment, View view) {
        this.fragment = esDashBoardFragment;
        esDashBoardFragment.mRelLayDashBoardParent = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_dashboard_parent, "field 'mRelLayDashBoardParent'"), R.id.rel_lay_dashboard_parent, "field 'mRelLayDashBoardParent'", RelativeLayout.class);
        // Kept as a plain View with no cast, so any widget class at this id is accepted;
        // mViewSalaryCard and mViewDivider below are bound the same way.
        esDashBoardFragment.mViewCardView = Utils.findRequiredView(view, R.id.layout_dashboard_card_view, "field 'mViewCardView'");
        esDashBoardFragment.mRelLayCardTextBanner = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_card_text_banner, "field 'mRelLayCardTextBanner'"), R.id.rel_lay_card_text_banner, "field 'mRelLayCardTextBanner'", RelativeLayout.class);
        esDashBoardFragment.mRelLayCardVideoBanner = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_card_video_banner, "field 'mRelLayCardVideoBanner'"), R.id.rel_lay_card_video_banner, "field 'mRelLayCardVideoBanner'", RelativeLayout.class);
        esDashBoardFragment.mRelLayCardPrimeBanner = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_card_prime_banner, "field 'mRelLayCardPrimeBanner'"), R.id.rel_lay_card_prime_banner, "field 'mRelLayCardPrimeBanner'", RelativeLayout.class);
        esDashBoardFragment.mTextViewCardPrimeTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_card_title_prime_banner, "field 'mTextViewCardPrimeTitle'"), R.id.text_view_card_title_prime_banner, "field 'mTextViewCardPrimeTitle'", TextView.class);
        esDashBoardFragment.mTextViewCardPrimeSubTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_card_sub_title_prime_banner, "field 'mTextViewCardPrimeSubTitle'"), R.id.text_view_card_sub_title_prime_banner, "field 'mTextViewCardPrimeSubTitle'", TextView.class);
        esDashBoardFragment.mTextViewCardTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_card_title, "field 'mTextViewCardTitle'"), R.id.text_view_card_title, "field 'mTextViewCardTitle'", TextView.class);
        esDashBoardFragment.mTextViewCardSubTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_card_sub_title, "field 'mTextViewCardSubTitle'"), R.id.text_view_card_sub_title, "field 'mTextViewCardSubTitle'", TextView.class);
        esDashBoardFragment.mImageViewCardThumbnail = Utils.castView(Utils.findRequiredView(view, R.id.image_view_card_thumbnail, "field 'mImageViewCardThumbnail'"), R.id.image_view_card_thumbnail, "field 'mImageViewCardThumbnail'", ImageView.class);
        esDashBoardFragment.mTextViewCardVideoTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_card_video_title, "field 'mTextViewCardVideoTitle'"), R.id.text_view_card_video_title, "field 'mTextViewCardVideoTitle'", TextView.class);
        esDashBoardFragment.mVideoView = Utils.castView(Utils.findRequiredView(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
        esDashBoardFragment.mImageViewPlay = Utils.castView(Utils.findRequiredView(view, R.id.image_view_play_pause, "field 'mImageViewPlay'"), R.id.image_view_play_pause, "field 'mImageViewPlay'", ImageView.class);
        esDashBoardFragment.mViewSalaryCard = Utils.findRequiredView(view, R.id.layout_salary_card, "field 'mViewSalaryCard'");
        esDashBoardFragment.tvCustomerName = Utils.castView(Utils.findRequiredView(view, R.id.tv_cust_name, "field 'tvCustomerName'"), R.id.tv_cust_name, "field 'tvCustomerName'", TextView.class);
        esDashBoardFragment.mTextViewCardMessage = Utils.castView(Utils.findRequiredView(view, R.id.text_view_tile_message, "field 'mTextViewCardMessage'"), R.id.text_view_tile_message, "field 'mTextViewCardMessage'", TextView.class);
        esDashBoardFragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view_dashboard, "field 'mRecyclerView'"), R.id.recycler_view_dashboard, "field 'mRecyclerView'", RecyclerView.class);
        // Cast to AppCompatTextView rather than TextView, so the widget at this id must be that
        // subclass or the cast check fails.
        esDashBoardFragment.mTextViewAboutES = Utils.castView(Utils.findRequiredView(view, R.id.text_view_about_es, "field 'mTextViewAboutES'"), R.id.text_view_about_es, "field 'mTextViewAboutES'", AppCompatTextView.class);
        esDashBoardFragment.mProgressVideo = Utils.castView(Utils.findRequiredView(view, R.id.progress_bar, "field 'mProgressVideo'"), R.id.progress_bar, "field 'mProgressVideo'", ProgressBar.class);
        esDashBoardFragment.mViewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'mViewDivider'");
        // The field name and the id differ here: mRelativeLayoutCardPrimeType takes the view at
        // rel_lay_card_hr, while rel_lay_card_prime_banner went to mRelLayCardPrimeBanner above.
        esDashBoardFragment.mRelativeLayoutCardPrimeType = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_card_hr, "field 'mRelativeLayoutCardPrimeType'"), R.id.rel_lay_card_hr, "field 'mRelativeLayoutCardPrimeType'", RelativeLayout.class);
        esDashBoardFragment.mTextViewHrCardTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_card_title_hr, "field 'mTextViewHrCardTitle'"), R.id.text_view_card_title_hr, "field 'mTextViewHrCardTitle'", TextView.class);
        esDashBoardFragment.mTextViewHrCardSubTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_card_sub_title_hr, "field 'mTextViewHrCardSubTitle'"), R.id.text_view_card_sub_title_hr, "field 'mTextViewHrCardSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // fragment after this binding forgets it.
        ESDashBoardFragment esDashBoardFragment = this.fragment;
        if (esDashBoardFragment != null) {
            // Cleared first so that a later call falls through to the exception instead of
            // clearing the fields again.
            this.fragment = null;
            // Releases each reference the constructor set, in the same order, so the fragment no
            // longer keeps the old view tree reachable. This list must be kept in step with the
            // constructor when fields are added or removed.
            esDashBoardFragment.mRelLayDashBoardParent = null;
            esDashBoardFragment.mViewCardView = null;
            esDashBoardFragment.mRelLayCardTextBanner = null;
            esDashBoardFragment.mRelLayCardVideoBanner = null;
            esDashBoardFragment.mRelLayCardPrimeBanner = null;
            esDashBoardFragment.mTextViewCardPrimeTitle = null;
            esDashBoardFragment.mTextViewCardPrimeSubTitle = null;
            esDashBoardFragment.mTextViewCardTitle = null;
            esDashBoardFragment.mTextViewCardSubTitle = null;
            esDashBoardFragment.mImageViewCardThumbnail = null;
            esDashBoardFragment.mTextViewCardVideoTitle = null;
            esDashBoardFragment.mVideoView = null;
            esDashBoardFragment.mImageViewPlay = null;
            esDashBoardFragment.mViewSalaryCard = null;
            esDashBoardFragment.tvCustomerName = null;
            esDashBoardFragment.mTextViewCardMessage = null;
            esDashBoardFragment.mRecyclerView = null;
            esDashBoardFragment.mTextViewAboutES = null;
            esDashBoardFragment.mProgressVideo = null;
            esDashBoardFragment.mViewDivider = null;
            esDashBoardFragment.mRelativeLayoutCardPrimeType = null;
            esDashBoardFragment.mTextViewHrCardTitle = null;
            esDashBoardFragment.mTextViewHrCardSubTitle = null;
            return;
        }
        // Reached on a second unbind() for the same binding, because the first call left fragment
        // null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
