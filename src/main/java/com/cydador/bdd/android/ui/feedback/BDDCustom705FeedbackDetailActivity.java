/*
 * Shows a single feedback fetched from the server. The generated subclass binds the view fields
 * and then calls onViewCreated, which sets up the action bar and starts FeedbackDetailTask. The
 * task fetches the feedback on a background thread and confirms it as read when needed, then hands
 * the result to updateData on the UI thread, which fills the views. feedbackid must be set before
 * onViewCreated runs, and the view fields must be bound before updateData runs.
 */
package com.cydador.bdd.android.ui.feedback;

import android.app.ActionBar;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserConfirmFeedbackArgData;
import com.belvalia.bdd.api.android.data.UserGetFeedbackDetailArgData;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.common.android.widget.ImagesPreviewLayout;
import com.ralvovo.ama.data.Feedback;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.data.FdbkStateFsm;

import java.util.ArrayList;

/**
 * One feedback of the user's history, opened from BDDCustom705FeedbackListFragment by its
 * feedbackid: number, state, category, time, text and photos as sent, and the reply once there is
 * one. Opening an unread feedback marks it read, so the list drops its dot on return.
 */
public class BDDCustom705FeedbackDetailActivity extends AccActivity {

    /**
     * Id of the feedback to show, copied from the intent extra by the generated subclass before
     * onCreate. It is sent unchanged in both the detail request and the read confirmation, and
     * stays null if the extra is missing.
     */
    protected String feedbackid;

    /**
     * The view fields are assigned by the generated subclass just before onViewCreated is called,
     * and are null until then.
     */
    protected TextView mFeedbackId;

    protected TextView mFeedbackStatus;

    protected TextView mFeedbackCategory;

    protected TextView mFeedbackCreatetime;

    protected TextView mFeedbackSubject;

    protected TextView mFeedbackContent;

    protected ImagesPreviewLayout mFeedbackPhotos;

    protected LinearLayout mAnswerZone;

    protected TextView mFeedbackAnswer;

    /**
     * Runs once the views are bound, so the task it starts can reach the view fields when it
     * finishes.
     */
    protected void onViewCreated() {
        final ActionBar ab = getActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(true);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.bdd_742m_32_header_feedbackDetail);
        }
        new FeedbackDetailTask(this).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Subject, photos and answer are only ever switched to visible here, never hidden, so with
     * empty data they keep whatever visibility the layout gives them; only the category row is
     * actively hidden.
     */
    private void updateData(Feedback feedback) {
        mFeedbackId.setText("#" + feedback.feedbackId);

        // Same state colours as the history list: closed in the dark style, anything else in red.
        if (feedback.state == Feedback.FeedbacksState.Closed) {
            mFeedbackStatus.setTextAppearance(this, R.style.list_dark_body);
            mFeedbackStatus.setText(FdbkStateFsm.Closed.toString(this));
        } else {
            // Any state other than Closed gets the red style; a state that is neither InProgress
            // nor Open, or null, keeps the red style but leaves the status text as the layout had
            // it.
            mFeedbackStatus.setTextAppearance(this, R.style.list_body_red);
            if (feedback.state == Feedback.FeedbacksState.InProgress) {
                mFeedbackStatus.setText(FdbkStateFsm.InProgress.toString(this));
            } else if (feedback.state == Feedback.FeedbacksState.Open) {
                mFeedbackStatus.setText(FdbkStateFsm.Open.toString(this));
            }
        }

        // Unboxing a null category in the switch would throw, so null is first turned into 0,
        // which then takes whichever case matches 0, or the default.
        int category = feedback.category != null ? feedback.category : 0;
        switch (category) {
            case FeedbackCategory.Suggestion:
                mFeedbackCategory.setText(R.string.bdd_742m_31_btn_suggestion);
                break;
            case FeedbackCategory.Issue:
                mFeedbackCategory.setText(R.string.bdd_742m_31_btn_issue);
                break;
            case FeedbackCategory.Question:
                mFeedbackCategory.setText(R.string.bdd_742m_31_btn_question);
                break;
            case FeedbackCategory.ApplyService:
                mFeedbackCategory.setText(R.string.bdd_742m_31_btn_applyTool);
                break;
            default:
                mFeedbackCategory.setVisibility(View.GONE);
                break;
        }

        if (feedback.createTime != null) {
            mFeedbackCreatetime.setText(DateUtil.getFormatedTime(this, feedback.createTime, DateUtil.TIME_FORMAT_1));
        }

        if (StringUtil.isNonEmpty(feedback.subject)) {
            mFeedbackSubject.setVisibility(View.VISIBLE);
            mFeedbackSubject.setText(feedback.subject);
        }
        mFeedbackContent.setText(feedback.body);

        if (feedback.attachPhotos != null && feedback.attachPhotos.t3Files != null
                && feedback.attachPhotos.t3Files.size() > 0) {
            mFeedbackPhotos.setVisibility(View.VISIBLE);
            // addImages gets a new ArrayList built from t3Files, so the preview works on its own
            // list and not on the entity's collection.
            mFeedbackPhotos.addImages(new ArrayList<>(feedback.attachPhotos.t3Files));
        }

        if (StringUtil.isNonEmpty(feedback.answer)) {
            mAnswerZone.setVisibility(View.VISIBLE);
            mFeedbackAnswer.setText(feedback.answer);
        }
    }

    /**
     * Loads the feedback and, when the user has not read it yet, confirms it as read; a failed
     * load leaves the page empty.
     */
    class FeedbackDetailTask extends AccAsyncTask<Void, Void, Feedback> {

        FeedbackDetailTask(Context context) {
            super(context);
        }

        @Override
        protected Feedback doInBackground(Void... params) {
            Ids ids = new Ids().did(this.getCurrentDid());
            UserGetFeedbackDetailArgData arg = new UserGetFeedbackDetailArgData();
            arg.feedbackId = feedbackid;
            RestResult<Feedback> result = RestRscHolder.getObjectMap(BDD771MRsc.class).getFeedbackDetailSync(arg, ids);
            // Returning null on a failed call or an empty entity makes onPostExecute skip
            // updateData, so the page keeps its layout defaults.
            if (!result.isSuccess() || result.getEntity() == null) {
                return null;
            }
            Feedback feedback = result.getEntity();
            // The confirmation's result is not checked: if it fails, the feedback is still shown
            // and the read flag on the server stays as it was.
            if (!feedback.userRead) {
                UserConfirmFeedbackArgData confirmArg = new UserConfirmFeedbackArgData();
                confirmArg.feedbackId = feedbackid;
                RestRscHolder.getObjectMap(BDD771MRsc.class).confirmFeedbackSync(confirmArg, ids);
            }
            return feedback;
        }

        @Override
        protected void onPostExecute(Feedback feedback) {
            super.onPostExecute(feedback);
            // The user may leave the page while the request runs; checking isFinishing avoids
            // filling the views of an activity that is closing.
            if (isFinishing() || feedback == null) {
                return;
            }
            updateData(feedback);
        }
    }
}
