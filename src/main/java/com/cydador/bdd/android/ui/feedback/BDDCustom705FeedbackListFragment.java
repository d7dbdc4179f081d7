/*
 * Shows the user's feedback history as a pull-to-refresh list. Loading starts from onResume,
 * unless the hosting BDDCustomFeedbackActivity reports that its commit form is shown, or from a
 * pull gesture. Both paths create a FeedbackTask that fetches the list over REST off the main
 * thread and passes it to updateData, which fills mFeedbackDataList and refreshes MAdapter. The
 * view fields and timeFormatUtils are assigned by a subclass, so onViewCreate may only run after
 * they are bound. Clicking a row, which is a FeedbackItemView, opens the detail screen for that
 * feedback id.
 */
package com.cydador.bdd.android.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.ralvovo.ama.data.Feedback;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.TimeFormatUtils;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import com.solrotor.abs.android.data.FdbkStateFsm;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

public class BDDCustom705FeedbackListFragment extends Fragment {

    /**
     * Filled by the subclass after the layout is inflated and set back to null when the view is
     * destroyed; FeedbackTask checks it for null before updating.
     */
    protected PDRListView    pdrListView;

    protected SimpleEmptyPageHintView emptyPage;

    protected SmoothProgressBar progressBar;

    private MAdapter           mAdapter;

    protected TimeFormatUtils timeFormatUtils;

    private FeedbackTask       task;

    private FeedbackItemView   view;
    /**
     * Backing list for MAdapter; it is refilled in place on each non-empty result, so the adapter
     * keeps reading the same reference.
     */
    private List<Feedback> mFeedbackDataList = new ArrayList<Feedback>();

    /**
     * Wires the list once views are bound: load-more is off, the progress bar is handed to the
     * list, and each pull-to-refresh starts a new FeedbackTask.
     */
    protected void onViewCreate() {
        mAdapter = new MAdapter();
        pdrListView.setAdapter(mAdapter);
        pdrListView.setEnableLoadMore(false);
        pdrListView.setCustomProgressBar(progressBar);
        pdrListView.setPDRListViewListener(new PDRListView.IPDRListViewListener() {
            @Override
            public void onRefresh() {
                task = new FeedbackTask(getActivity());
                task.execute();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
    /**
     * Public entry for reloading from outside; it is skipped while detached because onResume casts
     * getActivity() to the host activity.
     */
    public void onRefresh() {
        if (getActivity() != null) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only load the history list while the commit form is not shown
        if(!((BDDCustomFeedbackActivity)getActivity()).isShowCommit()){
            startLoadingData();
        }
    }
    /**
     * Shows the refresh header first so loading is visible while FeedbackTask runs.
     */
    private void startLoadingData() {
        pdrListView.showRefresh();
        task = new FeedbackTask(getActivity());
        task.execute();
    }

    /**
     * A null result from a failed request and an empty one are handled alike: the list is hidden
     * and the empty-history hint is shown. Otherwise the rows are replaced wholesale, so 3 old
     * entries and 5 new ones leave 5. The adapter is notified in both cases.
     */
    protected void updateData(List<Feedback> result) {
        pdrListView.stopRefresh();
        if (result != null && result.size() > 0) {
            pdrListView.setVisibility(View.VISIBLE);
            showEmptyPage(false);
            mFeedbackDataList.clear();
            mFeedbackDataList.addAll(result);
        } else {
            pdrListView.setVisibility(View.GONE);
            showEmptyPage(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showEmptyPage(boolean b) {
        if (b) {
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.showHint(R.string.bdd_742m_31_empPageContent_history);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }

    private class MAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mFeedbackDataList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null only when the list is empty; a position past the end of a non-empty
            // list still throws.
            return mFeedbackDataList.size() > 0 ? mFeedbackDataList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list offers one; otherwise it builds one through
            // the subclass's FeedbackItemView_, so that its child views are bound.
            view = (FeedbackItemView)convertView;
            if(view == null){
                view = BDDCustom705FeedbackListFragment_.FeedbackItemView_.build(getActivity());
            }
            final Feedback mFeedback = mFeedbackDataList.get(position);
            // Category codes 2 to 5 map to the suggestion, issue, question and apply-tool labels;
            // null or any other value leaves the label text untouched.
            if (mFeedback.category != null) {
                switch (mFeedback.category) {
                    case 2:
                        view.mFeedbackCategory.setText(R.string.bdd_742m_31_btn_suggestion);
                        break;
                    case 3:
                        view.mFeedbackCategory.setText(R.string.bdd_742m_31_btn_issue);
                        break;
                    case 4:
                        view.mFeedbackCategory.setText(R.string.bdd_742m_31_btn_question);
                        break;
                    case 5:
                        view.mFeedbackCategory.setText(R.string.bdd_742m_31_btn_applyTool);
                        break;
                    default:
                        break;
                }
            }
            // Dot marks feedback the user has not read yet
            if(!mFeedback.userRead){
                view.mFeedbackRoundPoint.setVisibility(View.VISIBLE);
            }else {
                view.mFeedbackRoundPoint.setVisibility(View.GONE);
            }
            view.mFeedbackContent.setText(mFeedback.body);
            view.mFeedbackCreatetime.setText("| " + timeFormatUtils.formatTime(2,
                    mFeedback.createTime));
            // Closed feedback uses the dark style for both id and status; every other state uses
            // the red style, with status text set only for InProgress and Open.
            if(mFeedback.state == Feedback.FeedbacksState.Closed){
                view.mFeedbackId.setTextAppearance(getActivity(), R.style.list_dark_body);
                view.mFeedbackId.setText("#"+mFeedback.feedbackId);

                view.tv_status.setTextAppearance(getActivity(), R.style.list_dark_body);
                view.tv_status.setText(FdbkStateFsm.Closed.toString(getActivity()));
            }else {
                view.mFeedbackId.setTextAppearance(getActivity(), R.style.list_body_red);
                view.mFeedbackId.setText("#"+mFeedback.feedbackId);

                view.tv_status.setTextAppearance(getActivity(), R.style.list_body_red);
                if(mFeedback.state == Feedback.FeedbacksState.InProgress){
                    view.tv_status.setText(FdbkStateFsm.InProgress.toString(getActivity()));
                }else if(mFeedback.state == Feedback.FeedbacksState.Open){
                    view.tv_status.setText(FdbkStateFsm.Open.toString(getActivity()));
                }
            }

            // The listener captures this row's Feedback, so a recycled view gets a new listener
            // tied to its current item on each call.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent();
                    // The id is passed under the "feedbackid" extra key, which the receiving
                    // activity must read with the same key.
                    in.putExtra("feedbackid", mFeedback.feedbackId);
                    in.setClass(getActivity(), BDDCustom705FeedbackDetailActivity_.class);
                    startActivity(in);
                }
            });
            return view;
        }
    }

    /**
     * Row view holder; its six child views stay null until the subclass inflates the item layout
     * and binds them.
     */
    public static class FeedbackItemView extends LinearLayout {

        public TextView    mFeedbackCategory;

        public TextView    mFeedbackContent;

        public TextView    mFeedbackCreatetime;

        public TextView    mFeedbackId;

        public ImageView   mFeedbackRoundPoint;

        public TextView   tv_status;

        public FeedbackItemView(Context context) {
            super(context);
        }
    }

    class FeedbackTask extends AccAsyncTask<Void, Void, List<Feedback>> {

        public FeedbackTask(Context context) {
            super(context);
            // The task shows no progress of its own; loading is shown by the list's refresh
            // header.
            setShowProgress(false);
        }

        @Override
        protected List<Feedback> doInBackground(Void... params) {
            // The request is keyed by the current did taken from AccAsyncTask.
            Ids ids = new Ids().did(this.getCurrentDid());

            RestResult<List<Feedback>> result = RestRscHolder.getObjectMap(BDD771MRsc.class)
                    .listUserFeedbackSync(ids);
            // Any unsuccessful result becomes null, which updateData shows as the empty page.
            if(result.isSuccess()){
                return result.getEntity();
            }else{
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<Feedback> result) {
            super.onPostExecute(result);

            // The fragment may have been detached, or its view destroyed, while the request ran;
            // in that case the result is dropped.
            if (BDDCustom705FeedbackListFragment.this.getActivity() == null || pdrListView == null)
                return;

            pdrListView.stopRefresh();
            updateData(result);
        }
    }
}
