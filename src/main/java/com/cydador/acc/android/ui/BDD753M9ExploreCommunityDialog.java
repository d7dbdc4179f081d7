/*
 * Shows a dialog about one community (name, description, photo, member count, privacy marker) and
 * offers the actions that fit the user's membership state. afterInjects builds a Data snapshot
 * from the fragment arguments, and afterViews then calls refreshDataToUI, which checks the local
 * DomainDao to choose the buttons: enter, cancel a pending request plus contact admin, accept an
 * invitation, request to join, or join directly. Each button's tag names its action, and the
 * shared click listener dispatches on it. Most actions start a background task that calls the REST
 * resource, caches the result and then opens the community home, redraws the buttons or dismisses
 * the dialog. The subclass calls afterInjects during onCreate and afterViews once views are bound,
 * so data exists before any view code reads it.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AutoAcceptTypeEnum;
import com.belvalia.bdd.api.android.data.BizInfoGetBizInfoViewUrlArgData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainInviteData;
import com.belvalia.bdd.api.android.data.DomainReqAcceptInviteArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainByLinkArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.acc.android.util.async.CancelJoinCommunityRequestTask;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BDD753M9ExploreCommunityDialog extends AmaDialogFragment{

    /**
     * Shared DAO singleton, used both for the membership checks in refreshDataToUI and for caching
     * join results.
     */
    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * Each function button stores one of these as its view tag, and onFuncBtnClicked switches on
     * that tag to pick the action.
     */
    private enum FunctionButtonType{
        CURRENT, REQUEST_SEND, AUTO_JOIN, REQUEST_JOIN, CONTACT_ADMIN,INVITED_ACCEPT_JOIN
    }

    /**
     * View references are assigned by the subclass's onViewChanged and set back to null in its
     * onDestroyView.
     */
    RelativeLayout titleBG;
    TextView title;
    TextView communityDiaplayName;
    TextView communityDescription;
    ImageView communityPhoto;
    TextView cntOfMember;
    View cntOfMemberIcon;
    View privacy;
    TextView status;
    LinearLayout funcBlock;

    /**
     * Filled from fragment arguments; either may be null, and afterInjects turns whichever is
     * present into data.
     */
    DomainEbo ebo;
    DomainInviteData domainInviteData;

    /**
     * Sent as fromPublicPage only on the join-by-did path, when there is no invite code.
     */
    boolean isFromPublicPage;

    SkyMobileSetting setting;

    LayoutInflater inflater;

    /**
     * Stays null when neither argument was supplied, in which case the dialog dismisses itself.
     */
    private Data data;

    /**
     * Id of the user's current domain, captured in afterViews; not the id of the community shown,
     * which is data.did.
     */
    private String did;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window title bar, since the layout carries its own header.
        setStyle(STYLE_NO_TITLE, 0);
    }

    protected void onOutdideRigionClicked(){
        dismiss();
    }

    protected void onCloseButtonClosed(){
        dismiss();
    }

    protected void onPreviewClicked(){
        OpenTenantInfoPreviewTask openTask = new OpenTenantInfoPreviewTask(getActivity());
        openTask.execute(data.did);
        manageAsyncTask(openTask);
    }

    private class OpenTenantInfoPreviewTask extends AccAsyncTask<String, Void, RestResult<SkyObjWrapper<String>>> {

        OpenTenantInfoPreviewTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<SkyObjWrapper<String>> doInBackground(String... args) {
           BizInfoGetBizInfoViewUrlArgData urlArg = new BizInfoGetBizInfoViewUrlArgData();
           urlArg.tid = args[0];
           // The community being viewed goes in as tid, while the Ids context carries the current
           // domain id captured in afterViews.
           RestResult<SkyObjWrapper<String>> url = RestRscHolder.getObjectMap(BDD753MRsc.class).getBizInfoViewUrlSync(urlArg, new Ids().did(did));
            // Results that are not successful become null, so onPostExecute opens nothing.
            if (url.isSuccess()){
                return url;
            }

           return null;

        }

        @Override
        protected void onPostExecute(RestResult<SkyObjWrapper<String>> result) {
            super.onPostExecute(result);
            if (result != null){
                // Opens the returned URL in a web screen, with a header built from the app's
                // domain naming and the community name as subtitle.
                SingleWebFragmentActivity_.intent(getActivity())
                        .url(result.getEntity().getValue())
                        .title(getString(R.string.bdd_783m_2_header_domainInfo, setting.getDomainNamingByAppType()))
                        .subTitle(data.domainName)
                        .tid(data.did)
                        .start();
            }
        }
    }

    protected void afterInjects(){
        if (ebo != null){
            data = new Data(ebo.did, ebo.domainName, ebo.description, Utils.safeGet(ebo.numOfMembers),
                    Utils.safeGet(ebo.showMemberCnt), Utils.safeGet(ebo.autoJoin),
                    Utils.safeGet(ebo.joined), ebo.domainPhoto, null, null);
        }

        // If both arguments are present, the invite data replaces the ebo-based snapshot. This
        // path always starts with joined false and also carries the invite code and auto-accept
        // setting.
        if (domainInviteData != null){
            data = new Data(domainInviteData.did, domainInviteData.domainName, domainInviteData.description, Utils.safeGet(domainInviteData.numOfMembers),
                    Utils.safeGet(domainInviteData.showMemberCnt), Utils.safeGet(domainInviteData.autoJoin),
                    false, domainInviteData.domainPhoto, domainInviteData.inviteCode, domainInviteData.autoAccept);
        }
        // The state-loss-tolerant dismiss is used because this runs during onCreate.
        if ( data == null){
            dismissAllowingStateLoss();
        }
    }

    public void afterViews(){
        did = setting.getCurrentDomainId();
        initDialog();
        refreshDataToUI();
    }

    private void refreshDataToUI(){
        // Returns early when the fragment is detached, for example when a join task finishes after
        // the activity is gone.
        if(getActivity()==null){
            return;
        }
        // Resets the status line and clears the old buttons, because this method runs again after
        // a join.
        status.setVisibility(View.GONE);
        funcBlock.removeAllViews();

        communityDiaplayName.setText(data.domainName);
        communityDescription.setText(data.description);

        Utils.setDomainMemberCount(cntOfMember, data.numOfMembers, data.showMemberCnt);

        // The privacy marker shows only when approval is needed. For example, autoJoin false with
        // autoAccept QrCode hides it, while autoJoin false with a null autoAccept shows it.
        privacy.setVisibility(data.autoJoin || isAutoAccept(data.autoAccept) ? View.INVISIBLE : View.VISIBLE);

        List<Button> btnList = new ArrayList<Button>();
        // Counts as joined only if the community is cached locally, its cached type is not
        // Pending, and the snapshot says joined. The query follows the existence check, so it runs
        // only for a cached community.
        if (domainDao.isDomainExist(data.did) && !domainDao.queryDomainByDid(data.did).domainType.equals(DomainType.Pending) && data.joined) {
           //You have join this community, display community function
            title.setVisibility(View.GONE);
            titleBG.setBackgroundColor(Color.TRANSPARENT);
            btnList.add(obtainFunctionButton(getString(R.string.bdd_747m_5_btn_enterDomain, getString(R.string.bdd_system_common_txt_community)),
                    FunctionButtonType.CURRENT));
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.bdd_747m_5_status_alreadyJoined);
        }else{
            // A pending request gets two buttons, cancel and contact admin, and no join button.
            if (domainDao.isPendingDomain(data.did)) {
            //Request sent, already, no need join button, but support
            //cancel request.
                 title.setText(R.string.bdd_system_common_header_outgoingRequest);
                 btnList.add(obtainFunctionButton(getString(R.string.bdd_system_common_btn_cancel), FunctionButtonType.REQUEST_SEND));
                 btnList.add(obtainFunctionButton(getString(R.string.bdd_747m_3_btn_comment), FunctionButtonType.CONTACT_ADMIN));

                status.setVisibility(View.VISIBLE);
                status.setText(R.string.bdd_747m_3_status_requestSent);

            }else if (domainDao.isInvitingDomain(data.did) && !data.joined){
                title.setText(R.string.bdd_747m_4_header_wantToJoin);
                btnList.add(obtainFunctionButton(getString(R.string.bdd_747m_4_btn_join), FunctionButtonType.INVITED_ACCEPT_JOIN));
            }else{
                // The remaining case picks the button type from the join policy. Communities with
                // neither autoJoin nor an automatic autoAccept get a request button.
                if (!data.autoJoin && !isAutoAccept(data.autoAccept)){
                    //Need to request join
                    title.setText(R.string.bdd_747m_4_header_wantToJoin);
                    btnList.add(obtainFunctionButton(getString(R.string.bdd_747m_4_btn_reqtoJoin), FunctionButtonType.REQUEST_JOIN));
                }else{
                    //Join directly
                    title.setText(R.string.bdd_747m_4_header_wantToJoin);
                    btnList.add(obtainFunctionButton(getString(R.string.bdd_747m_4_btn_join), FunctionButtonType.AUTO_JOIN));
                }
            }
        }

        // Adds a 10-unit spacer only between buttons. Two buttons give button, spacer, button,
        // because the last index is not less than size minus one.
        for (Button button : btnList){
            funcBlock.addView(button);
            if (btnList.indexOf(button) < btnList.size() - 1)
                funcBlock.addView(Utils.obtainSpacing(getActivity(), 10));
        }

        // With no photo, the image view keeps whatever the layout gives it.
        if (data.domainPhoto != null){
            BDDImageLoader.loadPhoto(communityPhoto, data.domainPhoto.getLargeUrl());
        }
    }

    /**
     * Only Always and QrCode count as automatic. The enum constant is the receiver of equals, so a
     * null autoAccept simply gives false.
     */
    private boolean isAutoAccept(AutoAcceptTypeEnum autoAccept) {
        return AutoAcceptTypeEnum.Always.equals(autoAccept) || AutoAcceptTypeEnum.QrCode.equals(autoAccept);
    }

    private void initDialog(){
        UiUtils.initBlurDialog(getDialog(), getActivity());
        // Lets a long description scroll inside its own TextView.
        communityDescription.setMovementMethod(new ScrollingMovementMethod());
    }

    private Button obtainFunctionButton(String text, FunctionButtonType type) {
        // Inflated with no parent; layout params are applied when funcBlock adds the button.
        Button button = (Button) inflater.inflate(R.layout.bdd_753m_9_domain_func_btn, null);
        button.setText(text);
        button.setTag(type);
        button.setOnClickListener(onFuncBtnClicked);
        return button;
    }

    View.OnClickListener onFuncBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FunctionButtonType type = (FunctionButtonType) v.getTag();
            switch (type) {
                case CURRENT:
                    DomainUtil.switchAndStartGlobalHome(data.did);

                    break;
                case REQUEST_JOIN:
                // Both join kinds share one task. The type is kept so onPostExecute can treat
                // AUTO_JOIN differently, and inviteCode is null on the ebo path, which selects
                // join by did.
                case AUTO_JOIN:
                    JoinCommunityTask task = new JoinCommunityTask(getActivity());
                    task.setType(type);
                    task.execute(data.did, data.inviteCode);
                    manageAsyncTask(task);
                    break;
                case REQUEST_SEND:
                    CancelJoinCommunityRequestTask cancelRequestTask = new CancelJoinCommunityRequestTask(getActivity());
                    // When the cancel finishes, the callback below closes the dialog.
                    cancelRequestTask.setTaskCallBack(callBack);
                    cancelRequestTask.execute(data.did);
                    manageAsyncTask(cancelRequestTask);
                    break;
                case CONTACT_ADMIN:
                    // Opens the outgoing-request screen for this community and closes the dialog.
                    Starter.start753M8OutGoingRequest4ReqMember(getActivity(), data.did, null);
                    dismissAllowingStateLoss();
                    break;
                case INVITED_ACCEPT_JOIN:
                    AcceptJoinDomainTask acceptTask = new AcceptJoinDomainTask(getActivity());
                    acceptTask.execute(data.did);
                    manageAsyncTask(acceptTask);
                    break;
            }
        }
    };
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Dismisses on completion without reading the value it receives.
     */
    private CancelJoinCommunityRequestTask.OperateCallBack callBack = data -> dismissAllowingStateLoss();


    private class AcceptJoinDomainTask extends AccAsyncTask<String, Void, JoinedDomainData> {
        private AcceptJoinDomainTask(Context context){
            super(context);
        }


        @Override
        protected JoinedDomainData doInBackground(String... params) {
            DomainReqAcceptInviteArgData acceptArg = new DomainReqAcceptInviteArgData();
            acceptArg.did = params[0];
            // Sent with no Ids context; the entity is returned whenever a result object comes
            // back.
            RestResult<JoinedDomainData> result = RestRscHolder.getObjectMap(BDD753MRsc.class).acceptInviteSync(acceptArg, null);
            if (result != null)
                return result.getEntity();
            return null;
        }

        @Override
        protected void onPostExecute(JoinedDomainData result) {
            super.onPostExecute(result);
            if (result != null){
                try {
                    // Caches the joined community as DomainType.Others and broadcasts a profile
                    // update. The switch to the community home below runs whether or not caching
                    // threw.
                    domainDao.cache(result.domainEbo, DomainType.Others);
                    CacheUpdatedActionHelper.broadcastDomainProfileUpdate(getActivity(), -1L, result.domainEbo.did, 1, 1);
                } catch (SQLException e) {
                    cancelOnException(e);
                }

                DomainUtil.switchAndStartGlobalHome(data.did);
            }
        }
    }


    /**
     * Sends a join request by invite code or by did and then updates the cache and UI. type
     * records which button started the task.
     */
    private class JoinCommunityTask extends AccAsyncTask<String, Void, JoinedDomainData> {

        private FunctionButtonType type;

        private JoinCommunityTask(Context context){
            super(context);
        }

        public void setType(FunctionButtonType type) {
            this.type = type;
        }

        @Override
        protected JoinedDomainData doInBackground(String... params) {
            String did = params[0];
            String inviteCode = params[1];
            RestResult<JoinedDomainData> result;
            try{
                // With an invite code, the join goes through the link endpoint and did is not
                // sent. Otherwise the did and the public-page flag are sent.
                if (inviteCode != null){
                    DomainReqJoinDomainByLinkArgData joinCommunityWithInviteCodeArgData = new DomainReqJoinDomainByLinkArgData();
                    joinCommunityWithInviteCodeArgData.inviteCode = inviteCode;
                    result = RestRscHolder.getObjectMap(BDD753MRsc.class).joinDomainByLinkSync(joinCommunityWithInviteCodeArgData, null);
                }else{
                    DomainReqJoinDomainArgData joinCommunityArgData = new DomainReqJoinDomainArgData();
                    joinCommunityArgData.did = did;
                    joinCommunityArgData.fromPublicPage = isFromPublicPage;
                    result = RestRscHolder.getObjectMap(BDD753MRsc.class).joinDomainSync(joinCommunityArgData, null);
                }
                return result.getEntity();
            }catch(Exception e){
                SkyServiceUtil.handleException(getContext(), e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(JoinedDomainData result) {
            super.onPostExecute(result);
            if (result == null){
                return;
            }

            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.JoinCommunitySuccess);
            domainDao.cache(result);

            // An AUTO_JOIN result with group data goes straight to the community home. Without
            // group data the snapshot is marked joined, and the redraw shows the enter button only
            // if the cached entry is also not Pending.
            if (type == FunctionButtonType.AUTO_JOIN){
                if (result.groupData != null){
                    // Group data present means joining is complete, so open the community home.
                    DomainUtil.switchAndStartGlobalHome(data.did);
                    return;
                }
                data.joined = true;
            }

            // After REQUEST_JOIN, joined stays unchanged, and the redraw picks buttons from the
            // DAO state just cached.
            refreshDataToUI();
        }
    }

    /**
     * Flat snapshot of the shown community taken from either argument type. Only joined is changed
     * afterwards, by JoinCommunityTask.
     */
    class Data {
        public Data(String did, String domainName, String description, int numOfMembers, boolean showMemberCnt, boolean autoJoin, boolean joined, T3File domainPhoto,
             String inviteCode, AutoAcceptTypeEnum autoAccept){
            this.did = did;
            this.domainName = domainName;
            this.description = description;
            this.numOfMembers = numOfMembers;
            this.showMemberCnt = showMemberCnt;
            this.autoJoin = autoJoin;
            this.joined = joined;
            this.domainPhoto = domainPhoto;
            this.inviteCode = inviteCode;
            this.autoAccept = autoAccept;
        }

        private String did;
        private String domainName;
        private String description;
        private int numOfMembers;
        private  boolean showMemberCnt;
        private boolean autoJoin;
        private boolean joined;
        private T3File domainPhoto;
        private String inviteCode;
        private AutoAcceptTypeEnum autoAccept;

    }
}
