/*
 * Shows a blurred dialog card for one group and lets the user act on it. Loading starts from
 * afterViews: a background task queries the group by tid, and onDataLoaded fills the name, photo,
 * count, description, owner, type icon, title, status and bottom buttons, then calls the two
 * subclass hooks. Each bottom button carries an action id in its tag; the shared click listener
 * starts the matching REST task, which updates the local group cache, broadcasts a group update,
 * and then dismisses or refreshes the dialog. A receiver registered in onCreate and removed in
 * onDestroy reloads the card when a cache event names the group being shown.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserExtJoinGroupArgData;
import com.belvalia.bdd.api.android.data.UserExtJoinGroupByIdArgData;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupCreator;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses must assign tid, extraViewData, groupDao, mDisplayUtil, app and dialogContent before
 * afterViews runs, because the load, the touch setup and every later step read them without null
 * checks (ownerName and listener may stay null).
 */
public abstract class BaseGroupInfoDialog extends AmaDialogFragment {
    private static final Logger logger = LoggerFactory.getLogger(BaseGroupInfoDialog.class);
    /**
     * Action ids stored as each bottom button's tag by addCustomButton and read back in
     * functionOnClickListener to choose the task; they only need to be distinct from each other.
     */
    private static final int ID_JOIN_REQUEST_CANCEL = 1;
    private static final int ID_PENDING_INVITATION_NOT_NOW = 2;
    private static final int ID_ROW_JOIN = 3;
    private static final int ID_MY_GROUP = 4;
    private static final int ID_PENDING_INVITATION_ACCEPT = 5;

    /**
     * AndroidAnnotations binds these fields to the matching view ids after the layout is inflated,
     * so they are null until afterViews runs.
     */
    @ViewById
    public ImageView groupHead;

    @ViewById
    public TextView groupName;

    @ViewById
    public TextView groupMembersCount;
    @ViewById
    public TextView groupDes;
    @ViewById
    public ImageView closeBtn;
    @ViewById
    public ImageView type;
    @ViewById
    public LinearLayout toolLayout;

    @ViewById
    protected TextView tv_owner;
    @ViewById
    protected View toolbar_audio;

    @ViewById
    protected ImageView ownerPhoto;

    @ViewById
    public TextView title;

    @ViewById
    public TextView groupStatus;

    @ViewById
    public View divider;

    @ViewById
    public View titleLayout;

    @ViewById
    public CheckBox starred;

    @ViewById
    public ImageView setting;

    @ViewById
    public LinearLayout bottomLayout;

    /**
     * The listener is told about a dismissal only from the dismiss() override below.
     */
    public void setBaseGroupInfoDialogListener(final IBaseGroupInfoDialog baseGroupInfoDialogListener) {
        this.listener = baseGroupInfoDialogListener;
    }

    /**
     * Gets a touch listener in initDialog, so it must be non-null by afterViews.
     */
    protected View dialogContent;

    public interface IBaseGroupInfoDialog{
        void onGroupInfoDialogDismiss();
    }

    private IBaseGroupInfoDialog listener;

    @Bean
    protected SkyMobileSetting settings;

    protected CoreApplication app;

    /**
     * Null until the first load returns; replaced on every load, and read by the click listener,
     * the tasks and the receiver for the tid, tableOid and did.
     */
    protected DispGroupData groupData;

    /**
     * Supplies allowAddById, joinType, inviteLink and the owner's uid and did; initGroupDesc and
     * initBottomBtn dereference it without a null check.
     */
    protected ExtraGroupInfoViewData extraViewData;

    /**
     * An empty value hides both the owner name and the owner photo.
     */
    protected String ownerName;

    /**
     * Group tid used for the first load; later reloads use the tid of the loaded groupData
     * instead.
     */
    protected String tid;

    protected GroupDao groupDao;

    /**
     * Converts dp to px for the bottom button height and margins.
     */
    protected DisplayUtil mDisplayUtil;

    /**
     * Goes through the close button so that an outside tap takes the same path as tapping it:
     * dismiss() and then the listener.
     */
    protected void onOutsideRegionClicked() {
        closeBtn.performClick();
    }

    /**
     * Both hooks run last in onDataLoaded, so they run again on every reload and can rely on
     * groupData and the bottom buttons already being set.
     */
    public abstract void initToolLayout();
    public abstract void initrespectiveLayout();

    /**
     * Used only to build the displayed name of temporary chats whose name was not customized.
     */
    DisplayNameRetriever nameRetriever = DisplayNameRetriever.INSTANCE;

    protected GroupInfoViewStarter.JoinType joinType = GroupInfoViewStarter.JoinType.EXPLORER;


    /**
     * The receiver registered here for the two cache actions is unregistered in onDestroy, so the
     * two calls must stay paired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        CacheUpdatedActionHelper.registerReceiver(context, cacheUpdatedActionReceiver, "ACTION_updateTenantProfile", "ACTION_deleteDomain");
    }

    /**
     * Scrolling movement lets a long description scroll inside its fixed TextView; the close
     * button goes through the dismiss() override so the listener is notified.
     */
    @AfterViews
    public void afterViews(){
        init();
        groupDes.setMovementMethod(new ScrollingMovementMethod());
        closeBtn.setOnClickListener( v -> dismiss() );
    }

    /**
     * The load is asynchronous and returns at once, so the dialog setup runs before any data
     * arrives; the data is applied later in onPostExecute.
     */
    private void init(){
        initGroupData();
        initDialog();
    }

    private void initGroupData(){
        loadGroupData(tid);
    }

    private void initDialog(){
        UiUtils.initBlurDialog(this.getDialog(), this.getActivity());

        dialogContent.setOnTouchListener((View view, MotionEvent motionEvent) ->
                /** always return true to implement the dialog beyond regions can`t be dismiss*/
                true
        );
    }

    /**
     * This sets only the container's own enabled state; the join button itself is disabled
     * separately in initBottomBtn.
     */
    private void initBottomLayout() {
        bottomLayout.setEnabled(this.extraViewData.allowAddById);
    }

    /**
     * A preview opens only when the group has a photo URL, but the previewed image is the
     * large-size source built from the tid, not that URL.
     */
    private void clickPhoto() {
        if (groupData.getPhotoUrl()!=null) {
            T3File t3File = new T3File();
            t3File.setLargeUrl(new GroupPhotoSource(groupData.getTid(), ImageSizeEnum.Large).toUri());
            ImagePreviewUtils.openImagePreview(t3File, getActivity(), false);
        }
    }

    /**
     * A null result means the accept or join call failed, so the dialog just closes. An accept or
     * join that lands the user directly in the group (auto-join and MyGroup) closes the dialog and
     * opens the group. Any other result, such as a join request still pending, redraws the card
     * with the returned data. The allowing-state-loss variant is used because this runs from an
     * async callback, possibly after the host has saved its state.
     */
    private void onFinishTask(final DispGroupData group) {
        if (null == group) {
            dismissAllowingStateLoss();
        } else {
            if (group.isAutoJoin() && group.getGroupType() == GroupTypeEnum.MyGroup) {
                dismissAllowingStateLoss();
                Starter713.startBDD713M1(getActivity(), groupData.getTid());
            } else {
                onDataLoaded(group);
            }
        }
    }

    /**
     * Does nothing when the data is null or the views are not bound yet. groupData is assigned
     * first because the helpers below read the field rather than the argument.
     */
    private void onDataLoaded(DispGroupData data) {
        if (data != null && groupName != null){
            groupData = data;

            // A TempChat group whose tenant name was not customized gets a name from nameRetriever
            // by tid; every other group shows its tenant name as is.
            initGroupName(data.getTenantType() == TenantTypeEnum.TempChat &&  !Group.isTempChatTenantNameCustomized(data.getTenantName()) ? nameRetriever.obtainGroupName(data.getTid()) : data.getTenantName());

            initGroupPhoto(new GroupPhotoSource(data.getTid(), ImageSizeEnum.Large));

            initGroupMembersCount(groupData.getNumOfMembers());

            initGroupDesc(groupData.getDescription());

            initOwnerName();

            initOwnerPhoto();

            initTenantTypeIcon(data.getTenantType());

            setTitle(groupData.getGroupType());
            setStatus(groupData.getGroupType());

            initBottomBtn(groupData.getGroupType());

            initBottomLayout();

            initToolLayout();

            initrespectiveLayout();
        }
    }

    private void initOwnerName() {
        if(StringUtil.isEmpty(ownerName)) {
            tv_owner.setVisibility(View.GONE);
        }else{
            tv_owner.setText(ownerName);
            tv_owner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The photo is shown only when there is an owner name and extraViewData carries both uid and
     * did; in every other case it is hidden.
     */
    private void initOwnerPhoto() {
        if(StringUtil.isNonEmpty(ownerName))
            if(null!=extraViewData && StringUtil.isNonEmpty(extraViewData.uid) && StringUtil.isNonEmpty(extraViewData.did)){
                BDDImageLoader.loadPhoto(ownerPhoto, new UserPhotoSource(extraViewData.uid, extraViewData.did, ImageSizeEnum.Tiny));
                ownerPhoto.setVisibility(View.VISIBLE);
            }else
                ownerPhoto.setVisibility(View.GONE);
        else
            ownerPhoto.setVisibility(View.GONE);
    }

    private void initGroupName(String data) {
        groupName.setText(data);
    }

    /**
     * The click listener is reset on each load, replacing the previous one.
     */
    private void initGroupPhoto(GroupPhotoSource groupPhotoSource) {
        BDDImageLoader.loadPhoto(groupHead, groupPhotoSource);
        groupHead.setOnClickListener(v -> clickPhoto());
    }

    private void initGroupMembersCount(int data) {
        groupMembersCount.setText(String.valueOf(data));
    }

    /**
     * When adding by id is not allowed, a fixed message replaces the group's own description.
     */
    private void initGroupDesc(String data) {
        if(!this.extraViewData.allowAddById){
            groupDes.setText(R.string.bdd_system_common_msg_groupIdNotAllowed);
        }else{
            groupDes.setText(data);
        }

    }

    /**
     * For General, the public icon is set only in the buddy app type; otherwise the layout's
     * default image stays. Unlisted tenant types hide the icon.
     */
    private void initTenantTypeIcon(TenantTypeEnum tenantTypeEnum) {

        switch (tenantTypeEnum) {
            case General:
                if(AppType.isBuddyType(app)) {
                    type.setImageResource(R.drawable.ic_bdd731m_forpublic);
                }
                break;
            case ForWork:
                type.setImageResource(R.drawable.icon_bdd731m_forwork);
                break;
            case ForFamily:
                type.setImageResource(R.drawable.ic_bdd731m_forfamily);
                break;
            case ForFriend:
                type.setImageResource(R.drawable.ic_bdd731m_forfriend);
                break;
            case OdRoot:
                type.setImageResource(R.drawable.ic_bdd731m_domain);
                break;
            case WdRoot:
                type.setImageResource(R.drawable.ic_bdd731m_domain_wd);
                break;
            default:
                type.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * For MyGroup, mutate() gives this view its own drawable state, so setting alpha 0 does not
     * change other views that share the background. The divider becomes INVISIBLE, so its space is
     * kept. Types not listed keep the title text that is already there.
     */
    private void setTitle(GroupTypeEnum groupType){
        titleLayout.setVisibility(View.VISIBLE);
        switch (groupType){
            case MyGroup:
                title.setText("");
                titleLayout.getBackground().mutate().setAlpha(0);
                divider.setVisibility(View.INVISIBLE);
                break;
            case PendingInvitationGroup:
                title.setText(getString(R.string.bdd_system_common_header_incomingInvitation));
                break;
            case JoinRequestGroup:
                title.setText(getString(R.string.bdd_system_common_header_outgoingRequest));
                break;
            case RawGroup:
                title.setText(getString(R.string.bdd_747m_4_header_wantToJoin));
                break;
        }
    }

    /**
     * RawGroup and any unlisted type hide the status line.
     */
    private void setStatus(GroupTypeEnum groupType){
        switch (groupType){
            case MyGroup:
                setStatus(R.string.bdd_747m_5_status_alreadyJoined);
                break;
            case PendingInvitationGroup:
                setStatus(R.string.bdd_747m_2_status_alreadyGotInvited);
                break;
            case JoinRequestGroup:
                setStatus(R.string.bdd_747m_3_status_requestSent);
                break;
            default:
                groupStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Visibility is restored first because an earlier load may have hidden the line through the
     * default branch.
     */
    private void setStatus(int resId){
        groupStatus.setVisibility(View.VISIBLE);
        groupStatus.setText(resId);
    }

    /**
     * The old buttons are removed first so that a reload does not stack a second set. Both
     * RawGroup labels share ID_ROW_JOIN, so either way the click runs JoinGroupTask. The "join"
     * label appears for auto-join groups or link joins, and "request to join" otherwise.
     */
    private void initBottomBtn(GroupTypeEnum groupType){
        bottomLayout.removeAllViews();
        switch (groupType){
            case MyGroup:
                addCustomButton(true, R.string.bdd_747m_5_btn_enterGroup, ID_MY_GROUP, 1);
                break;
            case PendingInvitationGroup:
                addCustomButton(false, R.string.bdd_system_common_btn_notNow, ID_PENDING_INVITATION_NOT_NOW, 2);
                addCustomButton(true, R.string.bdd_system_common_btn_accept, ID_PENDING_INVITATION_ACCEPT, 2);
                break;
            case JoinRequestGroup:
                addCustomButton(true, R.string.bdd_747m_3_btn_cancelRequest, ID_JOIN_REQUEST_CANCEL, 1);
                break;
            case RawGroup:
                Button btn;
                if(groupData.isAutoJoin() || extraViewData.joinType == GroupInfoViewStarter.JoinType.LINK){
                    btn = addCustomButton(true, R.string.bdd_747m_4_btn_join, ID_ROW_JOIN, 1);
                }else{
                    btn = addCustomButton(true, R.string.bdd_747m_4_btn_reqtoJoin, ID_ROW_JOIN, 1);
                }
                if(!extraViewData.allowAddById){
                    btn.setBackgroundResource(R.drawable.shpae_716m2_funcbtn3);
                    btn.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Each button gets width 0 and layout weight 1, so buttons split the row equally. The weight
     * argument only chooses the margins. Example with weight 2: the first button is added with no
     * left margin because the row is empty, and the second gets an 18dp left margin. With weight
     * 1, the button gets 80dp on both sides, which overrides the 18dp. The inflate uses a null
     * parent, so these params are the button's only layout params.
     */
    private Button addCustomButton(boolean isPrimaryBtn, int titleRes, int idRes, int weight){
        LinearLayout.LayoutParams customizedLayoutParams =
                new LinearLayout.LayoutParams(0, (int) mDisplayUtil.getPxFromDp(30), (float) 1);
        Button btn;
        if(isPrimaryBtn){
            btn = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.acc_custon717m1_funcbtn, null);
        }else{
            btn = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.acc_custon717m1_negtive_funcbtn, null);
        }
        btn.setText(titleRes);
        btn.setTag(idRes);
        btn.setOnClickListener(functionOnClickListener);
        if (bottomLayout.getChildCount() > 0) {
            customizedLayoutParams.leftMargin = (int) mDisplayUtil.getPxFromDp(18);
        }
        // only 1 weight
        if(weight==1){
            customizedLayoutParams.leftMargin = (int) mDisplayUtil.getPxFromDp(80);
            customizedLayoutParams.rightMargin = (int) mDisplayUtil.getPxFromDp(80);
        }
        bottomLayout.addView(btn, customizedLayoutParams);
        return btn;
    }



    /**
     * The allowing-state-loss variant lets this be called from task callbacks after the host has
     * saved its state; the listener is notified afterwards.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        if(null!=listener){
            listener.onGroupInfoDialogDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(context, cacheUpdatedActionReceiver);
    }

    /**
     * Each call creates a new cached thread pool for a single task and passes the application
     * instance as the task context.
     */
    private void loadGroupData(String gid) {
        new LoadGroupDataTask(CoreApplication_.getInstance(), gid).executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * The task's own tid shadows the dialog field. A null query result is ignored, so the current
     * content stays on screen.
     */
    private class LoadGroupDataTask extends AccAsyncTask<Void, Void, DispGroupData> {
        private String tid;

        LoadGroupDataTask(Context context, String tid) {
            super(context);
            this.tid = tid;
        }

        @Override
        protected DispGroupData doInBackground(final Void... params) {
            DispGroupData data = GroupInfoViewEbo.queryGroupData(tid, getCurrentDid());
            return data;
        }

        @Override
        protected void onPostExecute(final DispGroupData data) {
            super.onPostExecute(data);
            if(null == data ){
                return;
            }
            onDataLoaded(data);
        }
    }

    /**
     * The tag holds the Integer set by addCustomButton and is unboxed to pick the action. The
     * first four actions take the group's tableOid or tid from the loaded groupData. MyGroup
     * finishes the activity, switches the current domain to the group's did and then opens the
     * group. Any created task is passed to manageAsyncTask.
     */
    private View.OnClickListener functionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AccAsyncTask task = null;
            int id = (int)v.getTag();
            switch (id){
                case ID_JOIN_REQUEST_CANCEL:
                    task = new CancelJoinRequestTask(getActivity());
                    ((CancelJoinRequestTask)task).execute(groupData.getTableOid());
                    break;
                case ID_PENDING_INVITATION_NOT_NOW:
                    task = new RejectFromList731M2Task(getActivity());
                    ((RejectFromList731M2Task)task).execute(groupData.getTableOid());
                    break;
                case ID_PENDING_INVITATION_ACCEPT:
                    task = new AcceptJoinInvitationTask(getActivity());
                    ((AcceptJoinInvitationTask)task).execute(groupData.getTableOid());
                    break;
                case ID_ROW_JOIN:
                    task = new JoinGroupTask(getActivity());
                    ((JoinGroupTask)task).execute(groupData.getTid());
                    break;
                case ID_MY_GROUP:
                    getActivity().finish();
                    settings.setCurrentDomainId(groupData.getDid());
                    Starter713.startBDD713M1(getActivity(), groupData.getTid());
                    break;
                default:
            }
            if (task != null) {
                manageAsyncTask(task);
            }
        }
    };

    /**
     * On success, the group row is deleted from the local cache and a group update is broadcast.
     * The dialog closes whatever the outcome.
     */
    private class CancelJoinRequestTask extends AccAsyncTask<Integer, Void, DispGroupData>{

        CancelJoinRequestTask(Context context) {
            super(context);
        }

        @Override
        protected DispGroupData doInBackground(final Integer... params) {
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<MobDispGroupData> response = RestRscHolder.getObjectMap(BDD790MRsc.class).cancelJoinReqSync(params[0], ids);
            if (response.isSuccess()) {
                groupDao.deleteGroupByTid(groupData.getTid());
                CacheUpdatedActionHelper.broadcastGroupUpdate(getContext(), CacheUpdatedActionHelper.nextBroadcastId(getContext()), groupData.getTid(), 1, 1);
            }
            return DispGroupDataCreator.create(response.getEntity());
        }

        @Override
        protected void onPostExecute(final DispGroupData group) {
            super.onPostExecute(group);
            dismiss();
        }
    }

    /**
     * The request oid is kept from doInBackground for onPostExecute. On success, the cache row is
     * deleted and an update is broadcast; the dialog closes either way.
     */
    private class RejectFromList731M2Task extends AccAsyncTask<Integer, Void, RestResult<Object>>{

        private Integer reqOid;

        RejectFromList731M2Task(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(final Integer... params) {
            reqOid = params[0];
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<Object> result = RestRscHolder.getObjectMap(BDD790MRsc.class).rejectJoinReqSync(reqOid, ids);
            if (result.isSuccess()) {
                groupDao.deleteGroupByTid(groupData.getTid());
                CacheUpdatedActionHelper.broadcastGroupUpdate(getContext(), CacheUpdatedActionHelper.nextBroadcastId(getContext()), groupData.getTid(), 1, 1);
            }

            return result;
        }

        @Override
        protected void onPostExecute(final RestResult<Object> group) {
            super.onPostExecute(group);
            Bundle bundle = new Bundle();
            bundle.putInt("orgTableOid", reqOid);
            dismiss();
        }
    }

    /**
     * Returns null when the call fails, the entity is missing or the cache write throws, so
     * onFinishTask closes the dialog. On success, the group is cached stamped with the current
     * time, an update is broadcast, and the display data is built from the response.
     */
    private class AcceptJoinInvitationTask extends AccAsyncTask<Integer, Void, DispGroupData>{

        AcceptJoinInvitationTask(Context context) {
            super(context);
        }

        @Override
        protected DispGroupData doInBackground(final Integer... params) {
            try {
                Ids ids = new Ids().did(getCurrentDid());
                RestResult<MobDispGroupData> response = RestRscHolder.getObjectMap(BDD790MRsc.class).acceptInviteSync(params[0], ids);
                MobDispGroupData mobDispGroupData = response.getEntity();
                if (!response.isSuccess() || mobDispGroupData == null) {
                    return null;
                }

                groupDao.createOrUpdate(GroupCreator.create(mobDispGroupData, System.currentTimeMillis()));
                CacheUpdatedActionHelper.broadcastGroupUpdate(getContext(), CacheUpdatedActionHelper.nextBroadcastId(getContext()), groupData.getTid(), 1, 1);

                return DispGroupDataCreator.create(response.getEntity());
            } catch (SQLException e) {
                logger.error("AcceptJoinInvitationTask failed!", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(final DispGroupData group) {
            super.onPostExecute(group);
            onFinishTask(group);
        }
    }

    /**
     * The request normally uses the current domain id. If the group belongs to another domain, as
     * with an invite link, that group's did is sent instead. The join route follows
     * extraViewData.joinType, and unlisted types fall back to the explorer route.
     */
    private class JoinGroupTask extends AccAsyncTask<String, Void, DispGroupData>{
        JoinGroupTask(Context context) {
            super(context);
        }

        @Override
        protected DispGroupData doInBackground(final String... params) {
            try {
                Ids ids = new Ids().did(getCurrentDid());
                if (!groupData.getDid().equals(getCurrentDid())) {
                    logger.warn("inviteMember want to join an not currentDomain's group, maybe from invitelink, next api will use given did and not currentDid");
                    ids.did(groupData.getDid());
                }
                DispGroupData result;
                String groupTid = params[0];
                switch (extraViewData.joinType) {
                    case ID:
                        result = joinGroupById(ids, groupTid);
                        break;
                    case LINK:
                        result = joinGroupByLink(ids, groupTid);
                        break;
                    case EXPLORER:
                        result = joinGroupByExplorer(ids, groupTid);
                        break;
                    default:
                        result = joinGroupByExplorer(ids, groupTid);
                }
                return result;
            } catch (SQLException e) {
                logger.error("JoinGroupTask failed!", e);
            }
            return null;
        }

        /**
         * The by-id route uses its own argument type and endpoint, carrying only the tid.
         */
        private DispGroupData joinGroupById(final Ids ids, final String groupTid) throws SQLException {
            UserExtJoinGroupByIdArgData arg = new UserExtJoinGroupByIdArgData();
            arg.tid = groupTid;
            RestResult<MobDispGroupData> response = RestRscHolder.getObjectMap(BDD732MRsc.class).joinGroupByIdSync(arg, ids);
            return cacheDispGroupData(response);
        }

        /**
         * Same endpoint as the explorer route, but with the invite link added to the argument.
         */
        private DispGroupData joinGroupByLink(final Ids ids, final String groupTid) throws SQLException {
            UserExtJoinGroupArgData arg = new UserExtJoinGroupArgData();
            arg.tid = groupTid;
            arg.inviteLink = extraViewData.inviteLink;
            RestResult<MobDispGroupData> response = RestRscHolder.getObjectMap(BDD732MRsc.class).joinGroupSync(arg, ids);
            return cacheDispGroupData(response);
        }

        private DispGroupData joinGroupByExplorer(final Ids ids, final String groupTid) throws SQLException {
            UserExtJoinGroupArgData arg = new UserExtJoinGroupArgData();
            arg.tid = groupTid;
            RestResult<MobDispGroupData> response = RestRscHolder.getObjectMap(BDD732MRsc.class).joinGroupSync(arg, ids);
            return cacheDispGroupData(response);
        }

        /**
         * Returns null unless the call succeeded and returned an entity. Otherwise the group is
         * cached with the current time, an update is broadcast, and display data is built for
         * onFinishTask.
         */
        private DispGroupData cacheDispGroupData(final RestResult<MobDispGroupData> response) throws SQLException {
            if(response.isSuccess()){
                MobDispGroupData mobDispGroupData = response.getEntity();
                if(mobDispGroupData!=null){
                    groupDao.createOrUpdate(GroupCreator.create(mobDispGroupData, System.currentTimeMillis()));
                    CacheUpdatedActionHelper.broadcastGroupUpdate(getContext(), CacheUpdatedActionHelper.nextBroadcastId(getContext()), groupData.getTid(), 1, 1);
                    return DispGroupDataCreator.create(response.getEntity());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(final DispGroupData group) {
            super.onPostExecute(group);
            onFinishTask(group);
        }
    }

    /**
     * Reloads only when the event's tid equals the loaded group's tid. For example, an event for
     * tid A while group B is shown is ignored, and an event with an empty tid, or one arriving
     * before any group is loaded, does nothing.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receivedTid = intent.getStringExtra("EXTRA_tid");
            if (StringUtil.isNonEmpty(receivedTid) && StringUtil.isNonEmpty(groupData) && !receivedTid.equals(groupData.getTid())) {
                logger.debug(String.format(Locale.getDefault(), "Received an event that tid[%s] not equal this group[%s], ignore it", receivedTid, groupData.getTid()));
                return;
            }
            else if(null!=groupData && groupData.getTid().equals(receivedTid)){
                loadGroupData(groupData.getTid());
            }
        }
    };
}
