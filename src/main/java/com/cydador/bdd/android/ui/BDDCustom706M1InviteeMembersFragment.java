/*
 * Shows a pull-to-refresh list of invitee strings fetched from the BDD706MRsc resource. afterViews
 * starts a GetInviteeMemberTask, which fetches the list off the UI thread; its onPostExecute binds
 * the list to listView through a plain ArrayAdapter and then ends the refresh. A pull-to-refresh
 * calls afterViews again, so each refresh reruns the whole setup and starts a fresh task.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.api.android.resource.BDD706MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class BDDCustom706M1InviteeMembersFragment extends AmaFragment<SingleFragmentActivity> {
	private Logger logger = LoggerFactory.getLogger(BDDCustom706M1InviteeMembersFragment.class);

	@ViewById
	protected PDRListView listView;
	
	@AfterViews
	protected void afterViews() {
		this.setActionBarTitle("Invitees");
		GetInviteeMemberTask task = new GetInviteeMemberTask(getActivity());
		// The list's own refresh header gives the loading feedback, so the task's progress display
		// is turned off.
		task.setShowProgress(false);
		task.execute();
		
		listView.setPDRListViewListener(listener);
		listView.setCustomProgressBar(new LoadingEffectBridge(this));
		// Only the refresh gesture is used; the list has no paging.
		listView.setEnableLoadMore(false);
	}
	
	class GetInviteeMemberTask extends AccAsyncTask<Void, Void, List<String>> {
		public GetInviteeMemberTask(Context context) {
			super(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}
		
		@Override
		protected List<String> doInBackground(Void... params) {
			BDD706MRsc obj = RestRscHolder.getObjectMap(BDD706MRsc.class);
			// Ids is passed as null, so the request carries no identifier set.
			RestResult<List<String>> result = obj.getInviteeListSync(null/*Ids*/);
			List<String> mDidBoList = result.getEntity();
			
			return mDidBoList;
		}
		
		@Override
		protected void onPostExecute(List<String> result) {
			super.onPostExecute(result);
			
			if(result != null) {
				for(int i=0; i<result.size(); i++) {
					// Blank or empty entries are rewritten in place to the text "null" so they
					// still show as a visible row instead of an empty one.
					if(StringUtil.isEmpty(result.get(i))) {
						result.set(i, "null");
					}
				}

				ArrayAdapter<String> mSimpleAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, result);
				listView.setAdapter(mSimpleAdapter);
			} else {
				logger.error("retrieve invitee list fail");
			}
			
			// Reached on both success and failure, so the refresh indicator stops either way.
			listView.stopRefresh();
		}
	}

	PDRListView.IPDRListViewListener listener = new PDRListView.IPDRListViewListener() {
		@Override
		public void onRefresh() {
			afterViews();
		}

		@Override
		public void onLoadMore() {}
	};
}
