/*
 * Supplies a ViewPager with one ImageView page for each drawable in IMAGES. A page is built when
 * the pager asks for a position and removed when the pager drops it. The returned page also serves
 * as the pager's key object, so isViewFromObject compares by identity.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obdetra.android.R;

/**
 * The profile screen's pages, in the order its forms open on a tap: personal, professional,
 * contact and identification details, each shown by its picture.
 */
public class ProfileImagePagerAdapter extends PagerAdapter {

    /**
     * The order here is the page order, and getCount follows the array length, so adding a
     * drawable adds a page.
     */
    private static final int[] IMAGES = {
            R.drawable.img_base_personal,
            R.drawable.img_base_professional,
            R.drawable.img_base_contact_details,
            R.drawable.img_base_identification
    };

    private final Context context;

    public ProfileImagePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setImageResource(IMAGES[position]);
        // Under the PagerAdapter contract, instantiateItem must attach the page to the container
        // itself; the pager does not add it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
