/*
 * Shows invitation statistics fetched from BDD706MRsc as text, and offers a button that opens the
 * invitee member list. afterViews starts a GetInviteStatTask; its onPostExecute passes a non-null
 * result map to displayData, which formats the recognised keys into mContextView. A null result
 * leaves the text view unchanged.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD706MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.widget.PDRListView;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.bdd706m_dev_1_invitememory_fragment)
public class BDDCustom706M1InviteeNumberFragment extends AmaFragment<SingleFragmentActivity> {
	@App
	protected CoreApplication mApp;

	@ViewById
	protected TextView mContextView;

	@Click(R.id.mShowInviteesButton)
	protected void showInvitees() {
		// Opens a new SingleFragmentActivity that hosts the members fragment, naming it by the
		// canonical class name of its generated subclass.
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom706M1InviteeMembersFragment_.class.getCanonicalName()).start();
	}
	
	@AfterViews
	protected void afterViews() {
		this.setActionBarTitle("Invitation statistics");
		new GetInviteStatTask(getActivity()).execute();
	}

	/**
	 * Builds one line per recognised key and skips any other key. Lines follow the map's iteration
	 * order, so entries numOfInvitees=3 and createTime=x give "Number of Invitees: 3" before
	 * "createTime: x" only if the map yields them in that order.
	 */
	protected void displayData(Map<String, String> result) {
		StringBuffer sb = new StringBuffer();
		for(Map.Entry<String, String> entry: result.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			
			if(key.equals("createTime")) {
				sb.append("createTime: "+value+"\n");
			} else if(key.equals("numOfTotalInvitees")) {
				// The value must be a decimal integer string, or Integer.parseInt throws
				// NumberFormatException on the UI thread; a value of "07" displays as 7.
				sb.append("Number of Total Invitees: "+Integer.parseInt(value)+"\n");
			} else if(key.equals("numOfInvitees")) {
				sb.append("Number of Invitees: "+Integer.parseInt(value)+"\n");
			}
		}
		mContextView.setText(sb.toString());
	}

	class GetInviteStatTask extends AccAsyncTask<Void, Void, Map<String, String>> {
		public GetInviteStatTask(Context context) {
			super(context);
		}

		@Override
		protected Map<String, String> doInBackground(Void... params) {
			BDD706MRsc obj = RestRscHolder.getObjectMap(BDD706MRsc.class);
			RestResult<Map<String, String>> result = obj.getInviteStatSync(null/*Ids*/);
			Map<String, String> result2 = result.getEntity();
			
			return result2;
		}
		
		@Override
		protected void onPostExecute(Map<String, String> result) {
			super.onPostExecute(result);
			
			if(result != null) {
				displayData(result);
			}
		}
	}

	PDRListView.IPDRListViewListener listener = new PDRListView.IPDRListViewListener() {
		@Override
		public void onRefresh() {
			// Refreshing reruns afterViews, which resets the title and starts another statistics
			// task.
			afterViews();
		}

		@Override
		public void onLoadMore() {}
	};
}
