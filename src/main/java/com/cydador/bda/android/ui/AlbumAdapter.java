/*
 * Supplies album tiles to a GridInListAdapter grid: the superclass gets each tile from
 * getGridItemView and binds an album through onItemRefreshed, which gives every tile the same
 * tenant id and click listener passed at construction.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.bda.android.data.AlbumEbo;

import java.util.List;

public class AlbumAdapter extends GridInListAdapter<AlbumEbo> {
    private static final int ALBUM_ROW = 2;
    String tid;
    AlbumItemView.onAlbumListener listener;

    public AlbumAdapter(Context context, int screenWidth, List<AlbumEbo> data, String tid,  AlbumItemView.onAlbumListener listener) {
        super(context, screenWidth, data, ALBUM_ROW);
        this.tid = tid;
        this.listener = listener;
    }

    @Override
    View getGridItemView() {
        // Built through the generated subclass, so the tile's child views are inflated and bound
        // before bind runs.
        return (View) AlbumItemView_.build(getContext());
    }

    @Override
    void onItemRefreshed(View view, AlbumEbo data) {
        AlbumItemView viewConcrete = (AlbumItemView) view;
        viewConcrete.bind(tid, data);
        viewConcrete.setListener(listener);
    }
}
