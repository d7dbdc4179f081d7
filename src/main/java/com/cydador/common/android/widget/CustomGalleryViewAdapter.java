/*
 * Supplies grid cells for a list of T3File entries. Videos show their preview image on a black
 * background with a play icon; other files show their image on a transparent background. Cells are
 * reused, so each branch sets both the background and the icon's visibility.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.cydador.bda.android.ui.UploadPhotoUtil;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.ViewHolder;

import java.util.ArrayList;

public class CustomGalleryViewAdapter extends ArrayAdapter {
    private final ArrayList<T3File> data;
    /**
     * When true, non-video files load from url; when false, the large url is preferred whenever it
     * is present.
     */
    private boolean isUseUrl = false;

    public CustomGalleryViewAdapter(Context context, int layoutResourceId, ArrayList<T3File> data) {
        super(context, layoutResourceId, data);
        this.data = data;
    }

    public CustomGalleryViewAdapter(Context context, int layoutResourceId, ArrayList<T3File> data, boolean isUseUrl) {
        super(context, layoutResourceId, data);
        this.data = data;
        this.isUseUrl = isUseUrl;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Reuses the recycled cell when the grid passes one and inflates a new one only otherwise.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.custom_gallery_gird_item, parent, false);
        }

        final ImageView iv = (ImageView) ViewHolder.get(view, R.id.image);
        final ImageView iv_play = (ImageView) ViewHolder.get(view, R.id.iv_play);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        T3File t3File = data.get(position);
        // Both branches reset background colour and play icon, since a reused cell may still show
        // the other kind's state.
        if (UploadPhotoUtil.checkIsVideo(t3File)) {
            iv.setBackgroundColor(Color.BLACK);
            iv_play.setVisibility(View.VISIBLE);
            BDDImageLoader.loadPhoto(iv, t3File.getPreViewUrl());
        } else {
            iv.setBackgroundColor(Color.TRANSPARENT);
            iv_play.setVisibility(View.GONE);
            // Example: with isUseUrl false and a null large url, the plain url is loaded; with
            // isUseUrl true, url is used regardless.
            BDDImageLoader.loadPhoto(iv, isUseUrl || t3File.getLargeUrl() == null ? t3File.url : t3File.getLargeUrl());
        }

        return view;
    }
}
