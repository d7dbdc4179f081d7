/*
 * Runs the feedback form: it prefills the contact email from the login id, fills a type spinner
 * whose selection sets the content hint, and hosts a photo attachment child fragment that reports
 * uploads back through the listener callbacks. When the host activity's done button calls
 * sendFeedback, an optional log upload task may run first, and its completion then calls
 * submitFeedbackData. That method validates the inputs, maps the spinner position to a category
 * code and starts the submit task. The upload callbacks maintain isFinished and tempInfo, which
 * submission reads. After a successful submit the form is reset and the host switches to the
 * history tab.
 */
package com.cydador.bdd.android.ui.feedback;

import android.content.Context;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.ui.OnFileUploadListener;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.FeedbackData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.KeyboardUtil;
import com.ralvovo.ama.util.LogManager;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class BDDCustom742MFeedbackCreateFragment extends AmaFragment<SingleFragmentActivity> implements OnFileUploadListener {
    private static final Logger logger = LoggerFactory.getLogger(BDDCustom742MFeedbackCreateFragment.class);

    CoreApplication app;

    @ViewById(resName = "typeSpinner")
    protected Spinner typeSpinner;
    @ViewById(resName = "contactEmail")
    protected EditText contactEmail;
    @ViewById(resName = "feedbackContent")
    protected EditText feedbackContent;
    @ViewById(resName = "sendLogCheckbox")
    protected CheckBox sendLogCheckbox;
    @ViewById(resName = "sendLog_description")
    protected TextView sendLogDescription;
    @ViewById(resName = "et_title")
    protected EditText et_title;

    /**
     * Files reported by the attachment fragment. Stays null until the first successful upload, is
     * copied into the submitted data, and is set back to null after a successful submit.
     */
    private List<UploadFileInfo> tempInfo;
    /**
     * First entry returned by the log upload, or null when that upload failed. It is attached only
     * if the send-log checkbox is still checked at submit time.
     */
    private UploadFileInfo logFileInfo;

    protected BuddyAccountManager bam;
    protected SkyMobileSetting setting;

    private FeedbackAddPhotosFragment mAttachPhotoFragment;
    /**
     * Service, table and field names handed to the attachment fragment's builder for its uploads.
     */
    private static final String svcName = "bdd";
    private static final String tableName = "FeedbackData";
    private static final String fieldName = "attachPhotos";
    private FeedbackSubmitTask task;
    private FeedbackSendLogTask sendLogTask;

    /**
     * False between onUploadBegin and either onSuccessfulUpload or onCancel, and validation
     * refuses to submit while it is false. Starts true so a form without attachments can be sent.
     */
    private boolean isFinished = true;

    /**
     * When non-empty, the spinner defaults to position 3 and the content is prefilled from a
     * template.
     */
    @FragmentArg
    String applySvcName;

    @AfterViews
    protected void onViewCreated() {
        initAttachPhotoFragment();

        // Pattern.matches needs the whole login id to match the email pattern; otherwise the field
        // keeps its layout text.
        if (Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), bam.getLoginId())) {
            contactEmail.setText(bam.getLoginId());
        }
        initTypeSpinner();
        initSendLogCheckBox();

        setKeyboardInputType();
    }

    private void initSendLogCheckBox() {
        sendLogCheckbox.setText(getString(R.string.bdd_742m_31_listItem_uploadErrorLog,setting.getBrandName()));
        // Checked by default, so sending uploads the log first unless the user unticks the box.
        sendLogCheckbox.setChecked(true);
        sendLogCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        sendLogDescription.setText(getString(R.string.bdd_742m_31_info_uploadErrorLog,setting.getBrandName()));
    }

    private void setKeyboardInputType() {
        KeyboardUtil.setKeyboardType(KeyboardUtil.KeyboardType.CAP_SENTENCES, et_title,feedbackContent);
    }

    private void initAttachPhotoFragment() {
        // This fragment is registered as the listener before the commit, so upload callbacks
        // update tempInfo and isFinished here.
        mAttachPhotoFragment = FeedbackAddPhotosFragment_.builder().svcName(svcName).tableName(tableName).fieldName(fieldName).build();
        mAttachPhotoFragment.setListener(this);
        getFragmentManager().beginTransaction().replace(R.id.assist_view, mAttachPhotoFragment).commit();
    }

    private void initTypeSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.feedback_type,
                R.layout.bdd742_feedback_spinner_text);
        adapter.setDropDownViewResource(R.layout.bdd742_feedback_spinner_item);
        typeSpinner.setAdapter(adapter);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of the feedback_type array; any position outside 0 to
                // 3 leaves the current hint unchanged.
                switch (position) {
                    case 0:
                        feedbackContent.setHint(R.string.bdd_742m_31_hint_issue);
                        break;
                    case 1:
                        feedbackContent.setHint(R.string.bdd_742m_31_hint_question);
                        break;
                    case 2:
                        feedbackContent.setHint(R.string.bdd_742m_31_hint_suggestion);
                        break;
                    case 3:
                        feedbackContent.setHint(R.string.bdd_742m_31_hint_applyTool);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The listener is attached before the default selection is set, so the hint for that
        // default position is applied through it.
        setDefaultSelection();
        setDefaultContent();
    }

    private void setDefaultSelection(){
        typeSpinner.setSelection(StringUtil.isEmpty(applySvcName) ? 0 : 3);
    }

    private void setDefaultContent(){
        // The cast requires the host to be BDDCustomFeedbackActivity, whose getters supply the
        // group names.
        String groupNameOrDomainName = ((BDDCustomFeedbackActivity) getActivity()).getGroupNameOrDomainName();
        String groupTypeName = ((BDDCustomFeedbackActivity) getActivity()).getGroupTypeName();
        // With an empty applySvcName the content starts empty. Otherwise the template is filled
        // with applySvcName, the group type name and the group or domain name.
        feedbackContent.setText(StringUtil.isEmpty(applySvcName) ? "" : getString(R.string.bdd_742m_31_txt_applyTool, applySvcName,groupTypeName, groupNameOrDomainName));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the submit task is cancelled here. A running log upload task is left alone here and
        // is cancelled in onDestroy.
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public void onDestroy() {
        if (sendLogTask != null) {
            sendLogTask.cancel(true);
        }
        super.onDestroy();
    }

    //-----------options--------

    //while click send button in Submit fragment
    public void sendFeedback() {

        // With the box checked, nothing is submitted here; the log task's onPostExecute calls
        // submitFeedbackData. Validation therefore runs only after the log has been uploaded, so
        // an invalid form still uploads the log.
        if (sendLogCheckbox.isChecked()) {
            sendLogTask = new FeedbackSendLogTask(getActivity());
            sendLogTask.execute();

        } else {
            submitFeedbackData();//no need to send log
        }
    }

    private void submitFeedbackData() {
        String email = contactEmail.getEditableText().toString();
        String content = feedbackContent.getText().toString();
        String title = et_title.getText().toString();

        // A true result means a dialog has already been shown, and nothing is sent.
        if (invalideteInfo(email, content,title)) {
            return;
        }


        FeedbackData data = new FeedbackData();

        // spinner position -> server feedback category code
        switch (typeSpinner.getSelectedItemPosition()) {
            // For example, the first spinner entry sends category 3 and the fourth sends 5. Any
            // other position leaves category at FeedbackData's default.
            case 0:
                data.category = 3;
                break;

            case 1:
                data.category = 4;
                break;

            case 2:
                data.category = 2;
                break;
            case 3:
                data.category = 5;
                break;
        }

        data.body = content;
        // The service code is always "bdd", even when applySvcName names another service.
        data.svcCode = "bdd";
        data.replyEmail = email;
        data.subject = title;
        if (tempInfo != null) {
            data.getFileInfoList().addAll(tempInfo);
        }
        // logFileInfo can remain from an earlier send, so the checkbox is checked again here to
        // leave out a log the user has since unticked.
        if (logFileInfo != null && sendLogCheckbox.isChecked()) {
            data.getFileInfoList().add(logFileInfo);
        }

        // Each call replaces the field, so onPause cancels only the most recent submit task.
        task = new FeedbackSubmitTask(getActivity());
        task.execute(data);
    }


    /**
     * Checks run in order: email, then content and title, then pending uploads; the first failure
     * shows its dialog. The email is optional but must be valid if given, and either content or
     * title is enough. For example, a title of "Crash" with empty content passes.
     */
    private boolean invalideteInfo(String email, String content,String title) {

        if (!StringUtil.isEmpty(email) && !StringUtil.isEmailValid(email)) {
            showDialog(getString(R.string.bdd_742m_31_msg_invalidEmail));
            return true;
        }

        if(StringUtil.isEmpty(content) && StringUtil.isEmpty(title)){
            showDialog(getString(R.string.bdd_742m_31_msg_emptyContent));
            return true;
        }

        // Blocks sending while an attachment upload is still in progress.
        if (!isFinished) {
            showDialog(getString(R.string.validation_image_upload));
            return true;
        }

        return false;
    }

    @Override
    public void onSuccessfulUpload(List<UploadFileInfo> list) {
        // Results are appended, so several uploads accumulate until a submit clears the list.
        isFinished = true;
        if (tempInfo == null) {
            tempInfo = new ArrayList<>();
        }
        logger.debug("onSuccessfulUpload() called size= " + list.size());
        tempInfo.addAll(list);
    }

    @Override
    public void onFileRemoved(Object item) {

        // Only UploadFileInfo items are removed; other item types and a null list are ignored.
        if (item == null) return;

        if (item instanceof UploadFileInfo) {
            if (tempInfo != null)
                tempInfo.remove((UploadFileInfo) item);
        }
    }

    @Override
    public void onCancel() {
        isFinished = true;
    }

    @Override
    public void onUploadBegin() {
        isFinished = false;

        // Only logs a message if the upload is still unfinished after 5 seconds; it neither
        // cancels the upload nor changes isFinished. Each call creates a new Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {

                if (!isFinished) {
                    logger.debug("upload not successful after 5 second.");
                }
            }
        }, 5 * 1000);
    }

    //-------after task

    public void onFeedbackSubmitted(String message) {
        // The message comes from the server response. Closing the dialog switches the host to its
        // history tab.
        MessageUtil.showDialogNoTrack(getActivity(), getString(R.string.bdd_742m_31_ppContent_thankYou, message), dialog -> {
            ((BDDCustomFeedbackActivity) getActivity()).GoHistoryFragment();
            dialog.dismiss();
        });
    }

    /**
     * Resets the form fields to their initial state. The send-log checkbox and logFileInfo are not
     * touched.
     */
    private void refreshDate() {
        typeSpinner.setSelection(0);
        feedbackContent.setText("");
        feedbackContent.setHint(R.string.bdd_742m_31_hint_issue);
        et_title.setText("");

        if (Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), bam.getLoginId())) {
            contactEmail.setText(bam.getLoginId());
        } else {
            contactEmail.setText("");
        }
    }

    //------------------tasks-------------------------

    private class FeedbackSendLogTask extends LongTermAsyncTask<Void, Void, Void> {

        FeedbackSendLogTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The log is compressed into a zip file and uploaded as an attachFile of FeedbackData.
            File file = LogManager.INSTANCE.compressLog2Zip();

            RestResult<List<UploadFileInfo>> rtnInfo = app.getGeneralRsc().uploadMultiFile(Uri.fromFile(file),
                    "bdd", "attachFile", "FeedbackData", null);

            // On failure the error is reported with code "851" and an empty data map, and no log
            // is attached. On success only the first returned entry is kept.
            if (!rtnInfo.isSuccess()) {
                cancelOnException(rtnInfo.getRestException());
                HashMap<String, String> errorData = new HashMap<>();
                AssertReportService.report(app, rtnInfo.getRestException(), "851", errorData);
                logFileInfo = null;
            } else {
                List<UploadFileInfo> list = rtnInfo.getEntity();
                logFileInfo = list.get(0);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the UI thread, so submitFeedbackData can read the views.
            submitFeedbackData();
        }
    }

    private class FeedbackSubmitTask extends LongTermAsyncTask<FeedbackData, Void, RestResult<SkyObjWrapper<String>>> {
        FeedbackSubmitTask(Context context) {
            super(context);
        }

        @Override
        protected com.ralvovo.ama.data.RestResult<SkyObjWrapper<String>> doInBackground(
                FeedbackData... params) {

            // For a domain that is neither BelvaLia nor WorkDo, the did is also sent as the tid.
            String did = getCurrentDid();

            Ids ids = new Ids().did(did);

            if (!setting.isBelvaLiaDomain(did) && !setting.isWorkDoDomain(did)) {
                ids.tid(did);
            }

            RestResult<SkyObjWrapper<String>> result = RestRscHolder
                    .getObjectMap(BDD771MRsc.class)
                    .feedbackSync(params[0], ids);

            // On failure the task calls cancelOnException with the error and returns null.
            if (result.isSuccess()) {
                return result;
            }

            cancelOnException(result.getRestException());
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<SkyObjWrapper<String>> result) {
            super.onPostExecute(result);
            // Attachments are cleared before the thank-you dialog and the form reset. The dialog
            // text is result.getEntity().getValue().
            tempInfo = null;
            mAttachPhotoFragment.cleanAllItems();
            onFeedbackSubmitted(result.getEntity().getValue());
            refreshDate();
        }

    }
}
