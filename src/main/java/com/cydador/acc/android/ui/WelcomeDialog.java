/*
 * Shows a full-screen welcome dialog for a domain whose cached group is flagged as new.
 * prepareWelcomeData first opens the dialog empty, in a loading state, and a task then fetches the
 * welcome text on a background thread. The task's callback redraws the dialog with the group's
 * photo, a title built from its name, and the fetched text. Pressing the button dismisses the
 * dialog and clears the new flag, first on the server and then in the local group cache. The did
 * field, the cached groupData and the dialog views are shared state that persists between these
 * calls.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainGetWelcomeContentArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetIsNewArgData;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.belvalia.bdd.api.android.resource.BDD759MRsc;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BlurSnapshotDrawable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default scope means each injection point or getInstance_ call gets its own instance, so the
 * cached dialog and its views belong to that one instance.
 */
@EBean(scope = EBean.Scope.Default)
public class WelcomeDialog {

    private static final Logger logger = LoggerFactory.getLogger(WelcomeDialog.class);

    @App
    protected CoreApplication app;

    @Bean
    protected SkyMobileSetting settings;

    @Bean
    protected GroupDao groupDao;

    private Context context;
    /**
     * Domain used by the callback's showWelcomeDialog calls. The loading task writes its own
     * domain here just before it calls back.
     */
    private String did;
    private DispGroupData groupData;

    /**
     * The dialog and its four views are created once and then reused. If any of them is null, all
     * of them are looked up again.
     */
    private Dialog dialog;
    private ImageView dialogImage;
    private TextView dialogTitle;
    private TextView dialogContent;
    private Button dialogButtonYes;

    public WelcomeDialog(Context context) {
        this.context = context;
    }


    /**
     * Does nothing for a finishing or destroyed activity, for the BelvaLia or WorkDo domains, or
     * when no group data is cached. Otherwise it shows an empty loading dialog and then fetches
     * the content.
     */
    public void prepareWelcomeData(Activity activity, String did) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (settings.isBelvaLiaDomain(did) || settings.isWorkDoDomain(did)) {
            return;
        }

        this.did = did;
        // Reads the current user's group for this domain from the local cache; a null result means
        // no dialog is shown.
        groupData = groupDao.queryMyDispGroupData(did);

        if (groupData != null) {
            logger.debug(activity.getLocalClassName() + " groupData.isNew() = " + groupData.isNew());

            if (groupData.isNew()) {
                // Shows the empty loading dialog straight away, then starts the fetch. The same
                // dialog object is later filled in by the callback.
                showWelcomeDialog(activity, true, did, null);

                WelcomeDataLoadingTask welcomeDataLoadingTask = new WelcomeDataLoadingTask(activity, did, callback);
                // Progress UI is turned off because the empty dialog already serves as the loading
                // state.
                welcomeDataLoadingTask.setShowProgress(false);
                welcomeDataLoadingTask.execute();
            }
        }
    }


    /**
     * REUSE means the body runs inline when the caller is already on the main thread, and is
     * posted there otherwise.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void showWelcomeDialog(Activity activity, boolean loading, String did, String entity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Draws nothing unless did is the current domain, so a fetch that finishes after the user
        // has switched domains is dropped.
        if (StringUtil.isEmpty(did) || !did.equals(settings.getCurrentDomainId())) {
            return;
        }

        if (dialog == null || dialogImage == null || dialogTitle == null || dialogContent == null || dialogButtonYes == null) {
            dialog = new Dialog(activity, R.style.AppBaseTheme_Fullscreen_Transparent);
            dialog.setContentView(R.layout.dialog_one_button_with_title_pic_fullscreen);

            if (dialog.getWindow() != null) {
                // The blur background is set in a posted runnable, so it is applied after the
                // content view has been laid out. Because the runnable runs later, it checks again
                // whether the activity is still alive.
                dialog.getWindow().findViewById(android.R.id.content).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed() && dialog != null) {
                            dialog.getWindow().setBackgroundDrawable(new BlurSnapshotDrawable(activity, 7));
                        }
                    }
                });
            }

            dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);
            dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
            dialogContent = (TextView) dialog.findViewById(R.id.dialog_content);
            dialogButtonYes = (Button) dialog.findViewById(R.id.dialog_button);
        }

        // The loading state hides the image, title, text and button, shows the bare blurred
        // dialog, and returns before any content is filled in.
        if (loading) {
            dialogImage.setVisibility(View.GONE);
            dialogTitle.setVisibility(View.GONE);
            dialogContent.setVisibility(View.GONE);
            dialogButtonYes.setVisibility(View.GONE);

            if (!activity.isFinishing() || !activity.isDestroyed() || (dialog != null && !dialog.isShowing())) {
                dialog.show();
            }
            return;
        }

        // When groupData is null, the views keep their earlier state and the dialog is still shown
        // below.
        if (groupData != null) {
            String photoLargeUrl = groupData.getPhotoLargeUrl();
            String domainName = groupData.getTenantName();

            if (StringUtil.isNonEmpty(photoLargeUrl)) {
                ImageLoader.getInstance().displayImage(photoLargeUrl, dialogImage);
                dialogImage.setVisibility(View.VISIBLE);

            } else {
                dialogImage.setVisibility(View.GONE);
            }

            if (StringUtil.isNonEmpty(domainName)) {
                // The title is the string resource formatted with the group's tenant name.
                dialogTitle.setText(context.getString(R.string.bdd_752m_1_ppHeader_welcomeDomain, domainName));
                dialogTitle.setVisibility(View.VISIBLE);

            } else {
                dialogTitle.setVisibility(View.GONE);
            }

            if (StringUtil.isNonEmpty(entity)) {
                dialogContent.setText(entity);
                dialogContent.setMovementMethod(new ScrollingMovementMethod()); // for scroll view
                dialogContent.setVisibility(View.VISIBLE);

            } else {
                dialogContent.setVisibility(View.GONE);
            }

            // The button appears only when both the image and the title are visible. For example,
            // with an empty photo URL the image is GONE, so the button stays hidden and the
            // dismiss-and-unmark handler cannot be reached.
            if (dialogImage.getVisibility() == View.VISIBLE && dialogTitle.getVisibility() == View.VISIBLE) {
                dialogButtonYes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        bgUnMarkGroupIsNew(did, did);
                    }
                });

                dialogButtonYes.setVisibility(View.VISIBLE);

            } else {
                dialogButtonYes.setVisibility(View.GONE);
            }
        }

        if (!activity.isFinishing() || !activity.isDestroyed() || (dialog != null && !dialog.isShowing())) {
            dialog.show();
        }
    }

    /**
     * Clears the flag on the server before the cache, so a RestException leaves the cache still
     * marked as new and shows an error message. An SQLException is rethrown unchecked.
     */
    @Background
    protected void bgUnMarkGroupIsNew(String did, String tid) {
        try {
            unMarkGroupIsNew(tid);
            groupDao.setNew(tid, did, false);

        } catch (RestException e) {
            ErrorMessageUtil.handleException(context, e);

        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends isNew=false for the tenant id as a synchronous REST call, so it must run off the main
     * thread.
     */
    private void unMarkGroupIsNew(String tid) throws RestException {
        TenantUserMapExtSetIsNewArgData arg = new TenantUserMapExtSetIsNewArgData();

        arg.tid     = tid;
        arg.isNew   = false;

        Ids ids = new Ids().tid(tid);

        app.getObjectMap(BDD708MRsc.class).setIsNewSync(arg,ids);
    }


    /**
     * onSuccess draws the fetched text. A RestException in onCancel still draws the dialog with no
     * text. Any other exception goes to SkyServiceUtil.handleException, and the dialog is left as
     * it was, still in its loading state.
     */
    private WelcomeMessageCallback callback = new WelcomeMessageCallback() {

        @Override
        public void onSuccess(Activity activity, String entity) {
            showWelcomeDialog(activity, false, did, entity);
        }

        @Override
        public void onCancel(Activity activity, Exception ex) {
            if (ex instanceof RestException) {
                showWelcomeDialog(activity, false, did, null);
            } else {
                SkyServiceUtil.handleException(activity, ex);
            }
        }
    };


    /**
     * Holds its own did, activity and callback, so an overlapping task still reports the domain it
     * fetched.
     */
    private class WelcomeDataLoadingTask extends AccAsyncTask<Void, Void, RestResult<String>> {

        private String did;
        private Activity activity;
        private WelcomeMessageCallback callback;

        WelcomeDataLoadingTask(Activity activity, String did, WelcomeMessageCallback callback) {
            super(activity);

            this.activity = activity;
            this.did = did;
            this.callback = callback;
        }

        @Override
        protected RestResult<String> doInBackground(Void... params) {
            RestResult<String> result = null;

            try {
                DomainGetWelcomeContentArgData argData = new DomainGetWelcomeContentArgData();
                argData.did = did;

                Ids ids = new Ids().did(did);
                result = app.getObjectMap(BDD759MRsc.class).getWelcomeContentSync(argData, ids);

            } catch (Exception ex) {
                logger.error("BDD759MRsc.getWelcomeContent() failed!", ex);
                cancelOnException(ex);
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<String> result) {
            super.onPostExecute(result);
            // Restores the outer did to this task's domain before the callback reads it, so the
            // domain check in showWelcomeDialog compares the right value.
            WelcomeDialog.this.did = did;
            callback.onSuccess(activity, result.getEntity());

        }

        @Override
        protected void onCancelled(Exception ex) {
            WelcomeDialog.this.did = did;
            callback.onCancel(activity, ex);
        }
    }


    /**
     * Receives the activity the fetch was started for, plus either the welcome text or the
     * failure.
     */
    public interface WelcomeMessageCallback {

        void onSuccess(Activity activity, String entity);
        void onCancel(Activity activity, Exception ex);
    }
}
