package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the invite targets; each row shows one share target's name and icon.
 */
public class BDD757M7InviteViaAppAdapter extends BaseAdapter {

    Context mContext;

    private List<AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem> mList = new ArrayList<AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem>();

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; setData resets the name and the icon.
        if (convertView == null) {
            convertView = BDD757M7InviteFriendItemView_.build(mContext);
        }

        ((BDD757M7InviteFriendItemView) convertView).setData(getResolveInfo(position));
        return convertView;
    }

    public AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem getResolveInfo(int position) {
        return mList.get(position);
    }

    public void setListFG(List<AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem> list) {
        // Copied so later changes to the caller's list do not reach the adapter.
        mList = new ArrayList<AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem>(list);
        notifyDataSetChanged();
    }
}
