/*
 * A popup window that shows a grid of action buttons, one for each key string in the list it is
 * given. bindItemData maps each key to a view id, a label and an icon. Every cell gets the same
 * click listener, so the caller tells actions apart by the clicked view's id. A null or empty list
 * skips initView, leaving the window without content.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.BDDCustom851MActivity;
import com.cydador.bdp.android.ui.BDP600M3PollDetailFragment;
import com.cydador.evt.android.ui.EVT500M3EventDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailMoreButtonMenu extends PopupWindow {
	/**
	 * Action keys in display order; each is matched against the cases in bindItemData.
	 */
	private ArrayList<String> str;

	private Context context;
	private GridView gridView;

	/**
	 * Shared by every cell; the handler tells actions apart by view id.
	 */
	private View.OnClickListener onClickListener = null;

	/**
	 * Assigned only while binding a "discard" cell.
	 */
	private Fragment currentFrag = null;

	public DetailMoreButtonMenu(Context context, ArrayList<String> str, View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
		this.context = context;
		this.str = str;

		if (str != null && str.size() > 0)
			initView();
	}

	private void initView() {
		setFocusable(true);
		setTouchable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Alpha 0xcf (207 of 255) gives a black about 81% opaque. A background drawable plus
		// outside touch lets a touch outside the window dismiss it.
		setBackgroundDrawable(new ColorDrawable(Color.argb(0xcf, 0x00, 0x00, 0x00)));
		setOutsideTouchable(true);

		MenuAdapter menuAdapter = new MenuAdapter(context, str);
		gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.btn_menu_grid, null);
		gridView.setAdapter(menuAdapter);
		this.setContentView(gridView);
	}

	private class MenuAdapter extends ArrayAdapter<String> {

		private LayoutInflater vi;

		public MenuAdapter(Context context, List<String> objects) {
			super(context, R.layout.bdd_detail_morebutton_item, objects);
			vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View paramView, ViewGroup paramViewGroup) {
			View view = paramView;
			if (view == null) {
				view = vi.inflate(R.layout.bdd_detail_morebutton_item, paramViewGroup, false);
			}

			TextView text = (TextView) view.findViewById(R.id.tv);
			ImageView iv = (ImageView) view.findViewById(R.id.img);
			bindItemData(view, text, iv, getItem(position));
			return view;
		}
	}

	/**
	 * Keys must be non-null, because switching on a null String throws NullPointerException. A key
	 * that matches no case keeps the layout's existing label and icon but still gets the listener.
	 * "delete" and "deletealbum" share one id, and so do "update" and "editalbum", so the listener
	 * cannot tell those pairs apart.
	 */
	private void bindItemData(View view, TextView tv, ImageView iv, String type) {
		switch (type) {
			case "info":
				view.setId(R.id.edit_album);
				tv.setText(R.string.bda_400m_3_btn_info);
				iv.setBackgroundResource(R.drawable.ic_edit_album);
				break;
			case "share":
				view.setId(R.id.custom_share);
				tv.setText(R.string.bdd_system_common_btn_share);
				iv.setBackgroundResource(R.drawable.ic_edit_share);
				break;
			case "report":
				view.setId(R.id.custom__report);
				tv.setText(R.string.bdd_system_common_btn_report);
				iv.setBackgroundResource(R.drawable.ic_edit_report);
				break;
			case "help":
				view.setId(R.id.custom__help);
				tv.setText(R.string.bdd_system_common_btn_help);
				iv.setBackgroundResource(R.drawable.ic_edit_help);
				break;
			case "pin":
				view.setId(R.id.custom__pin);
				tv.setText(R.string.bdd_system_common_btn_pin);
				iv.setBackgroundResource(R.drawable.ic_edit_pin);
				break;
			case "unPin":
				view.setId(R.id.custom__unpin);
				tv.setText(R.string.bdd_system_common_btn_unpin);
				iv.setBackgroundResource(R.drawable.ic_edit_unpin);
				break;
			case "reminder":
				view.setId(R.id.edit_alarm);
				tv.setText(R.string.bdd_system_common_btn_alarm);
				iv.setBackgroundResource(R.drawable.ic_edit_alarm);
				break;
			case "remind":
				view.setId(R.id.custom__remind);
				tv.setText(R.string.bdt_650m_4_btn_remind);
				iv.setBackgroundResource(R.drawable.ic_edit_remind);
				break;
			case "editalbum":
				view.setId(R.id.custom_update);
				tv.setText(R.string.bda_400m_3_btn_editAlbum);
				iv.setBackgroundResource(R.drawable.ic_edit_edit);
				break;
			case "forwarding":
				view.setId(R.id.custom_forward);
				tv.setText(R.string.bdd_system_common_btn_forward);
				iv.setBackgroundResource(R.drawable.ic_edit_forward);
				break;
			case "discard":
				// This case casts context to BDDCustom851MActivity, so a discard entry works only
				// in that activity. The label follows the fragment shown in main_view.
				currentFrag = ((BDDCustom851MActivity) context).getSupportFragmentManager().findFragmentById((R.id.main_view));
				view.setId(R.id.custom_discard);
				if (currentFrag instanceof BDP600M3PollDetailFragment) {
					tv.setText(R.string.bdp_600m_3_btn_discard);
				} else if (currentFrag instanceof EVT500M3EventDetailFragment) {
					tv.setText(R.string.evt_500m_104_btn_discard);
				} else {
					tv.setText(R.string.bdt_650m_4_btn_discard);
				}
				iv.setBackgroundResource(R.drawable.ic_edit_disable);
				break;
			case "viewLog":
				view.setId(R.id.edit_log);
				tv.setText(R.string.bdd_system_common_btn_log);
				iv.setBackgroundResource(R.drawable.ic_edit_log);
				break;
			case "deletealbum":
				view.setId(R.id.custom_delete);
				tv.setText(R.string.bda_400m_3_btn_deleteAlbum);
				iv.setBackgroundResource(R.drawable.ic_edit_delete);
				break;
			case "editphoto":
				view.setId(R.id.edit_photo);
				tv.setText(R.string.bda_400m_3_btn_editPhoto);
				iv.setBackgroundResource(R.drawable.ic_edit_photo);
				break;
			case "upload":
				view.setId(R.id.upload_photo);
				// The upload cell shows only its icon.
				tv.setText("");
				iv.setBackgroundResource(R.drawable.ic_upload);
				break;
			case "close":
				view.setId(R.id.poll_close);
				tv.setText(R.string.bdp_600m_3_btn_close);
				iv.setBackgroundResource(R.drawable.ic_edit_poll_close);
				break;
			case "voidVote":
				view.setId(R.id.poll_void);
				tv.setText(R.string.bdp_600m_3_btn_void);
				iv.setBackgroundResource(R.drawable.ic_edit_poll_void);
				break;
			case "delete":
				view.setId(R.id.custom_delete);
				tv.setText(R.string.bdd_system_common_btn_delete);
				iv.setBackgroundResource(R.drawable.ic_edit_delete);
				break;
			case "update":
				view.setId(R.id.custom_update);
				tv.setText(R.string.bdd_system_common_btn_edit);
				iv.setBackgroundResource(R.drawable.ic_edit_edit);
				break;
		}

		// Runs after the switch, so every cell gets the listener, including cells with unknown
		// keys.
		view.setOnClickListener(onClickListener);
	}
}
