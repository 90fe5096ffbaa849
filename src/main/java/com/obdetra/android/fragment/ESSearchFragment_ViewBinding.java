/*
 * Looks up the search field and bank list in the sheet's inflated layout, assigns them to the
 * fragment and clears them again on unbind. The fragment's onCreateDialog creates this binding
 * through ButterKnife.bind, and its onDestroyView calls unbind.
 */
package com.obdetra.android.fragment;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESSearchFragment_ViewBinding implements Unbinder {
    private ESSearchFragment target;

    public ESSearchFragment_ViewBinding(ESSearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain a SearchView and a RecyclerView with these ids.
        target.searchView = Utils.castView(Utils.findRequiredView(source, R.id.searchView, "field 'searchView'"), R.id.searchView, "field 'searchView'", SearchView.class);
        target.rvBankList = Utils.castView(Utils.findRequiredView(source, R.id.rvBankList, "field 'rvBankList'"), R.id.rvBankList, "field 'rvBankList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ESSearchFragment target = this.target;
        // A repeated unbind throws instead of silently clearing nothing, so binding and unbinding
        // must happen in pairs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.rvBankList = null;
    }
}
