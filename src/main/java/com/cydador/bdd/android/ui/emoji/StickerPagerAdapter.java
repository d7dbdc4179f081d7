/*
 * Builds one ViewPager page per sticker pack, each page a grid bound to its own StickerAdapter.
 * The pack's runtime type chooses the page: recents get a grid with an empty view, favourites get
 * add-button and long-press handling, and other packs get a plain grid. All taps are routed to the
 * single StickerItemClickListener. The adapters for the favourite and recent pages are stored so
 * the two notify methods can refresh them after those lists change. Each stored adapter is the one
 * from the most recently built page of that kind.
 */
package com.cydador.bdd.android.ui.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

import com.belvalia.bdd.R;

import java.util.List;

class StickerPagerAdapter extends PagerAdapter {

    private List<StickerPackVo> stickerSets;
    private final StickerItemClickListener stickerItemClickListener;
    private StickerAdapter favorAdapter;
    private StickerAdapter recentAdapter;

    public StickerPagerAdapter(List<StickerPackVo> stickerSets, StickerItemClickListener stickerItemClickListener) {
        this.stickerSets = stickerSets;
        this.stickerItemClickListener = stickerItemClickListener;
    }

    @Override
    public int getCount() {
        return stickerSets.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        final StickerPackVo stickers = stickerSets.get(i);

        View view;
        final StickerAdapter adapter;
        StickerGridView gridView;

        // The first matching branch wins, so the recents check takes precedence over the
        // favourites check.
        if (stickers instanceof StickerRecentsManager) {
            adapter = new StickerAdapter(container.getContext(), stickers);
            recentAdapter = adapter;
            view = inflate(container, R.layout.sticker_recent_grid);
            // In this layout the grid is nested, so it is looked up by id. The grid then shows the
            // empty view whenever the recents list has no items.
            View emptyView = view.findViewById(R.id.sticker_favor_empty_view);
            gridView = (StickerGridView) view.findViewById(R.id.sticker_grid_view);
            gridView.setEmptyView(emptyView);
        } else if (stickers instanceof StickerFavorManager) {
            adapter = new FavorStickerAdapter(container.getContext(), stickers);
            favorAdapter = adapter;
            view = inflate(container, R.layout.sticker_grid);
            // Here the layout's root view is the grid itself, so it is cast directly.
            gridView = (StickerGridView)view;
        } else {
            adapter = new StickerAdapter(container.getContext(), stickers);
            view = inflate(container, R.layout.sticker_grid);
            gridView = (StickerGridView)view;
        }

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter reports ADD_BUTTON only for the AddFavor entry of the favourites
                // pack. With a null listener, taps are ignored.
                if (adapter.getItemViewType(position) == StickerAdapter.ADD_BUTTON) {
                    if (stickerItemClickListener != null) {
                        stickerItemClickListener.onFavorAddClick(view);
                    }
                } else if (stickerItemClickListener != null) {
                    stickerItemClickListener.onStickerClick(view, stickers.get(position));
                }
            }
        });
        if(stickers instanceof StickerFavorManager){
            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Returning false for the add button, or when there is no listener, leaves the
                    // long press unconsumed.
                    if (stickerItemClickListener != null && adapter.getItemViewType(position) != StickerAdapter.ADD_BUTTON) {
                        stickerItemClickListener.onFavorStickerLongClick(view, stickers.get(position));
                        return true;
                    }
                    return false;
                }
            });
        }
        // The page view is both added to the container and returned as the page's key.
        // isViewFromObject matches it by identity, and destroyItem removes it.
        container.addView(view);
        return view;
    }

    private View inflate(ViewGroup container, int layout) {
        // The inflater is not attached to the container because instantiateItem adds the view
        // itself. Passing the container still gives the view its layout params.
        return LayoutInflater.from(container.getContext()).inflate(layout, container, false);
    }

    @Override
    public void destroyItem(ViewGroup container, int i, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return null;
    }

    public void notifyFavorDataSetChanged() {
        // The adapter is null until the favourites page has been built, and in that case the call
        // does nothing.
        if(favorAdapter!=null){
            favorAdapter.notifyDataSetChanged();
        }
    }

    public void notifyRecentDataSetChanged() {
        // The adapter is null until the recents page has been built, and in that case the call
        // does nothing.
        if(recentAdapter!=null){
            recentAdapter.notifyDataSetChanged();
        }
    }

}
