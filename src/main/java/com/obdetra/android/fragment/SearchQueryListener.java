package com.obdetra.android.fragment;

import androidx.appcompat.widget.SearchView;

/** The bank search field: every change of the text narrows the sheet's bank list. */
class SearchQueryListener implements SearchView.OnQueryTextListener {

    private final ESSearchFragment fragment;

    SearchQueryListener(ESSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (fragment.bankAdapter != null) {
            fragment.bankAdapter.filter(newText);
        }
        return true;
    }
}
