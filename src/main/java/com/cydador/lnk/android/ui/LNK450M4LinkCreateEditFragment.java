/*
 * Runs a screen for creating or editing a link post, made of a subject field, a URL field and a
 * preview area that replaces the URL field once the server returns a preview file. Typing, losing
 * focus and saving each send the first URL found to a background preview task. That task's result
 * fills urlPreviewData and redraws the preview, and the item view's listener callback
 * getUrlPreviewFileData may then copy the title into the subject. Saving runs the create or update
 * task at once when a preview file is held; otherwise it sets isSaveCheck and leaves that callback
 * to start the task. A successful task flags the wall for refresh, returns the saved link as the
 * activity result and finishes the activity.
 */
package com.cydador.lnk.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UrlPreviewData;
import com.belvalia.bdd.api.android.data.UserGetUrlPreviewFilesArgData;
import com.belvalia.bdd.api.android.resource.BDD778MRsc;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.resource.LNK450MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.ActionBarChangeable;
import com.cydador.acc.android.util.RecentPostPreferenceUtil;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.RecentPostData;
import com.cydador.bdd.android.ui.BDDCustomCreateFragment;
import com.cydador.bdd.android.ui.BDDScvCreateActivity_;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.UrlPreviewItemView;
import com.cydador.common.android.widget.UrlPreviewItemView_;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.PerformanceTuningUtils;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.WebLinkfy;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LNK450M4LinkCreateEditFragment extends BDDCustomCreateFragment<BDDScvCreateActivity_> implements UrlPreviewItemView.OnCreateItemListener {
    private static final Logger logger = LoggerFactory.getLogger(LNK450M4LinkCreateEditFragment.class);

    protected EditText linkSubject;

    protected ContactsCompletionView urlView;

    protected FrameLayout previewLayout;

    /**
     * Chooses the header, the menu label, the confirmation step before sending and, in
     * getUrlPreviewFileData, whether an update or a create task runs.
     */
    protected boolean isEditPage;

    /**
     * When true, onSendClicked neither records a recent post nor asks for confirmation.
     */
    protected boolean isFromMyMoment;

    /**
     * Set for an existing link; for a new one it stays null until sendNotification or
     * getUrlPreviewFileData builds it.
     */
    protected LinkEbo linkEbo;

    /**
     * Raised by sendNotification and cleared by getUrlPreviewFileData, which then runs the save
     * that was waiting for a preview.
     */
    private boolean isSaveCheck;

    /**
     * Holds a preview only when previewFiles has at least one entry; only the first file is ever
     * read.
     */
    private UrlPreviewData urlPreviewData = null;

    private ActionBarChangeable mActionBarChangeable;

    /**
     * Last preview title copied into the subject; onDelete compares the subject with it to decide
     * whether to clear it.
     */
    private String lastPreviewTitle = "";

    /**
     * URL last requested by the text watcher, so the same URL is not previewed twice in a row;
     * onDelete resets it so the same link can be previewed again.
     */
    private String lastUrlString = "";

    /**
     * True when the trimmed subject differs from the preview title, meaning the user has written
     * their own subject.
     */
    private boolean isPreviewSubjectChange;

    /**
     * An existing link with a preview file is shown as a one-item preview in place of the URL
     * field, and urlPreviewData is rebuilt around that file, so isDataChange and sendNotification
     * treat it as already previewed. The baseline is taken through initChangeCode before the
     * watcher and focus listener are attached.
     */
    protected void initView() {
        if (getActivity() instanceof ActionBarChangeable) {
            mActionBarChangeable = (ActionBarChangeable) getActivity();
            setTitle();
        }
        if(linkEbo != null){
            linkSubject.setText(linkEbo.subject);
            if (linkEbo.previewUrlFile != null){
                List<T3File> previewFiles = new ArrayList<>();
                previewFiles.add(linkEbo.previewUrlFile);
                urlPreviewData = new UrlPreviewData();
                urlPreviewData.previewFiles = previewFiles;
                urlView.setVisibility(View.GONE);
                previewLayout.setVisibility(View.VISIBLE);
                UrlPreviewItemView urlPreviewItemView = UrlPreviewItemView_.build(getActivity());
                urlPreviewItemView.setListener(this);
                urlPreviewItemView.initData(0, linkEbo.previewUrlFile);
                previewLayout.removeAllViews();
                previewLayout.addView(urlPreviewItemView);
            }else {
                urlView.setVisibility(View.VISIBLE);
                previewLayout.setVisibility(View.GONE);
            }
        }
        initChangeCode();
        urlView.addTextChangedListener(mTextWatcher);
        urlView.setOnFocusChangeListener(onFocusChangeListener);
        urlView.requestFocus();
    }

    private void setTitle() {
        mActionBarChangeable.setTitle(isEditPage ? R.string.lnk_450m_5_header_editLink : R.string.lnk_450m_4_header_createLink);
    }

    private void initChangeCode(){
        if(isEditPage){
            if(linkEbo != null){
                changeCode = linkEbo.subject + linkEbo.url;
            }
        } else {
            changeCode = "";
        }
    }

    /**
     * Rebuilds a string of the same shape from subject, URL field text and the first preview
     * file's info. For a new link with both fields empty and no preview this gives "", which
     * equals the baseline, so nothing counts as changed. For an edit whose preview is shown, the
     * URL field is empty and the preview info stands in for the URL.
     */
    @Override
    protected boolean isDataChange(){
        String afterChangeCode = linkSubject.getText().toString() + urlView.getText().toString();
        if(checkUrlPreviewFileAvailable(urlPreviewData)){
            afterChangeCode += urlPreviewData.previewFiles.get(0).info;
        }
        if(changeCode.equals(afterChangeCode)){
            return false;
        }
        return true;
    }

    @Override
    public void sendNotification(boolean passNotice) {
        // Both branches first copy the subject, take the URL from the first preview file's info,
        // and store passNotice on the link before deciding whether to send now or wait for a
        // preview.
        isSaveCheck = true;
        this.passNotice = passNotice;
        if(linkEbo != null){
            linkEbo.subject = linkSubject.getText().toString();
            if(urlPreviewData != null && urlPreviewData.previewFiles != null && urlPreviewData.previewFiles.size() > 0){
                linkEbo.url = urlPreviewData.previewFiles.get(0).info;
            }
            linkEbo.passNotice = this.passNotice;
            // Without a preview file, the save is deferred: a preview is requested for the first URL
            // in the field, and the upload task starts only from getUrlPreviewFileData. If the
            // field holds no URL, nothing is sent and isSaveCheck stays true.
            if(!checkUrlPreviewFileAvailable(urlPreviewData)){
                if(StringUtil.isNonEmpty(urlView.getText().toString())){
                    String url = WebLinkfy.findFirstUrl(urlView.getText().toString());
                    if(StringUtil.isNonEmpty(url)){
                        List<String> urls = new ArrayList<>();
                        urls.add(url);
                        GetPreView(urls);
                    }
                }
            }else{
                UpdateLinkTask updateLinkTask = new UpdateLinkTask(getActivity());
                updateLinkTask.execute();
            }
        } else {
            // Builds the link object for a new post; it stays in linkEbo afterwards, so
            // getDetailEbo returns it from here on.
            linkEbo = new LinkEbo();
            linkEbo.subject = linkSubject.getText().toString();
            if(urlPreviewData != null && urlPreviewData.previewFiles != null && urlPreviewData.previewFiles.size() > 0){
                linkEbo.url = urlPreviewData.previewFiles.get(0).info;
            }
            linkEbo.passNotice = this.passNotice;
            if(!checkUrlPreviewFileAvailable(urlPreviewData)){
                if(StringUtil.isNonEmpty(urlView.getText().toString())){
                    String url = WebLinkfy.findFirstUrl(urlView.getText().toString());
                    if(StringUtil.isNonEmpty(url)){
                        List<String> urls = new ArrayList<>();
                        urls.add(url);
                        GetPreView(urls);
                    }
                }
            }else{
                CreateLinkTask createLinkTask = new CreateLinkTask(getActivity());
                createLinkTask.execute();
            }
        }
    }
    /**
     * Posts a new link and, on success, hands the saved entity back to the calling activity.
     */
    private class CreateLinkTask extends AccAsyncTask<Void, Void, RestResult<LinkEbo>>{

        CreateLinkTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<LinkEbo> doInBackground(Void... param) {
            // With no link there is nothing to send; a null result makes onPostExecute do nothing.
            if (linkEbo == null)
                return null;
            LinkEbo linkEboFinal = linkEbo;
            // The subject is captured before the send, so any prefix below is applied to the
            // original text. When the callback's first argument is true, the subject sent becomes
            // the second argument, an underscore and that text, e.g. 3 and "News" give "3_News";
            // otherwise it is sent as is.
            String initSubject = linkEbo.subject;
            Ids ids = new Ids().tid(tid).did(did);
            RestResult<LinkEbo> resultEbo = PerformanceTuningUtils.INSTANCE.send((premission, unReadNumber) -> {
                if (premission) {
                    linkEboFinal.subject = String.valueOf(unReadNumber) + "_" + initSubject;
                    return RestRscHolder.getObjectMap(LNK450MRsc.class).saveFromCreate450M4Sync(linkEboFinal, ids);
                } else {
                    return RestRscHolder.getObjectMap(LNK450MRsc.class).saveFromCreate450M4Sync(linkEboFinal, ids);
                }
            });
            return resultEbo;
        }

        @Override
        protected void onPostExecute(RestResult<LinkEbo> result) {
            super.onPostExecute(result);
            // The fragment may have been detached while the request ran; without an activity there
            // is nothing to return a result to.
            if (getActivity() == null)
                return;
            // On a null or failed result the screen stays open and nothing further happens here.
            if (result != null && result.isSuccess()){
                wallUtils.setNeedsRefresh(true);
                wallUtils.setLinkNeedsRefresh(true);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data", result.getEntity());
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        }

    }

    /**
     * Sends the edited link; it returns null without a request when the link or its linkOid is
     * missing, and onPostExecute then does nothing.
     */
    private class UpdateLinkTask extends AccAsyncTask<Void, Void, RestResult<LinkEbo>>{
        UpdateLinkTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<LinkEbo> doInBackground(Void... param) {
            RestResult<LinkEbo> resultEbo = null;
            if(linkEbo != null && linkEbo.linkOid != null){
                Ids ids = new Ids().tid(tid).did(did);
                resultEbo = RestRscHolder.getObjectMap(LNK450MRsc.class).saveFromUpdate450M4Sync(linkEbo, ids);
            }
            return resultEbo;
        }

        @Override
        protected void onPostExecute(RestResult<LinkEbo> result) {
            super.onPostExecute(result);
            if (getActivity() == null)
                return;
            if (result != null && result.isSuccess()){
                wallUtils.setNeedsRefresh(true);
                wallUtils.setLinkNeedsRefresh(true);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data", result.getEntity());
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        }
    }

    /**
     * The recent-post entry is saved before validation, so it is recorded even when the checks
     * below stop the send.
     */
    protected void onSendClicked() {
        if(!isFromMySelf && !isFromMyMoment){
            RecentPostData recentPostData = new RecentPostData(did, tid);
            RecentPostPreferenceUtil.saveRecentPostData(recentPostData);
            CacheUpdatedActionHelper.broadRecentBuddyGroupChange(getActivity());
        }
        // Error 631 covers a subject and URL that are both empty; error 632 covers an empty URL
        // field with no preview held.
        if(StringUtil.isEmpty(linkSubject.getText().toString()) && StringUtil.isEmpty(urlView.getText().toString())){
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 631, null);
        } else if(StringUtil.isEmpty(urlView.getText().toString()) && urlPreviewData == null){
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 632, null);
        } else {
            if(urlView.getVisibility() == View.VISIBLE) { // 未送出展開前
                String urlString = WebLinkfy.findFirstUrl(urlView.getText().toString().trim());
                if(StringUtil.isEmpty(urlString)) { // 輸入錯誤網址格式
                    showDialog(getString(R.string.bdd_778m_0_msg_invalidUrl));
                    return;
                }
            }
            // Edits of another party's post go through sendNotificationConfirm; everything else
            // sends at once without notification.
            if(isEditPage && !isFromMySelf && !isFromMyMoment){
                sendNotificationConfirm();
            } else {
                sendNotification(false);
            }
        }
    }

    @Override
    public WallActivityIntf getDetailEbo() {
        // May be null on a create page before anything has been saved.
        return linkEbo;
    }

    @Override
    public void clearDetailEbo() {

    }

    /**
     * Each call starts a new task, even when one for the same URL is still running.
     */
    protected void GetPreView(List<String> urls){
        UserGetUrlPreviewFilesArgData arg = new UserGetUrlPreviewFilesArgData();
        arg.isFirstTime = true;
        arg.urls = urls;
        UrlPreViewTask task = new UrlPreViewTask(getActivity());
        task.execute(arg);
    }

    /**
     * Fetches preview files for the given URLs in the background and stores the result for the
     * preview area.
     */
    private class UrlPreViewTask extends AccAsyncTask<UserGetUrlPreviewFilesArgData, Void, RestResult<UrlPreviewData>> {

        UrlPreViewTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<UrlPreviewData> doInBackground(UserGetUrlPreviewFilesArgData... params) {
            return getUrlPreviewFiles(params[0]);
        }

        @Override
        protected void onPostExecute(RestResult<UrlPreviewData> result) {
            super.onPostExecute(result);
            // A null result keeps the previous preview. A non-null one replaces urlPreviewData
            // even when it holds no files, in which case updateUrlPreView leaves the screen as it
            // is.
            if(result != null) {
                urlPreviewData = result.getEntity();
                updateUrlPreView();
            }
        }
    }
    private RestResult<UrlPreviewData> getUrlPreviewFiles(UserGetUrlPreviewFilesArgData arg) {
        return RestRscHolder.getObjectMap(BDD778MRsc.class).getUrlPreviewFilesSync(arg, null);
    }

    /**
     * Swaps the URL field for the preview. Clearing the text fires the text watcher with start 0
     * and count 0, which requests nothing, and hiding the field makes onSendClicked skip its URL
     * check and the focus listener return early.
     */
    private void updateUrlPreView(){
        if(checkUrlPreviewFileAvailable(urlPreviewData)){
            logger.debug("updateUrlPreview");
            if(urlView != null) {
                urlView.setText("");
                urlView.setVisibility(View.GONE);
            }
            if(previewLayout != null) {
                previewLayout.setVisibility(View.VISIBLE);
                previewLayout.removeAllViews();
            }
            addCreatePreViewItem();
        }
    }
    /**
     * Callers must first ensure previewLayout exists and urlPreviewData holds a file; only the
     * first file is shown, at position 0.
     */
    private void addCreatePreViewItem(){
        UrlPreviewItemView urlPreviewItemView = UrlPreviewItemView_.build(getActivity());
        urlPreviewItemView.setListener(this);
        urlPreviewItemView.initData(0, urlPreviewData.previewFiles.get(0));
        previewLayout.addView(urlPreviewItemView);
    }
    @Override
    public void onDelete(int position, T3File file) {
        // Restores URL entry after the preview is removed.
        lastUrlString = "";
        // The subject is cleared only if it still equals the last preview title, so text the user
        // typed stays: with title "Foo", a subject "Foo" is cleared but "My note" is kept.
        isPreviewSubjectChange = !lastPreviewTitle.equals(linkSubject.getText().toString().trim());
        urlPreviewData = null;
        if (!isPreviewSubjectChange) {
            linkSubject.setText("");
        }
        urlView.setVisibility(View.VISIBLE);
        urlView.setText("");
        urlView.requestFocus();

        previewLayout.removeAllViews();
        previewLayout.setVisibility(View.GONE);
    }

    @Override
    public void getUrlPreviewFileData(UrlPreviewFileData previewFileData) {
        // Ignored when the callback arrives with no data or after the fragment has been detached.
        if(previewFileData != null && UiUtils.isFragmentAttached(this)) {
            isPreviewSubjectChange = !previewFileData.title.equals(linkSubject.getText().toString().trim());
            // The preview title fills the subject only when the subject is empty or already equals
            // that title, so a subject the user wrote is never overwritten.
            if (StringUtil.isEmpty(linkSubject.getText().toString().trim()) ||
                    !isPreviewSubjectChange) {
                linkSubject.setText(previewFileData.title);
                lastPreviewTitle = previewFileData.title;
            }
            // A save that was waiting for a preview runs here, using the preview's url field as
            // the link URL. The task is chosen by isEditPage rather than by whether linkEbo
            // existed before.
            if(isSaveCheck) {
                isSaveCheck = false;
                if(linkEbo != null) {
                    linkEbo.subject = linkSubject.getText().toString();
                    linkEbo.url = previewFileData.url;
                } else {
                    linkEbo = new LinkEbo();
                    linkEbo.subject = linkSubject.getText().toString();
                    linkEbo.url = previewFileData.url;
                }
                if(isEditPage) {
                    UpdateLinkTask updateLinkTask = new UpdateLinkTask(getActivity());
                    updateLinkTask.execute();
                } else {
                    CreateLinkTask createLinkTask = new CreateLinkTask(getActivity());
                    createLinkTask.execute();
                }
            }
        }
    }

    /**
     * True only when a preview holds at least one file.
     */
    private boolean checkUrlPreviewFileAvailable(UrlPreviewData previewData){
        return previewData != null && previewData.previewFiles != null && previewData.previewFiles.size() > 0;
    }

    /**
     * Requests a preview while the user types, skipping a URL that was just requested.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = null;
            if (count > 10) {
                text = s.toString().substring(start, start+count);
            }
            else if (start > 0 && start < s.length()) {
                char previousChar = s.charAt(start);
                if (previousChar == ' ' || previousChar == '\n') {
                    text = s.toString().trim();
                }
            }
            if (!StringUtil.isEmpty(text)) {
                String findString = WebLinkfy.findFirstUrl(text);
                if(StringUtil.isNonEmpty(findString)) {
                    if(lastUrlString.equals(findString))
                        return;
                    lastUrlString = findString;
                    List<String> urls = new ArrayList<>();
                    urls.add(findString);
                    GetPreView(urls);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * On losing focus, the first URL in a visible, non-empty field is sent for a preview.
     * lastUrlString is not consulted, so a URL already previewed by typing can be requested again.
     */
    private View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
        if (!hasFocus) {
            if (getActivity() == null)
                return;
            if (urlView == null)
                return;
            String text = urlView.getText().toString();
            if (urlView.getVisibility() == View.GONE || StringUtil.isEmpty(text))
                return;
            List<String> urlList = WebLinkfy.getUrlList(text);
            if(urlList.size() > 0){
                String firstUrl = urlList.get(0);
                urlList.clear();
                urlList.add(firstUrl);
                GetPreView(urlList);
            }
        }
    };

    @Override
    public String getMenuTitle(){
        // The button reads save on an edit page and post on a create page.
        return getString(isEditPage? R.string.bdd_system_common_btn_save1 : R.string.bdd_system_common_btn_post);
    }

    @Override
    public void startUpdateOrCreateEbo() {

    }

}
