/*
 * Shows the official-account business groups as a searchable, pull-to-refresh list. Each reload
 * goes through doLoad, which clears the list and starts GetBizzGroupTask. That task fetches groups
 * off the UI thread, converts them into separator and group items, and hands them to the adapter
 * both as shown items and as the unfiltered source for search. Search text reaches the adapter's
 * filter, which rebuilds the shown items from that source. A reload is triggered by resuming,
 * pulling to refresh, returning from another fragment, or a cache-updated broadcast.
 */
package com.cydador.bdd.android.ui.social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BizzGroupList;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.ui.ScrollHiddingHelper;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD750M2BizzGroupListFragment extends AmaFragment<SingleFragmentActivity> implements PDRListView.IPDRListViewListener {
	private static final Logger logger = LoggerFactory.getLogger(BDD750M2BizzGroupListFragment.class);

	protected PDRListView pdrListView;
	protected SmoothProgressBar progressBar;
	protected IconSearchView searchView;

	/**
	 * Used from the background task to fetch groups and on the UI thread to convert them; it must
	 * be set before the first doLoad runs.
	 */
	protected SocialListLoader socialListLoader;

	/**
	 * Created in initPdrListView, so it stays null until afterViews has run; doLoad guards that
	 * case.
	 */
	private BizzGroupListAdapter bizzGroupListAdapter;

	private final BroadcastReceiver dataEventReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			logger.debug("onReceive intent = " + intent);
			intent.getIntExtra("EVENT_ID", 0);
		}
	};

	/**
	 * Registered in onCreate and unregistered in onDestroy, so cache changes reload the list for
	 * the fragment's whole lifetime, not just while it is resumed.
	 */
	private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			logger.debug("cacheUpdatedActionReceiver.onReceiver called");
			//cache is updated, refresh UI
			BDD750M2BizzGroupListFragment.this.doLoad();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActivity().getActionBar().setTitle(R.string.bdd_731m_3_header_officialAccountsW);

		CacheUpdatedActionHelper.registerReceiver(this.getActivity(), cacheUpdatedActionReceiver, "");

		// Subscribes dataEventReceiver to event id 0 only.
		registerEvent(this.dataEventReceiver, 0);
	}

	/**
	 * Both steps use the injected views, so this must run after they are bound; initPdrListView
	 * creates the adapter that the search listener later filters.
	 */
	protected void afterViews() {
		initSearchView();
		initPdrListView();
	}

	/**
	 * Registers the same receiver once per id, so passing an id twice registers it twice.
	 */
	private void registerEvent(BroadcastReceiver dataEventReceiver, int... eventIds) {
		FragmentActivity activity = getActivity();
		for (int e : eventIds) {
			DeviceEventBroadcastUtil.register(activity, dataEventReceiver, e);
		}
	}

	private void initSearchView() {
		searchView.setListener(new IconSearchView.SimpleListener() {
			@Override
			public void onSearchInputChanged(CharSequence inputText, boolean allowEmpty) {
				bizzGroupListAdapter.getFilter().filter(inputText);
			}
		});
		// Hides the action button so the search view acts only as a filter input.
		searchView.toggleActionButton(false);
	}
	private void initPdrListView(){
		// The helper is handed the search view, so scrolling the list can hide or show the search
		// bar.
		pdrListView.addOnScrollListener(new ScrollHiddingHelper(this.searchView));
		pdrListView.setPDRListViewListener(this);
		pdrListView.setCustomProgressBar(progressBar);

		// The whole group list comes in one call, so paging is switched off and onLoadMore does
		// nothing.
		pdrListView.setEnableLoadMore(false);

		bizzGroupListAdapter = new BizzGroupListAdapter(this.getActivity(), new ArrayList<SocialListItem>());
		pdrListView.setAdapter(bizzGroupListAdapter);
		pdrListView.setOnItemClickListener(onBizzGroupClicked);
	}

	@Override
	public void onResume() {
		super.onResume();
		doLoad();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
		DeviceEventBroadcastUtil.unregister(this.getActivity(), dataEventReceiver);
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);
		doLoad();
	}

	@Override
	public void onRefresh() {
		doLoad();
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Emptying the adapter first makes the list blank while the task runs, so stale rows are not
	 * shown during the reload.
	 */
	private void doLoad(){
		if (bizzGroupListAdapter != null) {
			bizzGroupListAdapter.clear();
		}
		new GetBizzGroupTask(this.getActivity()).execute();
	}

	private class GetBizzGroupTask extends AccAsyncTask<Void, Void, List<Group>> {

		public GetBizzGroupTask(Context mContext) {
			super(mContext);
		}

		@Override
		protected List<Group> doInBackground(Void... voids) {
			// Runs on a worker thread; the conversion into list items is left to onPostExecute on
			// the UI thread.
			return socialListLoader.getOfficialGroupList();
		}

		@Override
		protected void onPostExecute(List<Group> list) {
			super.onPostExecute(list);
			// Ends any refresh or load-more indicator the list view started before the new rows
			// are shown.
			pdrListView.stopLoadMore();
			pdrListView.stopRefresh();
			BizzGroupList bizzGroup = socialListLoader.tranToBizzGroup(list);
			// The adapter's items are replaced by the loaded items, and setData keeps the same list
			// as the unfiltered source for the search filter.
			bizzGroupListAdapter.clear();
			bizzGroupListAdapter.addAll(bizzGroup.bizzGroup);
			bizzGroupListAdapter.setData(bizzGroup.bizzGroup);
			bizzGroupListAdapter.notifyDataSetChanged();
		}
	}

	private class BizzGroupListAdapter extends ArrayAdapter<SocialListItem> implements Filterable {
		/**
		 * Created lazily by getFilter and reused, so every search goes through the same filter
		 * instance.
		 */
		private ValueFilter valueFilter;
		/**
		 * Holds the full unfiltered item list; filtering reads from it, so it must be set by
		 * setData before the first search.
		 */
		private List<SocialListItem> currentList;

		public  BizzGroupListAdapter(Context context, List<SocialListItem> objects) {
			super(context, 0, objects);
		}
		public void setData(List<SocialListItem> currentList) {
			this.currentList = currentList;
		}
		@Override
		public int getItemViewType(int position) {
			SocialListItem item = getItem(position);
			// The enum ordinal is the view type, and getViewTypeCount returns the number of enum
			// values, so recycled views always come back with the type they were built for.
			return item.getItemType().ordinal();
		}
		@Override
		public int getViewTypeCount() {
			return SocialListItem.Type.values().length;
		}
		@Override
		public boolean isEnabled(int position) {
			SocialListItem item = getItem(position);
			// Separator rows report disabled, so they cannot be clicked or selected.
			return item.getItemType() == SocialListItem.Type.SEPARATOR ? false : true;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SocialListItem item = getItem(position);

			int viewType = getItemViewType(position);

			switch (SocialListItem.Type.values()[viewType]) {
				case SEPARATOR:
					if (convertView == null) {
						convertView = CountSeparatorItemView_.build(getContext());
					}
					CountSeparatorItemView csView = (CountSeparatorItemView)convertView;
					Separator separator = (Separator)item;
					if (separator.useIcon) {
						csView.useIcon(separator.iconResID);
					} else {
						csView.hideIcon();
					}
					csView.setText(separator.id);
					csView.setCount(separator.count);
					break;
				case BizzGroup:
					if (convertView == null) {
						convertView = BizzGroupItemView_.build(getContext());
					}
					// recycled views must be rebound to the current item
					BizzGroupItemView itemView = (BizzGroupItemView)convertView;
					SocialBizzGroup user = (SocialBizzGroup)item;
					itemView.bind(user);
					// The click listener reads this tag to find the group; separator rows get no
					// tag here, so clicks on them do nothing.
					itemView.setTag(user);
					break;
				default:
					// Reached only if a new item type is added without a matching row layout here.
					throw new IllegalStateException();
			}
			return convertView;
		}

		@Override
		public Filter getFilter() {
			if (valueFilter == null) {
				valueFilter = new ValueFilter();
			}
			return valueFilter;
		}

		class ValueFilter extends Filter{
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();

				String query = constraint != null ? constraint.toString().toLowerCase() : null;

				List<SocialListItem> newBizzGroupList = new ArrayList<SocialListItem>();
				if (!StringUtil.isEmpty(query)) {
					for(int index=0;index < currentList.size();index++){
						String f1 = constraint.toString().toLowerCase();
						SocialListItem item = currentList.get(index);
						if (item.getItemType() == SocialListItem.Type.SEPARATOR) {
							newBizzGroupList.add(item);
						} else if (item instanceof SocialBizzGroup) {
							SocialBizzGroup bizzGroup = (SocialBizzGroup)item;
							String displayName = bizzGroup.getDisplayName();
							if (StringUtil.isContained(displayName, f1)) {
								newBizzGroupList.add(item);
							}
						}
					}

					// The count includes the separators that were kept, and publishResults depends
					// on this.
					filterResults.count = newBizzGroupList.size();
					filterResults.values = newBizzGroupList;
				} else {
					filterResults.count = currentList.size();
					filterResults.values = currentList;
				}
				return filterResults;
			}
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Runs on the UI thread. A result with no items clears the list.
				if (results != null && results.count > 0) {
					bizzGroupListAdapter.clear();
					bizzGroupListAdapter.addAll((List<SocialListItem>)results.values);
					List<SocialListItem> newList = (List<SocialListItem>) results.values;
					// Treats the list as one leading separator followed by groups, so the header
					// count becomes the number of matches. For example, one separator plus three
					// matching groups gives a count of 4, so the separator shows 3. A lone
					// separator shows 0. The separator object is shared with the source list, so
					// the new count stays on it.
					if (newList.get(0).getItemType() == SocialListItem.Type.SEPARATOR) {
						Separator separator = (Separator)((List<SocialListItem>)results.values).get(0);
						separator.count = results.count - 1 > 0 ? results.count - 1 : 0;
					}
					bizzGroupListAdapter.notifyDataSetChanged();
				}
				else{
					bizzGroupListAdapter.clear();
				}
			}
		}
	}

	AdapterView.OnItemClickListener onBizzGroupClicked = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object tag = view.getTag();
			// The tag is set only on group rows by getView, so this check screens out separator
			// rows and views that were never bound.
			if (tag != null && tag instanceof SocialBizzGroup) {
				SocialBizzGroup bizzGroup = (SocialBizzGroup)tag;
				MomentStarter.viewBizzGroupMoment(BDD750M2BizzGroupListFragment.this.getActivity(), bizzGroup);
			}
		}
	};
}
