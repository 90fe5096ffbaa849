/*
 * Shows a vertical list of offers in a RecyclerView. onCreateView inflates the layout, binds
 * mRecyclerView, refills the offers list with fixed sample text and hands it to a new
 * ESOffersAdapter. Filling and wiring each sit in their own try, so a failure is logged and the
 * view is still returned. onDestroyView releases the bindings.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.adapter.ESOffersAdapter;
import com.obdetra.android.utility.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class ESOffersFragment extends ESBaseFragment {

    @BindView(R.id.recycler_view_offer)
    RecyclerView mRecyclerView;

    private final String logTag = ESOffersFragment.class.getSimpleName();
    /**
     * This list lives as long as the fragment and onCreateView refills it. Each new view
     * holds two entries, including after a recreation.
     */
    private final List<List<String>> offers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esoffers, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            offers.clear();
            // Builds two identical entries, each a two-item list with a rupee-priced headline at
            // index 0 and the longer promotional text at index 1.
            for (int i = 0; i < 2; i++) {
                List<String> offer = new ArrayList<>();
                offer.add("iphone X @ \u20b965,999");
                offer.add("Use our app to avail this one of kind deal! Use code ES25 and get 25% off on your first Pay Advance. Know More");
                offers.add(offer);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        try {
            adapter = new ESOffersAdapter(context, offers);
            // A LinearLayoutManager built from just a context lays items out vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Rebuilt in every onCreateView from the same offers list.
     */
    private ESOffersAdapter adapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which mRecyclerView is null.
        unbinder.unbind();
    }
}
