/*
 * Fragment that fetches request headers from a REST resource on a background task and shows them,
 * one per line, in a text view. afterViews starts the task once the views are bound, and the task
 * passes its result to displayData on the UI thread.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ReqHeaderInfoData;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.Iterator;
import java.util.Map;

@EFragment(R.layout.bdd_custom706m1_get_req_header)
public class BDDCustom706M1GetReqHeaderFragment extends AmaFragment<SingleFragmentActivity> {

    @ViewById(R.id.contextView)
    protected TextView mContextView;

    @AfterViews
    protected void afterViews() {
        this.setActionBarTitle("Request headers");
        // A new task is created on each call, so every time the views are set up a fresh fetch
        // runs.
        GetReqHeaderTask getReqHeaderTask = new GetReqHeaderTask(getActivity());
        getReqHeaderTask.execute();
    }

    @UiThread
    protected void displayData(ReqHeaderInfoData data) {
        // Each entry becomes "key : value" on its own line, in the map's iteration order; a null
        // map leaves the text empty.
        StringBuffer m = new StringBuffer();
        if (data.headerMap != null) {
            Iterator<Map.Entry<String, String>> mit = data.headerMap.entrySet().iterator();
            while (mit.hasNext()) {
                Map.Entry<String, String> mentry = mit.next();
                m.append(mentry.getKey() + " : " + mentry.getValue() + "\n");
            }
        }
        mContextView.setText(m.toString());

    }

    class GetReqHeaderTask extends AccAsyncTask<Void, Void, ReqHeaderInfoData> {

        public GetReqHeaderTask(Context context) {
            super(context);
        }

        @Override
        protected ReqHeaderInfoData doInBackground(Void... params) {
            BDD771MRsc service = RestRscHolder.getObjectMap(BDD771MRsc.class);
            // The call is synchronous, which is acceptable here because doInBackground runs off
            // the UI thread.
            ReqHeaderInfoData data = service.getReqHeaderSync(null).getEntity();
            return data;

        }

        @Override
        protected void onPostExecute(ReqHeaderInfoData data) {
            super.onPostExecute(data);
            // A null result leaves the text view unchanged.
            if (data != null) {
                displayData(data);
            }
        }
    }
}
