/*
 * Shows a fixed list of app permissions, each row an icon, a title and a description. Titles and
 * descriptions come from two string array resources loaded once in the constructor, and icons from
 * a built-in array. All three are indexed by the same position.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.utility.ErrorLogger;

public class ESPermissionsAdapter extends RecyclerView.Adapter<ESPermissionsAdapter.ViewHolder> {

    private final String[] titles;
    /**
     * Eight icons in a fixed order. Row n uses the nth icon with the nth title and description, so
     * the resource arrays must list permissions in this same order.
     */
    private final int[] iconResIds = new int[]{
            R.drawable.ic_camera_permission,
            R.drawable.ic_microhone_permission,
            R.drawable.ic_storage_permission,
            R.drawable.ic_gps_permission,
            R.drawable.ic_phone_permission,
            R.drawable.ic_message_permission,
            R.drawable.ic_app_permission,
            R.drawable.ic_account_permission
    };
    private final String[] descriptions;
    private final String tag = ESPermissionsAdapter.class.getSimpleName();

    public ESPermissionsAdapter(Context context) {

        titles = context.getResources().getStringArray(R.array.permission_title);
        descriptions = context.getResources().getStringArray(R.array.permission_description);
    }

    @Override
    public int getItemCount() {
        // The row count follows the titles array alone, not the icon or description arrays.
        return titles.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // An index past the icon or description array, for example a ninth title with only
            // eight icons, throws here; the catch logs it and leaves that row unbound.
            holder.bindPermission(iconResIds[position], titles[position], descriptions[position]);
        } catch (Exception e) {
            ErrorLogger.logException(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_permission, parent, false));
    }


    /**
     * Static, so it holds no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPermissionIcon)
        ImageView ivPermissionIcon;
        @BindView(R.id.tvPermissionTitle)
        TextView tvPermissionTitle;
        @BindView(R.id.tvPermissionDesc)
        TextView tvPermissionDesc;

        private final String tag = ViewHolder.class.getSimpleName();

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Sets the icon, then the two texts; a failure is logged under the holder's own tag rather
         * than the adapter's.
         */
        public void bindPermission(int iconResId, String title, String description) {
            try {
                ivPermissionIcon.setImageResource(iconResId);
                tvPermissionTitle.setText(title);
                tvPermissionDesc.setText(description);
            } catch (Exception e) {
                ErrorLogger.logException(e, tag);
                e.printStackTrace();
            }
        }
    }
}
