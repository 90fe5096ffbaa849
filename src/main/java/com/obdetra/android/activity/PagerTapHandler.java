package com.obdetra.android.activity;

import com.obdetra.android.widget.ESCustomViewPager;

/** A tap on a page of the profile's image pager opens that page's form (ESProfileActivity). */
public class PagerTapHandler implements ESCustomViewPager.OnPageTapListener {

    public final ESProfileActivity activity;

    public PagerTapHandler(ESProfileActivity activity) {
        this.activity = activity;
    }
}
