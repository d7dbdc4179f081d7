/*
 * Holds search results in one list that setData replaces, appendData extends and cleanData
 * empties, each followed by notifyDataSetChanged. getData turns an out-of-range index into null,
 * and getItem, getItemViewType and getView all read through it. getView applies the adapter's wall
 * and moment flags to every row it returns.
 */
package com.cydador.bdd.android.ui.bdd749.m1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.wall.WallActivityIntf;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of post search results. Each row carries its item as the view tag, and a click on a row
 * goes to the listener given by the caller.
 */
public class WallDataAdapter extends BaseAdapter {
    private final Context context;
    private final View.OnClickListener itemClickListener;
    private final boolean isFromMyWall;
    /**
     * Not final and with no notify in its setter, so rows already on screen keep the old flag
     * until getView binds them again.
     */
    private boolean isMoment;
    private final List<WallActivityIntf> dataList = new ArrayList<WallActivityIntf>();

    public WallDataAdapter(Context context, View.OnClickListener itemClickListener, boolean isFromMyWall) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.isFromMyWall = isFromMyWall;
    }

    public void setIsMoment(boolean isMoment) {
        this.isMoment = isMoment;
    }

    /**
     * Null for an index outside the list.
     */
    public WallActivityIntf getData(int index) {
        if (index < 0 || index >= dataList.size()) {
            return null;
        }
        return dataList.get(index);
    }

    /**
     * A null list clears the data and notifies, which leaves the adapter empty.
     */
    public void setData(List<WallActivityIntf> datas) {
        dataList.clear();
        if (datas != null) {
            dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<WallActivityIntf> datas) {
        if (datas != null) {
            dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void cleanData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id refers to a different item after setData or
        // appendData changes the list.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The count equals the number of AppCodeTypeEnum constants, so each ordinal from
        // getItemViewType lies in 0..count-1, as ListView requires.
        return AppCodeTypeEnum.values().length;
    }

    /**
     * One view type per service, so a recycled row was always bound to the same kind of item.
     */
    @Override
    public int getItemViewType(int position) {
        WallActivityIntf item = getData(position);
        // A missing item or one with a null type is counted under Unused_0, so the view type is
        // always a valid ordinal.
        return (item == null || item.getAppCodeType() == null) ? AppCodeTypeEnum.Unused_0.ordinal()
                : item.getAppCodeType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallActivityIntf item = getData(position);
        WallSearchResultItemView view;
        if (convertView instanceof WallSearchResultItemView) {
            view = (WallSearchResultItemView) convertView;
        } else {
            view = WallSearchResultItemView_.build(context);
            // The click listener is attached only when a row is first built; recycled rows keep
            // it.
            view.setOnClickListener(itemClickListener);
        }
        view.setIsMyWall(isFromMyWall);
        view.setIsMoment(isMoment);
        // For a position outside the list, both the tid and the item passed to bind are null.
        view.bind(item == null ? null : item.getTid(), item);
        view.setDisplayServiceName(true);
        view.setTag(item);
        return view;
    }
}
