package com.obdetra.android.adapter;

import android.content.Context;

/** Pages of the intro carousel (ESOnBoardingActivity): one picture per page, no texts. */
public class OnBoardingImageAdapter extends OnBoardingPagerAdapter {

    public OnBoardingImageAdapter(Context context, int[] images) {
        super(context, images, null, null);
    }
}
