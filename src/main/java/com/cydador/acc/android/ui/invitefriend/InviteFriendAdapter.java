package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the invite targets; each row shows one share target's name and icon.
 */
public class InviteFriendAdapter extends BaseAdapter {

    Context mContext;

    private List<InviteFriendFragment.ResolveInfoItem> mList = new ArrayList<InviteFriendFragment.ResolveInfoItem>();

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
            convertView = InviteFriendItemView_.build(mContext);
        }

        ((InviteFriendItemView) convertView).setData(getResolveInfo(position));
        return convertView;
    }

    public InviteFriendFragment.ResolveInfoItem getResolveInfo(int position) {
        return mList.get(position);
    }

    public void setListFG(List<InviteFriendFragment.ResolveInfoItem> list) {
        // Copied so later changes to the caller's list do not reach the adapter.
        mList = new ArrayList<InviteFriendFragment.ResolveInfoItem>(list);
        notifyDataSetChanged();
    }
}
