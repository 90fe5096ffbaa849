/*
 * Builds each introduction page on demand as a full-size image view, loads the item's url into it
 * with Glide and adds it to the pager. The view itself serves as the page key, so isViewFromObject
 * compares identity and destroyItem removes that same view.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obdetra.android.bean.responsemodels.IntroductionBean;

import java.util.ArrayList;

/** Pages of the introduction sheet: one page per item, showing the image at its url. */
public class IntroductionPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<IntroductionBean> items;

    public IntroductionPagerAdapter(Context context, ArrayList<IntroductionBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Sizes the view so the loaded image keeps its aspect ratio.
        page.setAdjustViewBounds(true);
        // Glide loads asynchronously: the page is added at once and the image appears when the
        // load completes.
        Glide.with(context).load(items.get(position).getUrl()).into(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
