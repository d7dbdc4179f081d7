/*
 * Keeps an in-memory list of NotifyData and serves it to a list view, reusing or building one
 * ACCCustom704M1ItemView per row and binding that row's data to it. Every method that changes the
 * list ends with notifyDataSetChanged so the view redraws. updateHasRead finds an entry by its
 * "uuid" param and rewrites its "read" param only when the stored value differs.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.base.Strings;
import com.ralvovo.ama.data.NotifyData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class NotificationCenterAdapter extends BaseAdapter {
	@RootContext
	Activity context;

	private ArrayList<NotifyData> notifyDataList = new ArrayList<NotifyData>();

	@Override
	public int getCount() {
		return notifyDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return notifyDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift whenever replace or clear changes the list.
		return position;
	}

	public void clear() {
		notifyDataList.clear();
		notifyDataSetChanged();
	}

	public void add(List<NotifyData> notifList) {
		notifyDataList.addAll(notifList);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View notifyItemView = convertView;

		if ( notifyItemView == null ) {
			// A null convertView means there is no recycled row, so a new item view is built.
			// Otherwise the recycled one is reused.
			notifyItemView = ACCCustom704M1ItemView_.build(context);
		}
		
		// The cast assumes every recycled view came from this adapter.
		ACCCustom704M1ItemView notifyItemView2 = (ACCCustom704M1ItemView) notifyItemView;
		
		NotifyData notifyData = (NotifyData) getItem(position);

		notifyItemView2.bind(notifyData);

		return notifyItemView;
	}

	public void replace(List<NotifyData> removeList, List<NotifyData> appendList, int appendPos) {
		notifyDataList.removeAll(removeList);
		// appendPos counts in the list after removeAll has shrunk it. For example, with 5 items
		// and 2 removed, it must be between 0 and 3, or addAll throws IndexOutOfBoundsException.
		notifyDataList.addAll(appendPos, appendList);
		notifyDataSetChanged();
	}

	public void replace(List<NotifyData> appendList) {
		notifyDataList.clear();
		notifyDataList.addAll(appendList);
		notifyDataSetChanged();
	}

	/**
	 * Scans linearly and returns the first entry whose "uuid" param equals the argument. Entries
	 * without a uuid are skipped, a null argument never matches, and null is returned when nothing
	 * matches.
	 */
	private NotifyData findNotifyDataByUuid(String uuid) {
		NotifyData matchNotify = null;
		Iterator<NotifyData> iter = notifyDataList.iterator();
		while (iter.hasNext()) {
			NotifyData notifyData = iter.next();
			String notifParamValue = notifyData.getNotifParamValue("uuid");
			if ( !Strings.isNullOrEmpty(notifParamValue) ) {
				if ( notifParamValue.equals(uuid) ) {
					matchNotify = notifyData;
					break;
				}
			}
		}
		return matchNotify;
	}

	public void updateHasRead(String uuid, String read) {
		NotifyData notifyData = findNotifyDataByUuid(uuid);

		if ( notifyData != null ) {
			String notifParamValue = notifyData.getNotifParamValue("read");

			if ( notSameValue(read, notifParamValue) ) {
				notifyData.addNotifParam("read", read);
				notifyDataSetChanged();
			}
		}
	}

	private boolean notSameValue(String read, String notifParamValue) {
		// Gives false when no "read" value is stored, so updateHasRead leaves such entries alone.
		// A stored "false" against a new "true" gives true and triggers an update.
		return notifParamValue != null && !notifParamValue.equals(read);
	}

}
