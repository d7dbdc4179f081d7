/*
 * Lists every ReminderTypeEnum value and marks the one that matches the saved select_value. It
 * finishes the host activity when a row is tapped, attaching the tapped type's value as the
 * "clock_index" extra only if it differs from the marked row. AfterViews sets the title and calls
 * loadData, which fills the list, works out the marked index and attaches ListAdapter.
 */
package com.cydador.evt.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.solrotor.abs.android.data.ReminderTypeEnum;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.evt_500m4_clock_setting)
public class EVT500M4ClockSettingFragment extends Fragment {
	@ViewById(android.R.id.list)
	protected ListView mListView;

	/**
	 * Zero-based row to mark, derived from select_value in loadData and compared against positions
	 * in getView.
	 */
	int select_index;
	@InstanceState
	protected int select_value;
	private ArrayList<ReminderTypeEnum> list_type;
	ListAdapter adapter;

	@AfterViews
	protected void AfterViews() {
		getActivity().getActionBar().setTitle(
				getString(R.string.bdd_767m_1_header_setAlarm));

		loadData();
	}

	private void loadData() {

		list_type = new ArrayList<ReminderTypeEnum>();

		// Copies the enum values in the order getAllEnums returns them, which is also the row
		// order.
		for (int i = 0; i < ReminderTypeEnum.getAllEnums().length; i++) {
			list_type.add(ReminderTypeEnum.getAllEnums()[i]);
		}

		// Values are treated as one-based. For example, select_value 3 marks row 2, any negative
		// value marks row 0, and 0 gives -1, which marks no row.
		select_index = select_value - 1;

		if (select_value < 0)
			select_index = 0;

		adapter = new ListAdapter();
		adapter.setData(list_type);
		mListView.setAdapter(adapter);
	}

	private class ListAdapter extends BaseAdapter {
		private List<ReminderTypeEnum> mList = new ArrayList<ReminderTypeEnum>();

		protected void setData(List<ReminderTypeEnum> list) {
			mList = list;
		}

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			final View view;

			if (null == convertView) {
				LayoutInflater inflater = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.evt_500m4_clock_select_item,
						null);
			} else {
				view = convertView;
			}

			TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
			ImageView img_select = (ImageView) view
					.findViewById(R.id.img_select);

			// Hidden first because recycled rows may still show the mark from another position.
			img_select.setVisibility(View.GONE);
			tv_type.setText(mList.get(position).toString(getActivity()));

			if (position == select_index)
				img_select.setVisibility(View.VISIBLE);

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Tapping the row that is already marked just finishes the activity, without
					// setting a result.
					if (position == select_index)
						getActivity().finish();

					else {
						Intent intent = new Intent();
						// Returns the enum's value(), not the row position.
						intent.putExtra("clock_index", mList.get(position).value());
						getActivity().setResult(Activity.RESULT_CANCELED, intent);
						getActivity().finish();
					}
				}

			});

			return view;
		}

	}
}
