/*
 * Inflates one page layout per image, sets the image, and fills the title and sub-title views from
 * the arrays at the same index, hiding either view when its array is null or too short. The page
 * count comes from the images array alone, so that array must not be null. The intro carousel
 * subclass passes null for both text arrays, which hides both texts on every page.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obdetra.android.R;

/**
 * Pages of the salary-card onboarding: one page per image, with the title and sub-title of the
 * same index (none where the arrays are shorter).
 */
public class OnBoardingPagerAdapter extends PagerAdapter {

    private final Context context;
    private final int[] images;
    private final String[] titles;
    private final String[] subTitles;

    public OnBoardingPagerAdapter(Context context, int[] images, String[] titles, String[] subTitles) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.subTitles = subTitles;
    }

    @Override
    public int getCount() {
        // Text arrays never add or remove pages; only the number of images counts.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching and then added by hand, because the pager expects
        // instantiateItem to put the returned view into the container.
        View page = LayoutInflater.from(context).inflate(R.layout.item_es_on_boarding_page, container, false);
        ((ImageView) page.findViewById(R.id.image_view_on_boarding)).setImageResource(images[position]);
        bindText(page.findViewById(R.id.text_view_on_boarding_title), titles, position);
        bindText(page.findViewById(R.id.text_view_on_boarding_sub_title), subTitles, position);
        container.addView(page);
        return page;
    }

    private static void bindText(TextView view, String[] texts, int position) {
        // Each page is freshly inflated, so a hidden view needs no reset: with two titles and
        // three images, the page at index 2 shows no title.
        if (texts != null && position < texts.length) {
            view.setText(texts[position]);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem returned, since that view is the key
        // isViewFromObject compares.
        container.removeView((View) object);
    }
}
