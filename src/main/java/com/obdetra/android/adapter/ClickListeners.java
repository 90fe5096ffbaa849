package com.obdetra.android.adapter;

import android.view.View;

/** Click listeners the adapters share. */
final class ClickListeners {
    /** An uploaded month's PDF icon takes the tap; the row's selection stays as it is. */
    static final View.OnClickListener pdfClickListener = v -> {
    };

    private ClickListeners() {
    }
}
