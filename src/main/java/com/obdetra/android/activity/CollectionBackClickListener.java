package com.obdetra.android.activity;

/** The toolbar's back icon of {@link ESCollectionActivity}: the same as the back key. */
class CollectionBackClickListener extends BackClickListener {

    CollectionBackClickListener(ESCollectionActivity activity) {
        super(activity);
    }
}
