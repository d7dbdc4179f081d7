package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UrlPreviewData;
import com.belvalia.bdd.api.android.data.UserGetUrlPreviewFilesArgData;
import com.belvalia.bdd.api.android.resource.BDD778MRsc;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.WebLinkfy;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the memo of an attachment area, or adds a link to it (memoOrLink false). The memo may
 * mention members of the group tid and comes back as the "memo" extra in the form the server
 * takes; a link is checked against the links already attached (mExistUrl) and comes back as its
 * preview files in the "link" extra.
 */
public class BDD778MEditMemoAndLinkActivity extends AccActivity {

    protected String tid;

    /**
     * true edits the memo, false adds a link.
     */
    protected boolean memoOrLink;

    /**
     * The memo so far, with its mentions in the server's form.
     */
    protected String mContent;

    /**
     * The links already attached, as T3File whose info is the url.
     */
    protected ArrayList<T3File> mExistUrl;

    /**
     * Subtitle of the screen that opened this one.
     */
    protected String actionbarSubtitle;

    protected ContactsCompletionView memoEdit;

    protected EditText linkEdit;

    protected void afterViews() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(memoOrLink ? R.string.bdd_778m_6_header_memo : R.string.bdd_778m_5_header_link);
            if (StringUtil.isNonEmpty(actionbarSubtitle)) {
                actionBar.setSubtitle(actionbarSubtitle);
            }
        }

        if (memoOrLink) {
            linkEdit.setVisibility(View.GONE);
            memoEdit.setVisibility(View.VISIBLE);
            MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(this, tid, settings.getCurrentDomainId(), memoEdit);
            if (StringUtil.isNonEmpty(mContent)) {
                MentionUtils.parserMentionStringForEditTextView(this, memoEdit, mContent, tid);
                memoEdit.setSelection(memoEdit.getText().length());
            }
            memoEdit.requestFocus();
        } else {
            memoEdit.setVisibility(View.GONE);
            linkEdit.setVisibility(View.VISIBLE);
            linkEdit.requestFocus();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onDoneClicked() {
        if (memoOrLink) {
            Intent data = new Intent();
            data.putExtra("memo", MentionUtils.buildMentionStringForPostToServer(memoEdit, this));
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            String url = WebLinkfy.findFirstUrl(linkEdit.getText().toString().trim());
            if (StringUtil.isEmpty(url)) {
                MessageUtil.showToastNoTrack(this, R.string.bdd_778m_0_msg_invalidUrl);
            } else if (isExistUrl(url)) {
                MessageUtil.showToastNoTrack(this, R.string.bdd_778m_5_msg_urlExists);
            } else {
                UserGetUrlPreviewFilesArgData arg = new UserGetUrlPreviewFilesArgData();
                arg.isFirstTime = true;
                arg.urls = new ArrayList<>();
                arg.urls.add(url);
                new UrlPreviewTask(this).execute(arg);
            }
        }
    }

    private boolean isExistUrl(String url) {
        if (mExistUrl != null) {
            for (T3File file : mExistUrl) {
                if (file != null && url.equals(file.info)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches the preview of the link; the link is attached only when the server gives a preview
     * file for it.
     */
    private class UrlPreviewTask extends AccAsyncTask<UserGetUrlPreviewFilesArgData, Void, RestResult<UrlPreviewData>> {

        UrlPreviewTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<UrlPreviewData> doInBackground(UserGetUrlPreviewFilesArgData... params) {
            return RestRscHolder.getObjectMap(BDD778MRsc.class).getUrlPreviewFilesSync(params[0], null);
        }

        @Override
        protected void onPostExecute(RestResult<UrlPreviewData> result) {
            super.onPostExecute(result);
            if (isFinishing()) {
                return;
            }
            List<T3File> previewFiles = (result != null && result.isSuccess() && result.getEntity() != null)
                    ? result.getEntity().previewFiles : null;
            if (previewFiles != null && previewFiles.size() > 0) {
                Intent data = new Intent();
                data.putExtra("link", new ArrayList<>(previewFiles));
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                MessageUtil.showToastNoTrack(BDD778MEditMemoAndLinkActivity.this, R.string.bdd_778m_0_msg_invalidUrl);
            }
        }
    }
}
