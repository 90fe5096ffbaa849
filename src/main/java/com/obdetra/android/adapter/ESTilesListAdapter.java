/*
 * Drives a RecyclerView of tiles built from a mixed list. Each ContentVo becomes one full-width
 * tile, and any other element is treated as a List of ContentVo shown as a pair of half tiles.
 * getItemViewType maps every position to a code from 0 to 5, and onCreateViewHolder inflates the
 * matching layout and holder for that code. onBindViewHolder then casts the holder back by the
 * same code and fills it. Every holder reads the adapter's context and listener, and each click
 * hands its ContentVo to the listener set through setListener.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.ContentVo;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.ESRoundedCornerImageView;

import java.util.List;

/*
Adapter to populate list of product tiles
 */

public class ESTilesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read inside each click handler at the moment of the tap, so it must be set before the user
     * taps a tile. A null listener makes that tap throw outside any try block here.
     */
    TileListener listener;
    long selectionId = 0;
    private final Context context;
    /**
     * The caller's list itself is held, not a copy. Changes the caller makes to it must be
     * followed by a RecyclerView notify call to show up.
     */
    private final List<Object> items;
    private final String logTag = ESTilesListAdapter.class.getSimpleName();

    public ESTilesListAdapter(Context context, List<Object> tiles) {
        this.context = context;
        this.items = tiles;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     *
     * Return view types
     */
    @Override
    public int getItemViewType(int position) {

        // The DYNAMIC tiles type, compared ignoring case, is checked before the numeric type: a
        // ContentVo with tiles type "dynamic" and type 21 yields 2, not 3. Types 21, 25 and 26
        // give 3, 4 and 5, and any other ContentVo gives 0. Every non-ContentVo element, null
        // included, gives 1.
        if(items.get(position) instanceof ContentVo){
               if(((ContentVo) items.get(position)).getTilesType()!=null&& ((ContentVo) items.get(position)).getTilesType().equalsIgnoreCase("DYNAMIC")){
                   return 2;
               }else if(((ContentVo) items.get(position)).getType()==21){
                   return 3;
               }else if(((ContentVo) items.get(position)).getType()==25) {
                   return 4;
               } else if(((ContentVo) items.get(position)).getType()==26) {
                   return 5;
               } else {
                   return 0;
               }
        }else{
            return 1;
        }
    }

    /**
     * Bind viewholders with tiles data
     */

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's view type is the code getItemViewType gave this position when the holder
        // was created or reused, so each cast below matches the holder onCreateViewHolder built
        // for that code. A failure in one case is logged and leaves the row partly filled rather
        // than stopping the list.
        switch (holder.getItemViewType()) {

            case 0:
                try {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.bind((ContentVo) items.get(position));
                } catch (Exception e) {
                    ErrorLogger.logError(e, logTag);
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // Holds the pair for a half row. Entries of type 2 fill the first half and
                    // type 3 the second, in any order, so [type 3 A, type 2 B] puts B first and A
                    // second. Other types are skipped, a repeated type lets the later entry win,
                    // and a half with no entry keeps what the reused holder showed before. A null
                    // element fails on the loop and is only logged.
                    List productIdList = (List) items.get(position);
                    ViewHolderDouble viewHolderDouble = (ViewHolderDouble) holder;
                    for (ContentVo contentVo : (List<ContentVo>) productIdList) {
                        if (contentVo.getType() == 2)
                            ((ViewHolderDouble) holder).bindFirst(contentVo);
                        else if (contentVo.getType() == 3)
                            ((ViewHolderDouble) holder).bindSecond(contentVo);
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e, logTag);
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    ViewHolderDynamicTile viewHolderDynamicTile = (ViewHolderDynamicTile) holder;
                    viewHolderDynamicTile.bind((ContentVo) items.get(position));
                } catch (Exception e) {
                    ErrorLogger.logError(e, logTag);
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                     ViewHolderSCHandshake viewHolderSCHandshake = (ViewHolderSCHandshake) holder;
                    viewHolderSCHandshake.bind((ContentVo) items.get(position));
                } catch (Exception e) {
                    ErrorLogger.logError(e, logTag);
                    e.printStackTrace();
                }
                break;

            case 4:
                try {
                    ViewHolderCheckout viewHolderCheckout = (ViewHolderCheckout) holder;
                    viewHolderCheckout.bind((ContentVo) items.get(position));
                } catch (Exception e) {
                    ErrorLogger.logError(e, logTag);
                    e.printStackTrace();
                }
                break;

            case 5:
                try {
                    VhThirdPartyJourney thirdPartyJourney = (VhThirdPartyJourney) holder;
                    thirdPartyJourney.bind((ContentVo) items.get(position));
                } catch (Exception e) {
                     // Unlike the other cases, this failure is only printed, not passed to
                     // ErrorLogger.
                     e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Creating viewholders based on different view types
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType only arrives as a code from getItemViewType, which returns 0 to 5, so this
        // adapter never reaches the null default. Layouts are inflated with attachToRoot false
        // because RecyclerView attaches the row itself.
        switch (viewType) {

            case 0:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tile_row_full, parent, false));
            case 1:
                return new ViewHolderDouble(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tile_row_half, parent, false));
            case 2:
                return new ViewHolderDynamicTile(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dynami_tile_row_full, parent, false));
            case 3:
                return new ViewHolderSCHandshake(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sc_handshake_tile, parent, false));
            case 4:
                return new ViewHolderCheckout(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_checkout_tile, parent, false));
            case 5:
                return new VhThirdPartyJourney(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_third_party_journey_tile, parent, false));
            default:
                return null;

        }
    }

    // region View holders

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_lay_tile)
        RelativeLayout mRelLayTile;
        @BindView(R.id.image_view_tile)
        ImageView mImageViewTile;
        @BindView(R.id.text_view_tile_title)
        TextView mTextViewTitle;
        @BindView(R.id.text_view_tile_sub_title)
        TextView mTextViewSubTitle;
        @BindView(R.id.text_view_tile_action)
        TextView mTextViewAction;

        public ViewHolder(View v) {
            super(v);
            // Runs the matching ESTilesListAdapter$ViewHolder_ViewBinding, which fills the fields
            // above and throws if a required id is missing from the layout.
            ButterKnife.bind(this, v);
        }

        // bind view holder with data
        public void bind(ContentVo tile) {
            try {
                mRelLayTile.setTag(tile.getType());
                mImageViewTile.setImageDrawable(Utility.getInstance(context).getProductIcon(tile.getType()));
                mTextViewTitle.setText(tile.getTitle());
                mTextViewSubTitle.setText(tile.getSubTitle());
                // The action line is set to GONE or VISIBLE on every bind because holders are
                // reused. Without the VISIBLE branch, a row reused from a tile without an action
                // message would stay hidden.
                if (!tile.getIsShowActionMessage()) {
                    mTextViewAction.setVisibility(View.GONE);
                } else {
                    mTextViewAction.setVisibility(View.VISIBLE);
                    mTextViewAction.setText(tile.getActionMessage());
                }

                // Type 120 gets the blue background with white text, and every other type the pale
                // gray one. Both branches set all three values, so a reused holder never carries
                // the previous tile's colors.
                if(tile.getType()==120){
                    mRelLayTile.setBackground(context.getDrawable(R.drawable.blue_tile_background));
                    mTextViewTitle.setTextColor(ContextCompat.getColor(context,R.color.white));
                    mTextViewSubTitle.setTextColor(ContextCompat.getColor(context,R.color.white));
                }else{
                    mRelLayTile.setBackground(context.getDrawable(R.drawable.background_cornered_pale_gray));
                    mTextViewTitle.setTextColor(ContextCompat.getColor(context,R.color.pale_grey_dark));
                    mTextViewSubTitle.setTextColor(ContextCompat.getColor(context,R.color.pale_grey_dark));
                }
                // The lambda captures this tile and reads listener only when tapped, so the try
                // around this method does not cover the click.
                mRelLayTile.setOnClickListener(v -> listener.onTileClicked(tile));
            } catch (Exception e) {
                ErrorLogger.logError(e, logTag);
                e.printStackTrace();
            }
        }
    }

    /**
     * Two half tiles in one row, each with its own icon, title, subtitle and click target.
     * bindFirst fills the first half and bindSecond the second, and neither touches the other
     * half.
     */
    public class ViewHolderDouble extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_lay_double_view)
        RelativeLayout mRelLayDoubleView;

        @BindView(R.id.lin_lay_half_tile_first)
        LinearLayout mLinLayTileHalfFirst;
        @BindView(R.id.image_view_half_tile_first)
        ImageView mImageViewTileHalfFirst;
        @BindView(R.id.text_view_title_half_tile_first)
        TextView mTextViewTitleTileHalfFirst;
        @BindView(R.id.text_view_sub_title_half_tile_first)
        TextView mTextViewSubTitleTileHalfFirst;

        @BindView(R.id.lin_lay_half_tile_second)
        LinearLayout mLinLayTileHalfSecond;
        @BindView(R.id.image_view_half_tile_second)
        ImageView mImageViewTileHalfSecond;
        @BindView(R.id.text_view_title_half_tile_second)
        TextView mTextViewTitleTileHalfSecond;
        @BindView(R.id.text_view_sub_title_half_tile_second)
        TextView mTextViewSubTitleTileHalfSecond;

        public ViewHolderDouble(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }

        // bind view holder with data
        public void bindFirst(ContentVo tile) {
            // Only the first half's views are set, so the second half shows whatever was last
            // bound there until bindSecond runs.
            try {
                mImageViewTileHalfFirst.setImageDrawable(Utility.getInstance(context).getProductIcon(tile.getType()));
                mTextViewTitleTileHalfFirst.setText(tile.getTitle());
                mTextViewSubTitleTileHalfFirst.setText(tile.getSubTitle());
                mLinLayTileHalfFirst.setOnClickListener(v -> listener.onTileClicked(tile));
            } catch (Exception e) {
                ErrorLogger.logError(e, logTag);
                e.printStackTrace();
            }
        }

        // bind view holder with data
        public void bindSecond(ContentVo tile) {
            try {
                mImageViewTileHalfSecond.setImageDrawable(Utility.getInstance(context).getProductIcon(tile.getType()));
                mTextViewTitleTileHalfSecond.setText(tile.getTitle());
                mTextViewSubTitleTileHalfSecond.setText(tile.getSubTitle());
                mLinLayTileHalfSecond.setOnClickListener(v -> listener.onTileClicked(tile));
            } catch (Exception e) {
                ErrorLogger.logError(e, logTag);
                e.printStackTrace();
            }
        }
    }

    /**
     * A tile that is a single image loaded from the ContentVo's image URL, with the whole image as
     * the click target.
     */
    public class ViewHolderDynamicTile extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_dynamic_tile)
        ESRoundedCornerImageView iv_dynamic_tile;

        public ViewHolderDynamicTile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ContentVo contentModel){
           try
           {
               // Glide loads the image asynchronously. Because the view is reused, each bind
               // starts a new load into it for the current tile's URL, replacing the earlier
               // request on that view.
               Glide.with(context)
                       .load(contentModel.getImageUrl())
                       .into(iv_dynamic_tile);

               iv_dynamic_tile.setOnClickListener(v -> listener.onTileClicked(contentModel));
           } catch (Exception e) {
                ErrorLogger.logError(e, logTag);
                e.printStackTrace();
            }
        }
    }

    /**
     * Card tile for type 21, with a title and a subtitle that is hidden when blank.
     */
    public class ViewHolderSCHandshake extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_handshake)
        CardView cvHandshake;

        @BindView(R.id.text_view_title)
        TextView mTextViewTitle;

        @BindView(R.id.text_view_message)
        TextView mTextViewSubTitle;

        public ViewHolderSCHandshake(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        // bind view holder with data
        public void bind(ContentVo contentVo) {
            try {
                cvHandshake.setTag(contentVo.getType());
                mTextViewTitle.setText(contentVo.getTitle());
                // A subtitle of only spaces counts as empty and hides the line. A null subtitle
                // throws here, is logged, and skips the click listener below, so the card keeps
                // any listener from its previous binding.
                if (contentVo.getSubTitle().trim().isEmpty()) {
                    mTextViewSubTitle.setVisibility(View.GONE);
                } else {
                    mTextViewSubTitle.setVisibility(View.VISIBLE);
                    mTextViewSubTitle.setText(contentVo.getSubTitle());
                }
                cvHandshake.setOnClickListener(v -> listener.onTileClicked(contentVo));
            } catch (Exception e) {
                ErrorLogger.logError(e, logTag);
                e.printStackTrace();
            }
        }
    }

    /**
     * Card tile for type 25, bound the same way as the type 21 card but on its own layout and card
     * id.
     */
    public class ViewHolderCheckout extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_checkout)
        CardView cvCheckout;

        @BindView(R.id.text_view_title)
        TextView mTextViewTitle;

        @BindView(R.id.text_view_message)
        TextView mTextViewSubTitle;

        public ViewHolderCheckout(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        // bind view holder with data
        public void bind(ContentVo contentVo) {
            try {
                cvCheckout.setTag(contentVo.getType());
                mTextViewTitle.setText(contentVo.getTitle());
                // Same blank-subtitle rule as the type 21 card: "   " hides the line, and a null
                // subtitle stops the bind before the click listener is set.
                if (contentVo.getSubTitle().trim().isEmpty()) {
                    mTextViewSubTitle.setVisibility(View.GONE);
                } else {
                    mTextViewSubTitle.setVisibility(View.VISIBLE);
                    mTextViewSubTitle.setText(contentVo.getSubTitle());
                }
                cvCheckout.setOnClickListener(v -> listener.onTileClicked(contentVo));
            } catch (Exception e) {
                ErrorLogger.logError(e, logTag);
                e.printStackTrace();
            }
        }
    }

    /**
     * Card tile for type 26 that adds an amount line, which carries the action message.
     */
    public class VhThirdPartyJourney extends RecyclerView.ViewHolder {
        @BindView(R.id.cvThirdParty)
        CardView cvThirdParty;

        @BindView(R.id.text_view_title)
        TextView mTextViewTitle;

        @BindView(R.id.text_view_message)
        TextView mTextViewSubTitle;

        @BindView(R.id.text_view_amount)
        TextView textViewAmount;

        public VhThirdPartyJourney(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        // bind view holder with data
        public void bind(ContentVo contentVo) {
            try {
                cvThirdParty.setTag(contentVo.getType());
                mTextViewTitle.setText(contentVo.getTitle());
                mTextViewSubTitle.setText(contentVo.getSubTitle());

                // Both branches set visibility because holders are reused. Otherwise an amount
                // hidden for one tile would stay hidden for the next.
                if (contentVo.getIsShowActionMessage()){
                    textViewAmount.setVisibility(View.VISIBLE);
                    textViewAmount.setText(contentVo.getActionMessage());
                }else {
                    textViewAmount.setVisibility(View.GONE);
                }

                cvThirdParty.setOnClickListener(v -> listener.onTileClicked(contentVo));
            } catch (Exception e) {
                // Failures here are printed only, not sent to ErrorLogger as in the other holders.
                e.printStackTrace();
            }
        }
    }
    // endregion

    public interface TileListener {
        /**
         * The adapter calls only onTileClicked, which by default forwards to onTileClick.
         * Implementers supply onTileClick and may override onTileClicked to change what every
         * click does.
         */
        default void onTileClicked(ContentVo contentVo) { onTileClick(contentVo); }

        void onTileClick(ContentVo contentVo);
    }

    /**
     * Replaces the listener for every existing and future tile at once, since click handlers read
     * the field when tapped rather than capturing it at bind time.
     */
    public void setListener(TileListener listener) {
        this.listener = listener;

    }


}
