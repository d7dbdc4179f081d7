/*
 * Form fragment for creating a domain: after views are bound it fills the domain id from the
 * user's email and, when a domain name was handed over, prefills the name field. onContinueClick
 * reads the id, name and description, checks name (required, at most 40) and description (at most
 * 512), and starts SubmitTask, which sends the create request with the chosen photo off the UI
 * thread and registers the new domain locally. On success, if the server reports a valid domain
 * email, a No/Yes dialog either opens the settings guide directly or runs ForceBindingEmail first;
 * both paths end in gotoWorkplaceSettingGuide, which caches the group, stores the current domain
 * id, opens a web view and finishes the activity. Photo picking goes through ImageUploadHelper,
 * whose callback stores the Uri that SubmitTask uploads. Analytics events along each path depend
 * on type, receiveDomainName and the current fragment name kept in settings.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.belvalia.bdd.api.android.data.DomainCreateDomainArgData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainReqForcedBindEmailArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.belvalia.bdd.api.android.resource.BDD756MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.data.cache.GroupCreator;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.google.common.base.MoreObjects;
import com.ralvovo.ama.data.DialogTypeEnum.DialogType;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.ui.ViewBindAsyncTask;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum110A;
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum111A;
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum115A;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.fragment_bdd753_m_2_create_domain)
public class BDD753M2CreateDomainFragment
        extends JoinDomainBaseFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD753M2CreateDomainFragment.class);
    @ViewById
    ImageView       photo;
    @ViewById
    View            domainIdTv;
    @ViewById
    EditText        domainIdEt;
    @ViewById
    HorizontalLabelInputView    nameLi;
    @ViewById
    VerticalLabelInputView      descriptionLi;
    @ViewById
    LinearLayout    llWrapper;
    @ViewById
    HorizontalSpinnerView privacySp;
    @ViewById
    TextView        domainHint;

    /**
     * Also the source of the default domain id, and sent with the create request in both request
     * shapes.
     */
    @FragmentArg
    String          email; // user email

    protected CommunityCatEbo   catList = new CommunityCatEbo();

    /**
     * Snapshot of the form fields taken in onContinueClick and read later by SubmitTask off the UI
     * thread.
     */
    private String  domainId;
    private String  domainName;
    private String  description;

    /**
     * Set only through helperCallback; stays null when no photo was picked and is passed as is to
     * createDomain.
     */
    private Uri photoUri;
    ImageUploadHelper uploadHelper;

    /**
     * When non-null, parsed with Integer.valueOf for both the create and the forced-bind requests,
     * and it suppresses sending the user-typed domain id.
     */
    protected String formOid;
    /**
     * Selects the back-stack branch in onBackPressed(activity, fm).
     */
    protected boolean isFromNoBindindDomainEmail = false;
    /**
     * Non-empty means the form was reached from the non-binding domain email flow; it prefills the
     * name and enables the apply and free-email analytics events.
     */
    protected String receiveDomainName;

    /**
     * Shared by the chooser calls and state restoration, so a picked image reaches photoUri even
     * after the fragment is recreated.
     */
    private ImageUploadHelper.HelperCallback helperCallback =
            new ImageUploadHelper.HelperCallback() {
                @Override
                public void onFileReady(Uri a_uri) {
                    photoUri = a_uri;
                    BDDImageLoader.loadPhoto(photo, photoUri);
                }

                @Override
                public void onFileReady(List<String> fileAbsPathList, int operation) {
                    super.onFileReady(fileAbsPathList, operation);
                    if (fileAbsPathList == null || fileAbsPathList.isEmpty()) {
                        return;
                    }
                    List<Uri> uriList = new ArrayList<Uri>();
                    for (String imagePath : fileAbsPathList) {
                        uriList.add(Uri.fromFile(new File(imagePath)));
                    }
                    BDDImageLoader.loadPhoto(photo, uriList.get(0));
                    photoUri = uriList.get(0);
                }
            };

    @AfterViews
    void afterViews() {
        initContext(true);

        // Title and privacy label both embed the domain naming returned by settings for the app
        // type.
        String title = getString(R.string.bdd_753m_2_header_createDomain, setting.getDomainNamingByAppType());
        context.setTitle(title);

        // The id field starts as the value derived from the email; the user may edit it, and it is
        // sent only when formOid is null.
        domainIdEt.setText(DomainUtils.processDomainId(email));
        llWrapper.setVisibility(View.GONE);
        privacySp.setLabelText(getString(R.string.bdd_system_common_header_privacy, setting.getDomainNamingByAppType()));
        if (isRequestFormOfNonBindingDomainEmail()) {
            nameLi.getInput().setText(receiveDomainName);
        }
        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // initContext runs on every resume as well as in afterViews, and the domain hint is hidden
        // each time the fragment returns to the foreground.
        initContext(true);
        domainHint.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the upload helper keep its pending chooser state across recreation;
        // onViewStateRestored hands it back together with the same callback.
        uploadHelper.onSaveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        uploadHelper.onStateRestored(this, savedInstanceState, helperCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to the upload helper without checking the request
        // code here.
        uploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Click
    void onUploadClick() {
        UiUtils.hiddenKeyboard(context);
        // The upload button and the photo itself open the same chooser after setting the helper's
        // four-to-three ratio flag.
        uploadHelper.setIsFourToThreeRatio(true);
        uploadHelper.startChooser(this, true, false, true, helperCallback, true);
    }

    @Click
    void onPhotoClick() {
        UiUtils.hiddenKeyboard(context);
        uploadHelper.setIsFourToThreeRatio(true);
        uploadHelper.startChooser(this, true, false, true, helperCallback, true);
    }

    @Click
    void onContinueClick() {
        domainId = domainIdEt.getText().toString();
        domainName = nameLi.getInput().getText().toString();
        description = descriptionLi.getInput().getText().toString();

        // The name must be present and at most 40 characters, so a 41-character name fails with
        // the nameTooLong message; check() returns false on failure and nothing is submitted.
        if ( !domainUtils.validator(domainName, getActivity())
                                .require(R.string.bdd_753m_2_msg_nameRequired)
                                .max(40, R.string.bdd_753m_2_msg_nameTooLong)
                                .check()) {
            // Client-error events apply only to the StartWorkDo type: the apply event when
            // receiveDomainName is set, plus a create or join event picked by the stored fragment
            // name; both may fire.
            String currentFragment = setting.getCurrentFragment();
            if(JoinDomainBaseFragment.SubmitRegDomainEmailType.StartWorkDo.equals(type)){
                if (isRequestFormOfNonBindingDomainEmail()) {
                    BddDataPoint.track115A(ActionEnum115A.applyWorkplaceClientError);
                }
                if(BDD756M1StartWorkDoCreateDomainFragment_.class.getCanonicalName().equals(currentFragment)){
                    BddDataPoint.track115A(ActionEnum115A.createWorkplaceClientError);
                }else if(BDD756M1StartWorkDoJoinDomainFragment_.class.getCanonicalName().equals(currentFragment)){
                    BddDataPoint.track115A(ActionEnum115A.joinWorkplaceClientError);
                }
            }
            return;
        }

        // The description is optional and only capped at 512 characters; a failure gets the same
        // analytics and early return as the name check.
        if ( !domainUtils.validator(description, getActivity())
                .max(512, R.string.bdd_753m_2_msg_descTooLong)
                .check()) {
            String currentFragment = setting.getCurrentFragment();
            if(JoinDomainBaseFragment.SubmitRegDomainEmailType.StartWorkDo.equals(type)){
                if (isRequestFormOfNonBindingDomainEmail()) {
                    BddDataPoint.track115A(ActionEnum115A.applyWorkplaceClientError);
                }
                if(BDD756M1StartWorkDoCreateDomainFragment_.class.getCanonicalName().equals(currentFragment)){
                    BddDataPoint.track115A(ActionEnum115A.createWorkplaceClientError);
                }else if(BDD756M1StartWorkDoJoinDomainFragment_.class.getCanonicalName().equals(currentFragment)){
                    BddDataPoint.track115A(ActionEnum115A.joinWorkplaceClientError);
                }
            }
            return;
        }

        new SubmitTask(context).execute();
    }

    class SubmitTask
            extends ViewBindAsyncTask<Void, Void, JoinedDomainData> {
        SubmitTask(Context context) {
            super(context);
        }

        @Override
        protected JoinedDomainData doInBackground(Void... args) {
            DomainCreateDomainArgData
            argData = new DomainCreateDomainArgData();

            // Two request shapes: with a formOid the request carries the form id and no domainId,
            // otherwise it carries the typed domainId; email, name and description go in both.
            if (formOid!=null) {
                argData.email = email;
                argData.formOid = Integer.valueOf(formOid);
                argData.domain = new DomainEbo();

                argData.domain.domainName = domainName;
                argData.domain.description = description;
            } else {
                argData.email = email;

                argData.domain = new DomainEbo();
                argData.domain.domainId = domainId;
                argData.domain.domainName = domainName;
                argData.domain.description = description;
            }

            try {
                BDD753MRsc
                rsc = RestRscHolder.getObjectMap(BDD753MRsc.class);
                RestResult<JoinedDomainData> result = rsc.createDomain(argData, photoUri, null);
                // On success the new domain and its group are registered through initDomain before
                // the entity reaches postExecute.
                if (result.isSuccess()) {
                    JoinedDomainData joinedDomainData = result.getEntity();
                    DomainEbo domainEbo = joinedDomainData.domainEbo;
                    MobDispGroupData groupData = joinedDomainData.groupData;
                    domainUtils.initDomain(domainEbo,groupData);
                    return result.getEntity();
                } else {
                    // A failed result and a thrown exception are handled alike: logged with the
                    // request's domain, passed to cancelOnException, and null is returned.
                    RestException restException = result.getRestException();
                    logger.error("createDomain fails, domainEbo" + MoreObjects.toStringHelper(argData.domain), restException);
                    cancelOnException(restException);
                }
            } catch (Exception ex) {
                logger.error("createDomain fails, domainEbo" + MoreObjects.toStringHelper(argData.domain), ex);
                cancelOnException(ex);
            }

            return null;
        }

        @Override
        protected void cancelled(Exception exception) {
            super.cancelled(exception);
            String currentFragment = setting.getCurrentFragment();
            // Server-error counterpart of the client-error tracking in onContinueClick, with the
            // same branching on type, receiveDomainName and the stored fragment name.
            if(SubmitRegDomainEmailType.StartWorkDo.equals(type)){
                if (isRequestFormOfNonBindingDomainEmail()) {
                    BddDataPoint.track115A(ActionEnum115A.applyWorkplaceServerError);
                }
                if(BDD756M1StartWorkDoCreateDomainFragment_.class.getCanonicalName().equals(currentFragment)){
                    BddDataPoint.track115A(ActionEnum115A.createWorkplaceServerError);
                }else if(BDD756M1StartWorkDoJoinDomainFragment_.class.getCanonicalName().equals(currentFragment)){
                    BddDataPoint.track115A(ActionEnum115A.joinWorkplaceServerError);
                }
            }
        }

        @Override
        protected void postExecute(JoinedDomainData joinedDomainData) {
            super.postExecute(joinedDomainData);
            // Null means the request failed, so no success analytics or navigation follow.
            if (joinedDomainData == null) {
                return;
            }
            checkIsBindingEmail(joinedDomainData);
        }

        private void checkIsBindingEmail(JoinedDomainData joinedDomainData) {
            String currentFragment = setting.getCurrentFragment();
            // Success events mirror the error events: free-email events when receiveDomainName is
            // set, then StartWorkDo events chosen by the stored fragment name.
            if (isRequestFormOfNonBindingDomainEmail()) {
                BddDataPoint.track110A(ActionEnum110A.CreateWithFreeEmailSuccess);
                BddDataPoint.track111A(ActionEnum111A.CreateWorkplace);
            }
            if(SubmitRegDomainEmailType.StartWorkDo.equals(type)){
                if (isRequestFormOfNonBindingDomainEmail()) {
                    BddDataPoint.track115A(ActionEnum115A.applyWorkplaceSuccess);
                }
                if (BDD756M1StartWorkDoCreateDomainFragment_.class.getCanonicalName().equals(currentFragment)) {
                    BddDataPoint.track115A(ActionEnum115A.createWorkplaceSuccess);
                } else if (BDD756M1StartWorkDoJoinDomainFragment_.class.getCanonicalName().equals(currentFragment)) {
                    BddDataPoint.track115A(ActionEnum115A.joinWorkplaceSuccess);
                }
            }
            // When the server marks the email as a valid domain email, the first button (No) goes
            // straight to the guide and the second (Yes) runs ForceBindingEmail, whose
            // onPostExecute opens the guide; otherwise the guide opens at once.
            if (joinedDomainData.validDomainEmail) {
                DialogHelper msgDialog = DialogHelper.getMessageDialog(getContext(), DialogType.Two_Button_Horizontal_4_Message, null,
                        getResources().getString(R.string.bdd_759m_2_ppContent_bindCompanyEmail));
                msgDialog.setButtonText(getContext().getString(R.string.bdd_system_common_btn_no),
                        getContext().getString(R.string.bdd_system_common_btn_yes));
                msgDialog.setButtonListeners(
                        v -> {
                            gotoWorkplaceSettingGuide(joinedDomainData);
                            msgDialog.dismiss();
                        },
                        v -> {
                            new ForceBindingEmail(getActivity(), joinedDomainData).execute();
                            msgDialog.dismiss();
                        });
                msgDialog.show();
            } else {
                gotoWorkplaceSettingGuide(joinedDomainData);
            }
        }
    }

    @Override
    protected void onBackPressed(SingleFragmentActivity activity, FragmentManager fm) {
        // The fragment to return to is looked up by the tag saved in settings as the current
        // fragment.
        Fragment fragment = fm.findFragmentByTag(setting.getCurrentFragment());
        // From the non-binding email flow, the back stack is popped and any fragment tagged with
        // this class's name is also removed; with an empty back stack the activity finishes.
        if (isFromNoBindindDomainEmail) {
            Fragment createDomainFragment = fm.findFragmentByTag(BDD753M2CreateDomainFragment.class.getCanonicalName());
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                if (createDomainFragment != null) {
                    fm.beginTransaction().remove(createDomainFragment).commit();
                }
            } else {
                activity.finish();
            }
        } else {
            // Otherwise the saved fragment replaces this one, or the activity finishes when no
            // fragment has that tag.
            if (fragment == null) {
                activity.finish();
            } else {
                activity.replace(fragment);
            }
        }
    }

    private class ForceBindingEmail extends LongTermAsyncTask<Void, Void, Void> {

        final JoinedDomainData joinedDomainData;

        ForceBindingEmail(Context context, JoinedDomainData joinedDomainData) {
            super(context);
            this.joinedDomainData = joinedDomainData;
        }

        @Override
        protected Void doInBackground(Void... params) {
            BDD756MRsc rsc = RestRscHolder.getObjectMap(BDD756MRsc.class);
            DomainReqForcedBindEmailArgData argData = new DomainReqForcedBindEmailArgData();
            Ids emailOid = new Ids();
            // The bind request is sent only when formOid is set; without it nothing is sent, yet
            // onPostExecute still opens the guide.
            if (formOid != null) {
                argData.formOid = Integer.valueOf(formOid);
                rsc.forcedBindEmailSync(argData, emailOid);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            gotoWorkplaceSettingGuide(joinedDomainData);
        }
    }

    private void gotoWorkplaceSettingGuide(JoinedDomainData joinedDomainData) {
        // Clears the stored fragment tag that the analytics branches and onBackPressed read, since
        // this flow is ending.
        setting.clearCurrentFragment();
        MobDispGroupData mobDispGroupData = joinedDomainData.groupData;
        try{
            // Caches the returned group stamped with the current time; a database error is only
            // logged and navigation continues.
            groupDao.createOrUpdate(GroupCreator.create(mobDispGroupData, System.currentTimeMillis()));
        }catch (SQLException e){
           logger.error("", e);
        }

        String did = joinedDomainData.domainEbo.did;

        // The new domain's did becomes the current domain before the web view opens, and the
        // activity is then finished so back does not return to this form.
        setting.setCurrentDomainId(did);
        Starter.startWebViewFragment(getActivity(), new BDD753M2CreateDomainWebViewData(did));
        requireActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        // Back presses from that flow are counted before the parent's handling decides the return
        // value.
        if(StringUtil.isNonEmpty(receiveDomainName)){//企業識別信箱 過來的
            BddDataPoint.track111A(ActionEnum111A.CreateWorkplaceBack);
        }
        return super.onBackPressed();
    }

    /**
     * The single test used for both the name prefill and every apply or free-email analytics
     * branch.
     */
    private boolean isRequestFormOfNonBindingDomainEmail(){
        return StringUtil.isNonEmpty(receiveDomainName);
    }
}
