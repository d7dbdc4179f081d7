/*
 * Binds the stickers of one pack to grid cells. A cell shows a plus icon when the pack is the
 * StickerFavorManager and the item is its AddFavor entry. Otherwise the cell loads the sticker url
 * through BDDImageLoader and shows or hides a spinner from the load callbacks. getItemViewType
 * picks the branch, and the pager's click handlers also read it to tell the add button apart from
 * stickers.
 */
package com.cydador.bdd.android.ui.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.util.ViewHolder;

/**
 * Sticker Adapter
 */
public class StickerAdapter extends ArrayAdapter<StickerVo> {

    /**
     * Kept as the pack's concrete type so getItemViewType can check whether this adapter is
     * showing the favourites list.
     */
    private final StickerPackVo data;
    private final Context context;

    public StickerAdapter(Context context, StickerPackVo data) {
        super(context, R.layout.emojicon_item, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Row kinds returned by getItemViewType; ADD_BUTTON can only occur when the pack is a
     * StickerFavorManager.
     */
    public static final int ADD_BUTTON = 0;
    public static final int STICKER = 1;

    @Override
    public int getItemViewType(int position) {
        // Both checks are needed: an AddFavor counts as the add button only inside the favourites
        // pack.
        if (data instanceof StickerFavorManager && data.get(position) instanceof StickerFavorManager.AddFavor) {
            return ADD_BUTTON;
        } else {
            return STICKER;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row kind, so the add button reports 0 and every sticker reports 1.
        return getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled views keep the spinner state and image from their last binding. The add-button
        // branch below clears any pending load and hides the spinner.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.sticker_item, null);
        }
        ImageView imageView = ViewHolder.get(convertView, R.id.sticker_image);
        final View spinner = ViewHolder.get(convertView, R.id.spinner);
        StickerVo stickerVo = getItem(position);
        if (getItemViewType(position) == ADD_BUTTON) {
            // Without this, a load started while this recycled view showed a sticker could finish
            // later and overwrite the plus icon.
            Glide.with(context).clear(imageView);
            spinner.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_bdd951m_plus);
        } else {
            // The spinner appears when the load starts and is hidden on both success and failure,
            // so it does not stay up after a load ends.
            BDDImageLoader.loadStaticPhoto(imageView, stickerVo.url, new BDDImageLoader.ImageRequestListener() {
                @Override
                public void onLoadStart() {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResourceReady(Object resource) {
                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Object model, GlideException e) {
                    spinner.setVisibility(View.GONE);
                }
            });
        }
        return convertView;
    }

}
