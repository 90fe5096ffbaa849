/*
 * Binds a download-documents bottom sheet: a title, a divider and a RecyclerView list of documents
 * inside a container. inflate supplies the default component to inflateWithComponent, which
 * inflates the sheet layout with no parent and casts it to this type. The list's adapter and
 * layout manager are not set here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class DownloadDocumentsBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView documentsList;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final View divider;

    protected DownloadDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout container, RecyclerView documentsList,
                                      MaterialTextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.documentsList = documentsList;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static DownloadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloadDocumentsBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object component) {
        // No parent is given, so the root view comes back detached and without parent layout
        // params. The caller must attach it, for example as a bottom sheet's content.
        return (DownloadDocumentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_download_documents, null, false, component);
    }
}
