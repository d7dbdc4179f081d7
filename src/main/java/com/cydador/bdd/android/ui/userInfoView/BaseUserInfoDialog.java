/*
 * Shows one user's profile in a floating dialog, with photo, display name, team name and status
 * text, plus the actions that fit how the viewer relates to that user: adding, accepting or
 * blocking a buddy, inviting into a group or domain, cancelling invites, starring, calling,
 * chatting and opening moments. onCreate settles the domain id and builds an InfoViewEbo from the
 * fragment arguments. afterViews and every registered cache broadcast then run bindDataToUI, whose
 * abstract steps let subclasses choose the title, group photo, status line and function buttons.
 * Each button carries a RequestType tag that one shared listener dispatches to a background REST
 * task. A task that succeeds either redraws through refreshUI or broadcasts a buddy update and
 * dismisses.
 */
package com.cydador.bdd.android.ui.userInfoView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyBlockListBlockUserArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqCancelGroupInviteArgData;
import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAcceptByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddBuddyByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyReqCancelByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.BuddyReqRejectByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddySetStarredArgData;
import com.belvalia.bdd.api.android.data.DomainReqCancelInviteArgData;
import com.belvalia.bdd.api.android.data.DomainReqInviteUsersArgData;
import com.belvalia.bdd.api.android.data.DomainReqStateFsm;
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.belvalia.bdd.api.android.resource.BDD709MRsc;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.belvalia.bdd.api.android.resource.BDD731MRsc;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.belvalia.vcall.ui.BuddyCallStarter;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.DispBuddyDataCreator;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.BDD715M2BuddyAliasSettingFragment;
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource;
import com.cydador.bdd.android.ui.toolCenter.UserData;
import com.cydador.bdd.android.ui.toolCenter.UserRoleListData;
import com.cydador.bdd.android.ui.userInfoView.Contract.UserInfoViewContract;
import com.cydador.bdd.android.ui.userInfoView.viewData.InfoViewEbo;
import com.cydador.bdd.android.ui.userInfoView.viewData.InfoViewEboCreator;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayName;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.google.common.base.Strings;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.photo.PhotoUrlManager;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.TinyImageViewAware;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.jivesoftware.smack.util.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "bdd_user_info_dialog")
public abstract class BaseUserInfoDialog extends AmaDialogFragment implements UserInfoViewContract.View {

    public static final String RESULT_DELETED_MEMBER = "RESULT_DELETED_MEMBER";
    private static final Logger logger = LoggerFactory.getLogger(BaseUserInfoDialog.class);
    /**
     * Redraws the whole dialog whenever one of the four actions registered in onCreate arrives.
     * bindDataToUI is annotated to run on the UI thread and is skipped once the view is destroyed,
     * so a late broadcast cannot touch released views.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            bindDataToUI();
        }
    };
    /**
     * Optional callback, may stay null; dismiss notifies it after the dialog closes.
     */
    private BaseUserInfoDialogListener listener;
    /**
     * Domain that was current when the dialog was created, read in onCreate before did is
     * defaulted. isCurrentDomain and the audio call check use it; it can differ from did when did
     * came in as an argument.
     */
    private String currentDid;

    public void setBDDUserInfoDialogListener(BaseUserInfoDialogListener listener) {
        this.listener = listener;
    }

    public interface BaseUserInfoDialogListener {
        public void onUserInfoDialogDismiss();
    }

    @ViewById(resName = "header_layout")
    protected View headerLayout;

    @ViewById(resName = "display_name")
    protected TextView displayName;

    @ViewById(resName = "title")
    protected TextView title;

    @ViewById(resName = "function_block")
    protected LinearLayout functionBlock;

    @ViewById(resName = "admin_operation")
    protected LinearLayout operationView;

    @ViewById(resName = "self_tool_block")
    protected LinearLayout selfToolBlock;

    @ViewById(resName = "tool_block")
    protected LinearLayout toolBlock;

    @ViewById(resName = "status_description")
    protected TextView statusDescription;

    @ViewById(resName = "buddy_status")
    protected TextView buddyStatus;

    /**
     * When non-empty this argument overrides the name that infoViewEbo resolves; see
     * getUserDisplayName.
     */
    @FragmentArg
    protected String nickName;

    @FragmentArg
    protected String domainName;

    /**
     * A non-null value makes AddBuddyTask send the by-link request instead of the plain add
     * request.
     */
    @FragmentArg
    protected String inviteLink;

    @FragmentArg
    protected String photoUrl;

    /**
     * Replaced in onCreate by the current domain id when it arrives null or empty, so everything
     * after onCreate reads the resolved value.
     */
    @FragmentArg
    protected String did;

    @FragmentArg
    protected String tid;

    @FragmentArg
    protected String uid;

    @FragmentArg
    protected String outsideDid;

    @FragmentArg
    protected boolean fromQR;

    /**
     * True hides the alias edit icon, the settings icon and the favorite box regardless of buddy
     * state.
     */
    @FragmentArg
    protected boolean fromAddMember;

    /**
     * Passed to InfoViewEboCreator.create to choose which kind of InfoViewEbo backs this dialog.
     */
    @FragmentArg
    protected InfoViewEboCreator.Type viewType;

    @ViewById(resName = "user_photo")
    protected RoundedImageView userPhoto;

    @ViewById(resName = "photo_background")
    protected ImageView photoBackground;

    @ViewById(resName = "user_teamname_view")
    protected TextView userTeamNameView;

    @ViewById(resName = "favorite")
    protected CheckBox favorite;

    @ViewById(resName = "setting")
    protected ImageView setting;

    @ViewById(resName = "btn_remove")
    protected TextView remove;

    @ViewById(resName = "btn_audio_call")
    protected View audio;

    @ViewById(resName = "tv_moment_description")
    protected View momentDescription;

    @ViewById(resName = "iv_float_moment")
    protected View moment;

    @ViewById(resName = "edit_alias")
    protected ImageView editAlias;

    /**
     * Consumes every touch (see initDialog) and is made visible only at the end of bindDataToUI.
     */
    @ViewById(resName = "dialog_content_main")
    protected RelativeLayout mainContent;

    @ViewById(resName = "uppper_half_content")
    protected FrameLayout upperHalfContent;

    /**
     * A click on this region closes the dialog.
     */
    @ViewById(resName = "rigion_outside")
    protected FrameLayout rigionOutside;

    @App
    protected CoreApplication app;

    @Bean
    protected BDD750MRscProxy bdd750MRscProxy;

    @Bean
    protected BuddyDao buddyDao;

    @Bean
    protected SkyMobileSetting skyMobileSetting;

    @Bean
    protected MemberDao memberDao;

    @Bean
    protected DomainDao domainDao;

    @Bean
    protected GroupDao groupDao;

    @Bean
    protected UserExtDao userExtDao;

    @Bean
    protected DisplayUtil mDisplayUtil;

    @Bean
    protected PhotoUrlManager photoUrlManager;

    @Bean
    protected DisplayNameRetriever displayNameRetriever;

    @Bean
    protected BuddyAccountManager bam;

    /**
     * Built in onCreate, before the views are bound, and read by nearly every handler and task
     * below. All of them assume it is non-null.
     */
    protected InfoViewEbo infoViewEbo;

    /**
     * Request state returned by AddMemberTask for this uid; AddMemberCancelTask clears it back to
     * null.
     */
    protected MemberReqStateFsm memberReqStateFsm;

    /**
     * Request state returned by AddMemberInDomainTask for this uid; AddMemberInDomainCancelTask
     * clears it back to null.
     */
    protected DomainReqStateFsm domainReqStateFsm;

    /**
     * Whether currentDid is the user's own shelf domain, computed once in onCreate.
     */
    protected boolean isMyShelf;

    private UserInfoViewContract.Presenter presenter;

    @Click(resName = "rigion_outside")
    protected void onOutsideRigionClicked() {
        dismiss();
    }

    @Click(resName = "close_button")
    protected void onCloseButtonClosed() {
        dismiss();
    }

    /**
     * Wraps the large-size photo URL in a T3File that has only its large URL set, which is all the
     * preview needs.
     */
    @Click(resName = "user_photo")
    protected void onPhotoClicked() {
        String largeUrl = getPhotoUrl(ImageSizeEnum.Large);
        T3File photo = new T3File();
        photo.setLargeUrl(largeUrl);
        ImagePreviewUtils.openImagePreview(photo, context, false);
    }

    /**
     * Acts only for buddies found in the local cache. The alias screen gets the buddy's alias and,
     * as the fallback name, the user's name for this domain from UserExt. That name stays an empty
     * string when no UserExt row exists for uid and did.
     */
    @Click(resName = "name_block")
    protected void onEditAliasClicked() {
        if (infoViewEbo.isBuddy()) {
            Buddy buddy = infoViewEbo.queryBuddyFromCache();
            if (buddy != null) {
                String userDispName = "";
                UserExt userExt = userExtDao.queryByUidDid(uid, did);
                if (userExt != null) {
                    userDispName = userExtDao.getUserExtNameByDomainTeamNameFlag(userExt, did);
                }
                BDD715M2BuddyAliasSettingFragment.start(context, buddy.getDid(), buddy.getBuddyAlias(), userDispName,
                        Integer.valueOf(buddy.getBuddyOid()), Integer.valueOf(buddy.getBuddyUserOid()));
            }
        }
    }

    /**
     * Fetches the buddy from the server first. FindBuddySettingTask then opens the settings screen
     * with the did and uid of the returned record rather than the local arguments.
     */
    @Click(resName = "setting")
    protected void onSettingClick() {
        BuddyGetMyBuddyArgData arg = new BuddyGetMyBuddyArgData();
        arg.buddyUid = infoViewEbo.getUid();
        FindBuddySettingTask task = new FindBuddySettingTask(context);
        task.execute(arg);
        manageAsyncTask(task);
    }

    /**
     * Packs group name, display name, tiny photo URL and user oid into the data the role list
     * screen needs for this uid in group tid.
     */
    @Click(resName = "btn_edit_role")
    protected void onEditRoleClicked() {
        String groupName = getGroupName();
        String userDisName = getUserDisplayName();
        String photoUri = getPhotoUrl(ImageSizeEnum.Tiny);
        UserData userData = new UserData(uid, infoViewEbo.getUserOid(), userDisName, new UserPhotoUrlSource(photoUri));
        UserRoleListData userRoleListData = new UserRoleListData(did, tid, groupName, userData);
        Starter.startBDD725M7UserRoleListFragment(context, userRoleListData);
    }

    /**
     * The task receives the state after the flip. For example, a box that was unselected becomes
     * selected and the request is sent with starred true.
     */
    @CheckedChange(resName = "favorite")
    protected void onStarCheckChanged() {
        // the star state is toggled right away, before the request finishes
        favorite.setSelected(!favorite.isSelected());
        StarredBuddyTask task = new StarredBuddyTask(context, favorite.isSelected(), did);
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * For a group view the conversation is the group tid. Otherwise it is the tid of the cached
     * buddy row for uid and did, so that row must exist. The call starts only if checkBeforeStart
     * passes for that tid in currentDid.
     */
    @Click(resName = "btn_audio_call")
    protected void onAudioCallClick() {
        String tid;
        if (infoViewEbo.isBuddyGroup()) {
            tid = infoViewEbo.getTid();
        } else {
            tid = buddyDao.queryByUid(infoViewEbo.getUid(), infoViewEbo.getDid()).tid;
        }
        if (BuddyCallStarter.checkBeforeStart(context, tid, currentDid)) {
            String s = tid;
            // Once the call starter reports back, the chat for the same tid opens and this dialog
            // closes.
            BuddyCallStarter.startBuddyCall(context, tid, result -> {
                Starter713.startP2PChat(context, s);
                dismiss();
            });
        }
    }

    @Click(resName = "btn_chat")
    protected void onChatClick() {
        // Same tid choice as the audio call: the group tid for group views, otherwise the cached
        // buddy's tid, which must exist.
        String s = infoViewEbo.isBuddyGroup() ? infoViewEbo.getTid() : buddyDao.queryByUid(infoViewEbo.getUid(), infoViewEbo.getDid()).tid;
        String conversationTid = s;
        Starter713.startP2PChat(context, conversationTid);
        dismiss();
    }

    @Click(resName = "btn_wall")
    protected void onWallClciked() {
        // Uses the same tid choice as onChatClick, but opens the BDD713M1 screen for that
        // conversation instead of the chat.
        String s = infoViewEbo.isBuddyGroup() ? infoViewEbo.getTid() : buddyDao.queryByUid(infoViewEbo.getUid(), infoViewEbo.getDid()).tid;
        String conversationTid = s;
        Starter713.startBDD713M1(context, conversationTid);
        dismiss();
    }

    @Click(resName = {"tv_moment_description", "iv_float_moment"})
    protected void onMomentClicked() {
        // Does nothing, and keeps the dialog open, unless the buddy is cached and has a non-empty
        // account tid to view moments under.
        DispBuddyData buddyEbo = infoViewEbo.queryBuddyFromCache();
        if (buddyEbo != null && !TextUtils.isEmpty(buddyEbo.getAccountTid())) {
            MomentStarter.viewBuddyMoment(context, buddyEbo.getBuddyUserUid(), buddyEbo.getAccountTid(), buddyEbo.getDid(), false);
            dismiss();
        }
    }

    @Click(resName = "btn_my_self")
    protected void onMySelfClicked() {
        startMySelf();
        dismiss();
    }

    /**
     * The local did shadows the field; it is the shelf domain from settings. It becomes the
     * current domain before the global home starts. When no shelf domain is stored, nothing
     * happens, but onMySelfClicked still dismisses.
     */
    private void startMySelf() {
        String did = skyMobileSetting.getMyShelfDid();
        if (!TextUtils.isEmpty(did)) {
            skyMobileSetting.setCurrentDomainId(did);
            SkyMobileConstant.startGlobalHome(getContext());
        }
    }

    @Click(resName = "btn_my_moment")
    protected void onMyMomentClicked() {
        startMyMoment();
        dismiss();
    }

    /**
     * Opens the viewer's own moments under the account group tid of the domain for did. A missing
     * domain or an empty tid does nothing; a database error is only logged.
     */
    private void startMyMoment() {
        try {
            Domain domain = domainDao.queryOneForCurrentDomain(did);
            if (domain != null) {
                String tid = domain.accountGroupTid;
                if (!TextUtils.isEmpty(tid)) {
                    MomentStarter.viewBuddyMoment(getActivity(), infoViewEbo.getUid(), tid, did, true);
                }
            }
        } catch (SQLException e) {
            logger.error("Error when get domain : " + e.getMessage());
        }
    }

    /**
     * Order matters here. currentDid is read before did is defaulted, and initViewEbo must come
     * after the default because it builds from did. The receiver registered here is unregistered
     * in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        currentDid = skyMobileSetting.getCurrentDomainId();
        isMyShelf = skyMobileSetting.isMyShelf(currentDid);
        if (StringUtils.isNullOrEmpty(did)) {
            did = skyMobileSetting.getCurrentDomainId();
        }

        initViewEbo();

        CacheUpdatedActionHelper.registerReceiver(context, cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserProfile",
                "ACTION_updateBuddy",
                "CACHE_ITEM_SOCIAL_REQ_LIST_UPDATE"
        );
    }

    /**
     * Overridable so a subclass can build infoViewEbo another way. It uses the final did, tid and
     * uid.
     */
    protected void initViewEbo() {
        infoViewEbo = InfoViewEboCreator.create(viewType, did, tid, uid);
    }

    /**
     * Re-reads the name and team name each time the dialog resumes, for example after returning
     * from the alias screen started in onEditAliasClicked.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateNameField();
    }

    /**
     * Runs once the layout's views are bound, so infoViewEbo from onCreate is already in place for
     * the first bindDataToUI.
     */
    @AfterViews
    protected void afterViews() {
        initDialog();
        bindDataToUI();
    }

    /**
     * The lambda returns true for every touch on the main content, so those touches are consumed
     * there and go no further.
     */
    private void initDialog() {
        initRemoveBtn();
        UiUtils.initBlurDialog(getDialog(), getActivity());
        mainContent.setOnTouchListener((View v, MotionEvent event) -> true);
    }

    /**
     * The label argument is the domain naming for WdRoot and OdRoot tenant types and the generic
     * group caption for any other type. It stays empty when groupDao finds no group data of mine
     * for did and tid.
     */
    private void initRemoveBtn() {
        String argu = "";
        DispGroupData groupData = groupDao.queryMyDispGroupData(did, tid);
        if (groupData != null) {
            if (TenantTypeEnum.WdRoot.equals(groupData.getTenantType()) ||
                TenantTypeEnum.OdRoot.equals(groupData.getTenantType())) {
                argu = skyMobileSetting.getDomainNamingByAppType();
            } else {
                argu = getString(R.string.bdd_system_common_txt_groupCap);
            }
        }
        remove.setText(getString(R.string.bdd_854m_1_btn_removeMember, argu));
    }

    /**
     * Runs on the UI thread, reusing the current thread when already on it, and is skipped after
     * the view is destroyed. The main content becomes visible only after every part is filled, so
     * a half-built dialog is never shown.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    protected void bindDataToUI() {
        initInfoTitle();
        initGroupPhoto();
        initUserPhoto();
        updateNameFieldsAndStatusText();
        initStatusDescription();
        initSettingBtn();
        initFavoriteBtn();
        initFunctionBtn();
        mainContent.setVisibility(View.VISIBLE);
    }

    private void initUserPhoto() {
        String url = getPhotoUrl(ImageSizeEnum.Tiny);
        BddImageLoader.displayImage(url, new TinyImageViewAware(userPhoto));
    }

    /**
     * These overloads just forward to the general resource's photo path builders. This one uses
     * the dialog's did.
     */
    public String getUserPhotoUrl(String uid, ImageSizeEnum imageSize) {
        return app.getGeneralRsc().getUserPhotoPath(did, uid, imageSize);
    }

    public String getUserPhotoUrl(String did, String uid, ImageSizeEnum imageSize) {
        return app.getGeneralRsc().getUserPhotoPath(did, uid, imageSize);
    }

    public String getUserPhotoUrl(String did, String uid, String name, ImageSizeEnum imageSize) {
        return app.getGeneralRsc().getUserPhotoPath(did, uid, name,
                imageSize);
    }

    /**
     * The parameters arrive as uid then tid, but getMemberPhotoPath is called with tid first.
     */
    public String getMemberPhotoUrl(String uid, String tid, ImageSizeEnum imageSize) {
        return app.getGeneralRsc().getMemberPhotoPath(tid, uid, imageSize);
    }

    private void updateNameFieldsAndStatusText() {
        updateNameField();
        updateStatusText();
    }

    /**
     * The team name shows in parentheses only when it is non-empty and differs from the display
     * name. For example, display name A with team name B shows "(B)", while team name A hides the
     * view. Every other case falls through to GONE.
     */
    private void updateNameField() {
        String displayNameText = getUserDisplayName();
        displayName.setText(displayNameText);
        UserExt userExt = userExtDao.queryByUidDid(uid, did);
        if (userExt != null && !Strings.isNullOrEmpty(userExt.userTeamName)) {
            String userTeamName = userExt.userTeamName;
            if (!StringUtil.equals(userTeamName, displayNameText)) {
                userTeamNameView.setText("(".concat(userTeamName).concat(")"));
                userTeamNameView.setVisibility(View.VISIBLE);
                return;
            }
        }
        userTeamNameView.setVisibility(View.GONE);
    }

    /**
     * A nickName argument wins; otherwise the name comes from infoViewEbo.
     */
    protected String getUserDisplayName() {
        DisplayName displayName = infoViewEbo.getDisplayName();
        return Strings.isNullOrEmpty(nickName) ?
            displayName.getName() : nickName;
    }

    /**
     * The scrolling movement method lets a long status scroll inside its view. The view is hidden
     * when infoViewEbo has no uid or the status text is empty.
     */
    private void updateStatusText() {
        String status = null;
        buddyStatus.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (infoViewEbo.getUid() != null) {
            status = infoViewEbo.getStatusText();
        }
        if (StringUtil.isEmpty(status)) {
            buddyStatus.setVisibility(View.GONE);
        } else {
            buddyStatus.setVisibility(View.VISIBLE);
            buddyStatus.setText(status);
        }
    }

    /**
     * Each show method below appends one button to functionBlock; none clears earlier buttons, so
     * callers remove them first when needed.
     */
    @Override
    public void showAddBuddyBtn() {
        addCustomButton(true, R.string.bdd_854m_2_btn_addBuddy, RequestType.ACTION_ADD_BUDDY);
    }

    @Override
    public void showBeInvitedBtn() {
        // Appended left to right as not now, block, accept. Only accept uses the positive style.
        addCustomButton(false, R.string.bdd_system_common_btn_notNow, RequestType.ACTION_PENDING_INVITATION_REJECT);
        addCustomButton(false, R.string.bdd_746m_2_btn_block, RequestType.ACTION_PENDING_INVITATION_BLOCK);
        addCustomButton(true, R.string.bdd_746m_2_btn_accept, RequestType.ACTION_PENDING_INVITATION_ACCEPT);
    }

    @Override
    public void showRequestSentBtn() {
        addCustomButton(true, R.string.bdd_system_common_btn_cancelInvite, RequestType.ACTION_CANCEL_REQUEST);
    }

    @Override
    public void showAddMemberBtn() {
        addCustomButton(true, R.string.bdd_746m_5_btn_add, RequestType.ACTION_ADD_MEMBER);
    }

    @Override
    public void showCancelInviteBtn() {
        addCustomButton(true, R.string.bdd_system_common_btn_cancelInvite, RequestType.ACTION_ADD_MEMBER_INVITE_CANCEL);
    }

    @Override
    public void showAddMemberCloseBtn() {
        addCustomButton(true, R.string.bdd_746m_7_btn_close, RequestType.ACTION_ADD_MEMBER_CLOSE);
    }

    public void showAddMemberInDomainBtn() {
        addCustomButton(true, R.string.bdd_746m_5_btn_add, RequestType.ACTION_ADD_MEMBER_IN_DOMAIN);
    }

    public void showCancelDomainInviteBtn() {
        addCustomButton(true, R.string.bdd_system_common_btn_cancelInvite, RequestType.ACTION_ADD_MEMBER_IN_DOMAIN_INVITE_CANCEL);
    }

    public void showSwitchToDomainBuddyChatRoomBtn() {
        addCustomButton(true, R.string.bdd_746m_1_btn_startChat, RequestType.ACTION_SWITCH_TO_CHAT_ROOM_OF_BUDDY_IN_DOMAIN);
    }

    /**
     * Inflates with a null parent, hence the lint suppression, and attaches the layout params
     * afterward. The tag is what the shared listener switches on. Every button after the first
     * gets an 18dp left margin. This relies on getParams returning fresh params each call so the
     * margin does not leak onto later buttons. The orientation is reset on every add.
     */
    @SuppressLint("InflateParams")
    private void addCustomButton(boolean isPositive, int textId, RequestType tagId) {
        Button btn;
        if (isPositive) {
            btn = (Button) LayoutInflater.from(context).inflate(R.layout.acc_custon717m1_funcbtn, null);
        } else {
            btn = (Button) LayoutInflater.from(context).inflate(R.layout.acc_custon717m1_negtive_funcbtn, null);
        }
        btn.setText(textId);
        btn.setTag(tagId);
        btn.setOnClickListener(functionOnClickListener);
        btn.setPadding((int) mDisplayUtil.getPxFromDp(10), 0, (int) mDisplayUtil.getPxFromDp(10), 0);

        CustomButtonConfig config = getCustomButtonConfig();
        LinearLayout.LayoutParams param = config.getParams();
        if (functionBlock.getChildCount() > 0)
            param.leftMargin = (int) mDisplayUtil.getPxFromDp(18);
        functionBlock.addView(btn, param);
        functionBlock.setOrientation(config.getParentOrientation());
    }

    /**
     * Hook for subclasses to change button size and row direction; the default is a horizontal row
     * of 30dp-high buttons.
     */
    protected CustomButtonConfig getCustomButtonConfig() {
        return new NormalCustomButtonConfig();
    }

    /**
     * One listener serves every function button and picks the action from the RequestType tag set
     * in addCustomButton. An unknown tag does nothing.
     */
    private View.OnClickListener functionOnClickListener = v -> {
        RequestType type = (RequestType) v.getTag();
        switch (type) {
            case ACTION_ADD_BUDDY:
                addBuddy();
                break;
            case ACTION_PENDING_INVITATION_ACCEPT:
                acceptInvitation();
                break;
            case ACTION_PENDING_INVITATION_REJECT:
                rejectInvitation();
                break;
            case ACTION_PENDING_INVITATION_BLOCK:
                blockUser();
                break;
            case ACTION_CANCEL_REQUEST:
                cancelRequest();
                break;
            case ACTION_ADD_MEMBER:
                addMember();
                break;
            case ACTION_ADD_MEMBER_CLOSE:
                addMemberClose();
                break;
            case ACTION_ADD_MEMBER_INVITE_CANCEL:
                addMemberCancel();
                break;
            case ACTION_ADD_MEMBER_IN_DOMAIN:
                addMemberInDomain();
                break;
            case ACTION_ADD_MEMBER_IN_DOMAIN_INVITE_CANCEL:
                addMemberInDomainCancel();
                break;
            case ACTION_SWITCH_TO_CHAT_ROOM_OF_BUDDY_IN_DOMAIN:
                switchToDomainBuddyChatRoom();
                break;
            default:
                break;
        }
    };

    protected static enum RequestType {
        ACTION_ADD_BUDDY,
        ACTION_CANCEL_REQUEST,
        ACTION_PENDING_INVITATION_BLOCK,
        ACTION_PENDING_INVITATION_REJECT,
        ACTION_PENDING_INVITATION_ACCEPT,
        ACTION_ADD_MEMBER,
        ACTION_ADD_MEMBER_INVITE_CANCEL,
        ACTION_ADD_MEMBER_CLOSE,
        ACTION_ADD_MEMBER_IN_DOMAIN,
        ACTION_ADD_MEMBER_IN_DOMAIN_INVITE_CANCEL,
        ACTION_SWITCH_TO_CHAT_ROOM_OF_BUDDY_IN_DOMAIN,
    }

    private class NormalCustomButtonConfig implements CustomButtonConfig {
        @Override
        public LinearLayout.LayoutParams getParams() {
            // A new params object on each call keeps the margin change in addCustomButton local to
            // one button.
            return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) mDisplayUtil.getPxFromDp(30));
        }

        @Override
        public int getParentOrientation() {
            return LinearLayout.HORIZONTAL;
        }
    }

    protected interface CustomButtonConfig {

        LinearLayout.LayoutParams getParams();

        int getParentOrientation();
    }

    private void addMemberCancel() {
        AddMemberCancelTask task = new AddMemberCancelTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * Withdraws the pending group invite for uid in tid. On completion it puts the UI back into
     * the add state directly: it clears the buttons and the status line, forgets
     * memberReqStateFsm, redraws the title and shows the add button. It shows no success toast,
     * unlike refreshUI.
     */
    @SuppressLint("StaticFieldLeak")
    private class AddMemberCancelTask extends AccAsyncTask<Void, Void, Void> {

        AddMemberCancelTask(Activity context) {
            super(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            BuddyCodeReqCancelGroupInviteArgData data = new BuddyCodeReqCancelGroupInviteArgData();
            data.tid = infoViewEbo.getTid();
            data.uid = infoViewEbo.getUid();
            try {
                app.getObjectMap(BDD731MRsc.class).cancelGroupInviteSync(data, null);
            } catch (RestException e) {
                // Exception handling is left to the base task's cancelOnException.
                cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            functionBlock.removeAllViews();
            statusDescription.setVisibility(View.GONE);
            memberReqStateFsm = null;
            initInfoTitle();
            showAddMemberBtn();
        }
    }

    private void addMemberClose() {
        dismiss();
    }

    private void addMember() {
        AddMemberTask task = new AddMemberTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * Invites this single user into group tid. The reply maps uid to request state, and only this
     * user's entry is kept.
     */
    @SuppressLint("StaticFieldLeak")
    private class AddMemberTask extends AccAsyncTask<Void, Void, Map<String, MemberReqStateFsm>> {

        AddMemberTask(Activity context) {
            super(context);
        }

        @Override
        protected Map<String, MemberReqStateFsm> doInBackground(Void... voids) {
            UserInviteMultipleUsersArgData data = new UserInviteMultipleUsersArgData();
            data.tid = infoViewEbo.getTid();
            data.inviteeUids = Collections.singletonList(infoViewEbo.getUid());
            // The request is scoped by the group tid through Ids.
            Ids ids = new Ids().tid(data.tid);

            try {
                RestResult<Map<String, MemberReqStateFsm>> result = app.getObjectMap(BDD732MRsc.class).inviteMultipleUsersSync(data,
                        ids);
                if (result != null) {
                    return result.getEntity();
                }
            } catch (RestException e) {
                cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, MemberReqStateFsm> map) {
            super.onPostExecute(map);
            // A null map leaves memberReqStateFsm unchanged, yet refreshUI still runs and shows
            // the success toast.
            if (map != null) {
                memberReqStateFsm = map.get(infoViewEbo.getUid());
            }
            refreshUI();
        }

        /**
         * A cancelled invite closes the whole dialog rather than leaving stale buttons.
         */
        @Override
        protected void onCancelled(Exception ex) {
            super.onCancelled(ex);
            BaseUserInfoDialog.this.dismiss();
        }
    }

    private void addMemberInDomain() {
        AddMemberInDomainTask task = new AddMemberInDomainTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    private void addMemberInDomainCancel() {
        AddMemberInDomainCancelTask task = new AddMemberInDomainCancelTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * Withdraws the domain invite for uid. The request is scoped by getCurrentDid(), not by the
     * dialog's did. The UI is reset to the add-in-domain state the same way AddMemberCancelTask
     * resets the group case.
     */
    @SuppressLint("StaticFieldLeak")
    private class AddMemberInDomainCancelTask extends AccAsyncTask<Void, Void, Void> {

        AddMemberInDomainCancelTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(Void... params) {
            DomainReqCancelInviteArgData data = new DomainReqCancelInviteArgData();
            data.uid = infoViewEbo.getUid();
            try {
                Ids ids = new Ids().did(getCurrentDid());
                app.getObjectMap(BDD730MRsc.class).cancelInviteSync(data, ids);
            } catch (RestException e) {
                cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            functionBlock.removeAllViews();
            statusDescription.setVisibility(View.GONE);
            domainReqStateFsm = null;
            initInfoTitle();
            showAddMemberInDomainBtn();
        }
    }

    /**
     * Invites this user into domain did and keeps the returned request state for this uid.
     */
    @SuppressLint("StaticFieldLeak")
    private class AddMemberInDomainTask extends AccAsyncTask<Void, Void, Map<String, DomainReqStateFsm>> {

        AddMemberInDomainTask(Context context) {
            super(context);
        }

        @Override
        protected Map<String, DomainReqStateFsm> doInBackground(Void... params) {
            DomainReqInviteUsersArgData argData = new DomainReqInviteUsersArgData();
            argData.inviteeUids = new ArrayList<>();
            argData.inviteeUids.add(infoViewEbo.getUid());
            Ids ids = new Ids();
            ids.did(BaseUserInfoDialog.this.did);
            try {
                return app.getObjectMap(BDD730MRsc.class).inviteUsersSync(argData, ids).getEntity();
            } catch (RestException e) {
                // For error code 11878 the task shows client message 154 with the user's display
                // name and returns null without cancelling. The dialog therefore stays open and,
                // since onPostExecute skips a null map, unchanged. Other errors go to
                // cancelOnException, which leads to dismissal through onCancelled.
                if (e.getErrorCode() == 11878) {
                    getErrorMessageUtil().showMessageByClientErrorCode(getContext(),
                            154,
                            new String[]{displayNameRetriever.obtainDisplayName(BaseUserInfoDialog.this.tid,
                                    BaseUserInfoDialog.this.uid, null)});
                } else {
                    cancelOnException(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, DomainReqStateFsm> map) {
            super.onPostExecute(map);
            if (map != null) {
                domainReqStateFsm = map.get(infoViewEbo.getUid());
                refreshUI();
            }
        }

        @Override
        protected void onCancelled(Exception ex) {
            super.onCancelled(ex);
            BaseUserInfoDialog.this.dismiss();
        }
    }

    /**
     * Prefers the tid on infoViewEbo and falls back to the cached buddy's tid for uid and did.
     * Nothing happens when neither yields a tid. The dialog is not dismissed here.
     */
    private void switchToDomainBuddyChatRoom() {
        String tid = null;
        if(StringUtil.isEmpty(infoViewEbo.getTid())) {
            Buddy buddy = buddyDao.queryByUid(infoViewEbo.getUid(), infoViewEbo.getDid());
            if (buddy != null) {
                tid = buddy.getTid();
            }
        } else {
            tid = infoViewEbo.getTid();
        }

        if (!StringUtil.isEmpty(tid)) {
            Starter713.startSwitchDomainAndChat(getActivity(), tid, infoViewEbo.getDid());
        }
    }

    private void addBuddy() {
        AddBuddyTask task = new AddBuddyTask(context);
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * The link path sends an empty Ids, while the plain path scopes the request by the ebo's did.
     * Both return null after handing a RestException to cancelOnException.
     */
    @SuppressLint("StaticFieldLeak")
    private class AddBuddyTask extends LongTermAsyncTask<Void, Void, BuddyReqEbo> {

        AddBuddyTask(Context context) {
            super(context);
        }

        @Override
        protected BuddyReqEbo doInBackground(Void... params) {
            return inviteLink != null ? addBuddyByLink() : addBuddy();
        }

        @Nullable
        private BuddyReqEbo addBuddy() {
            BuddyReqEbo entity = null;
            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                BuddyReqAddArgData arg = new BuddyReqAddArgData();
                arg.buddyUid = infoViewEbo.getUid();
                entity = bdd750MRscProxy.add(arg, ids).getEntity();
            } catch (RestException e) {
                cancelOnException(e);
            }
            return entity;
        }

        @Nullable
        private BuddyReqEbo addBuddyByLink() {
            BuddyReqEbo entity = null;
            try {
                Ids ids = new Ids();
                BuddyReqAddBuddyByLinkArgData data = new BuddyReqAddBuddyByLinkArgData();
                data.buddyUid = infoViewEbo.getUid();
                data.inviteLink = inviteLink;
                entity = bdd750MRscProxy.addBuddyByLink(data, ids).getEntity();
            } catch (RestException e) {
                cancelOnException(e);
            }
            return entity;
        }

        /**
         * handleError gets the first chance at the error; only errors it leaves unhandled reach
         * the base cancel handling.
         */
        @Override
        protected void onCancelled(Exception ex) {
            if (!BaseUserInfoDialog.this.handleError(ex)) {
                super.onCancelled(ex);
            }
        }

        @Override
        protected void onPostExecute(BuddyReqEbo buddyReqEbo) {
            super.onPostExecute(buddyReqEbo);
            // Skips the redraw when the fragment is no longer attached to an activity.
            if (BaseUserInfoDialog.this.getActivity() != null) {
                refreshUI();
            }
        }
    }

    /**
     * The task's single argument is the pending request code.
     */
    private void acceptInvitation() {
        BeBuddiesTask task = new BeBuddiesTask(context);
        task.execute(infoViewEbo.getReqCode());
        manageAsyncTask(task);
    }

    /**
     * Accepts the buddy request by its code. On success it redraws and broadcasts a buddy update,
     * but keeps the dialog open so the new buddy state shows.
     */
    @SuppressLint("StaticFieldLeak")
    private class BeBuddiesTask extends AccAsyncTask<String, Void, RestResult<BuddyEbo>> {

        BeBuddiesTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<BuddyEbo> doInBackground(String... args) {
            BuddyReqAcceptByReqCodeArgData data = new BuddyReqAcceptByReqCodeArgData();
            data.reqCode = args[0];
            RestResult<BuddyEbo> result = null;
            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                result = bdd750MRscProxy.acceptByReqCode(data, infoViewEbo.getDid(), ids);
            } catch (RestException e) {
                cancelOnException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<BuddyEbo> buddyEboRestResult) {
            super.onPostExecute(buddyEboRestResult);
            if (buddyEboRestResult != null) {
                refreshUI();
                broadcastBuddyUpdated();
            }
        }
    }

    /**
     * Asks for confirmation first. The left button only closes the prompt; the right one starts
     * the reject task with request code and uid as args[0] and args[1], then closes the prompt.
     */
    private void rejectInvitation() {
        DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.bdd_746m_2_ppContent_notNow));
        dialogHelper.setButtonText(getString(R.string.bdd_system_common_btn_no), getString(R.string.bdd_system_common_btn_yes));
        dialogHelper.setButtonListeners(v -> dialogHelper.dismiss(), v -> {
            RejectInvitationTask task = new RejectInvitationTask(context);
            task.execute(infoViewEbo.getReqCode(), infoViewEbo.getUid());
            manageAsyncTask(task);
            dialogHelper.dismiss();
        });
        dialogHelper.show();
    }

    /**
     * Rejects the request by code for that uid. Only a non-null result broadcasts the update and
     * closes the info dialog.
     */
    @SuppressLint("StaticFieldLeak")
    private class RejectInvitationTask extends AccAsyncTask<String, Void, RestResult<Void>> {

        RejectInvitationTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(String... args) {
            BuddyReqRejectByReqCodeArgData data = new BuddyReqRejectByReqCodeArgData();
            data.reqCode = args[0];
            String uid = args[1];
            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                return (RestResult) bdd750MRscProxy.rejectByReqCode(data, uid, infoViewEbo.getDid(), ids);
            } catch (RestException e) {
                cancelOnException(e);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<Void> voidRestResult) {
            super.onPostExecute(voidRestResult);
            if (voidRestResult != null) {
                broadcastBuddyUpdated();
                BaseUserInfoDialog.this.dismiss();
            }
        }
    }

    /**
     * The confirmation text includes the user's display name for did. The left button only closes
     * the prompt; the right one starts BlockTask with the uid and then closes the prompt.
     */
    private void blockUser() {
        DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.bdd_746m_2_ppContent_block, displayNameRetriever.obtainUserDisplayName(infoViewEbo.getUid(), did, null)));
        dialogHelper.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_attach));
        dialogHelper.setButtonListeners(v -> dialogHelper.dismiss(), v -> {
            BlockTask task = new BlockTask(context);
            task.execute(infoViewEbo.getUid());
            manageAsyncTask(task);
            dialogHelper.dismiss();
        });
        dialogHelper.show();
    }

    @SuppressLint("StaticFieldLeak")
    private class BlockTask extends AccAsyncTask<String, Void, RestResult<Void>> {

        BlockTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(String... args) {
            BuddyBlockListBlockUserArgData data = new BuddyBlockListBlockUserArgData();
            data.buddyUid = args[0];
            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                return (RestResult) bdd750MRscProxy.block(data, infoViewEbo.getDid(), ids);
            } catch (RestException e) {
                // A RestException is handed to SkyServiceUtil instead of cancelOnException. The
                // task then returns null, which onPostExecute treats as nothing to do.
                SkyServiceUtil.handleException(BaseUserInfoDialog.this.getActivity(), e);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<Void> voidRestResult) {
            super.onPostExecute(voidRestResult);
            if (voidRestResult != null) {
                broadcastBuddyUpdated();
                BaseUserInfoDialog.this.dismiss();
            }
        }
    }

    /**
     * Same prompt as blockUser, but confirming hands the work to the presenter instead of starting
     * a task here.
     */
    @Override
    public void showBlockConfirmDialog() {
        DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.bdd_746m_2_ppContent_block, displayNameRetriever.obtainUserDisplayName(infoViewEbo.getUid(), did, null)));
        dialogHelper.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_attach));
        dialogHelper.setButtonListeners(v -> dialogHelper.dismiss(), v -> {
            presenter.blockUser();
        });
        dialogHelper.show();
    }

    /**
     * Same prompt as rejectInvitation, but confirming hands the work to the presenter.
     */
    @Override
    public void showRejectInvitationConfirmDialog() {
        DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.bdd_746m_2_ppContent_notNow));
        dialogHelper.setButtonText(getString(R.string.bdd_system_common_btn_no), getString(R.string.bdd_system_common_btn_yes));
        dialogHelper.setButtonListeners(v -> dialogHelper.dismiss(), v -> {
            presenter.rejectInvitation();
        });
        dialogHelper.show();
    }

    /**
     * Runs without a progress indicator because the box has already flipped. It updates the server
     * first and the local buddy cache only after that call returns. The server request uses the
     * did resolved by Utils.queryPreciselyDid, while the cache update uses the did passed in.
     */
    @SuppressLint("StaticFieldLeak")
    private class StarredBuddyTask extends LongTermAsyncTask<Void, Void, Void> {
        private boolean isChecked;
        /**
         * Holds the did argument, not the dialog's currentDid that it shadows.
         */
        String currentDid;

        StarredBuddyTask(Context context, boolean isChecked, String did) {
            super(context);
            this.isChecked = isChecked;
            setShowProgress(false);
            currentDid = did;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                BuddySetStarredArgData arg = new BuddySetStarredArgData();
                arg.buddyUid = infoViewEbo.getUid();
                arg.starred = isChecked;
                // Sends the state captured at construction, not the box's state when the task
                // runs.
                Ids ids = new Ids().did(Utils.queryPreciselyDid(infoViewEbo.getDid(), BaseUserInfoDialog.this.getActivity()));
                app.getObjectMap(BDD709MRsc.class).setStarredSync(arg, ids);
                buddyDao.starBuddy(infoViewEbo.getUid(), isChecked, currentDid);
            } catch (RestException e) {
                logger.error(e.getMessage(), e);
                cancelOnException(e);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            MessageUtil.showToastWithoutMixpanel(getContext(), R.string.bdd_system_common_msg_successful);
        }
    }

    /**
     * Any exception, not only REST ones, goes to cancelOnException, so the settings screen opens
     * only for a non-null record.
     */
    @SuppressLint("StaticFieldLeak")
    private class FindBuddySettingTask extends AccAsyncTask<BuddyGetMyBuddyArgData, Void, DispBuddyData> {
        FindBuddySettingTask(Context context) {
            super(context);
        }

        @Override
        protected DispBuddyData doInBackground(BuddyGetMyBuddyArgData... params) {
            DispBuddyData ebo = null;
            try {
                Ids ids = new Ids().did(Utils.queryPreciselyDid(infoViewEbo.getDid(), BaseUserInfoDialog.this.getActivity()));
                ebo = DispBuddyDataCreator.create(app.getObjectMap(BDD750MRsc.class).getMyBuddySync(params[0], ids).getEntity());
            } catch (Exception e) {
                cancelOnException(e);
            }
            return ebo;
        }

        @Override
        protected void onPostExecute(DispBuddyData ebo) {
            super.onPostExecute(ebo);
            if (ebo != null) {
                Starter.startBDDCustom709M1BuddySettingsFragment(BaseUserInfoDialog.this.context, ebo.getDid(), ebo.getBuddyUserUid());
            }
        }
    }

    /**
     * Passes request code and uid as args[0] and args[1].
     */
    private void cancelRequest() {
        CancelBeBuddiesTask task = new CancelBeBuddiesTask(context);
        task.execute(infoViewEbo.getReqCode(), infoViewEbo.getUid());
        manageAsyncTask(task);
    }

    /**
     * doInBackground always returns null. onPostExecute ignores the result and, whenever it runs,
     * broadcasts and closes the dialog.
     */
    @SuppressLint("StaticFieldLeak")
    private class CancelBeBuddiesTask extends AccAsyncTask<String, Void, RestResult<Void>> {
        CancelBeBuddiesTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(String... args) {
            BuddyReqCancelByReqCodeArgData data = new BuddyReqCancelByReqCodeArgData();
            data.reqCode = args[0];
            String uid = args[1];
            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                bdd750MRscProxy.cancelByReqCode(data, uid, infoViewEbo.getDid(), ids);
            } catch (RestException e) {
                cancelOnException(e);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            broadcastBuddyUpdated();
            BaseUserInfoDialog.this.dismiss();
        }
    }

    /**
     * Sends ACTION_updateBuddy with this uid and did. This dialog's own receiver listens for that
     * action too, so while still registered it also redraws itself.
     */
    private void broadcastBuddyUpdated() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_uid", infoViewEbo.getUid());
        extras.putString("EXTRA_did", infoViewEbo.getDid());
        CacheUpdatedActionHelper.broadcast(getActivity(), "ACTION_updateBuddy", extras);
    }

    protected abstract void initGroupPhoto();

    /**
     * Shows the success toast, then redraws from infoViewEbo. Unlike bindDataToUI it updates the
     * alias icon but leaves the photos and the status text alone. initFunctionBtn runs last so
     * buttons reflect any request state the task just stored.
     */
    protected void refreshUI() {
        MessageUtil.showToastWithoutMixpanel(getActivity(), R.string.bdd_system_common_msg_successful);
        initInfoTitle();
        updateNameField();
        initEditAliasIcon();
        initFavoriteBtn();
        initSettingBtn();
        initStatusDescription();
        initFunctionBtn();
    }

    protected void initEditAliasIcon() {
        // Hidden in the add-member flow; otherwise shown only for buddies.
        if (fromAddMember) {
            editAlias.setVisibility(View.GONE);
        } else {
            editAlias.setVisibility(infoViewEbo.isBuddy() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the icon's space in the header. It is visible only when not in the
     * add-member flow, the uid is not the signed-in user and infoViewEbo reports a buddy. For
     * example, viewing oneself as a buddy still hides it.
     */
    protected void initSettingBtn() {
        if (fromAddMember) {
            setting.setVisibility(View.INVISIBLE);
        } else {
            setting.setVisibility(bam.getUid().equals(uid)
                ? View.INVISIBLE : infoViewEbo.isBuddy() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Visibility follows the same rule as the settings icon. setSelected does not fire the
     * checked-change listener, so a redraw never sends a starring request.
     */
    protected void initFavoriteBtn() {
        if (fromAddMember) {
            favorite.setVisibility(View.INVISIBLE);
        } else {
            favorite.setVisibility(bam.getUid().equals(uid)
                ? View.INVISIBLE : infoViewEbo.isBuddy() ? View.VISIBLE : View.INVISIBLE);
            favorite.setSelected(infoViewEbo.isFavorite());
        }
    }

    protected abstract void initInfoTitle();

    protected abstract void initStatusDescription();

    protected abstract String getGroupName();

    public abstract String getPhotoUrl(ImageSizeEnum imageSize);

    protected abstract void initFunctionBtn();

    /**
     * Both overloads show the status line before setting its text, from a string resource or a
     * plain string.
     */
    protected void setStatusDescription(int msg) {
        statusDescription.setVisibility(View.VISIBLE);
        statusDescription.setText(msg);
    }

    protected void setStatusDescription(String msg) {
        statusDescription.setVisibility(View.VISIBLE);
        statusDescription.setText(msg);
    }

    /**
     * Swaps the function button row for the tool block and shows the audio call and moment entries
     * inside it.
     */
    @Override
    public void showToolBlock() {
        functionBlock.setVisibility(View.GONE);
        toolBlock.setVisibility(View.VISIBLE);
        //set function btns
        audio.setVisibility(View.VISIBLE);
        momentDescription.setVisibility(View.VISIBLE);
        moment.setVisibility(View.VISIBLE);
    }

    /**
     * False when infoViewEbo or its did is null; otherwise true only when its did equals
     * currentDid.
     */
    protected boolean isCurrentDomain() {
        return infoViewEbo != null && infoViewEbo.getDid() != null && infoViewEbo.getDid().equals(currentDid);
    }

    /**
     * Uses dismissAllowingStateLoss so task callbacks can close the dialog even after state is
     * saved. The listener is told after the dialog is dismissed.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        if (listener != null) {
            listener.onUserInfoDialogDismiss();
        }
    }

    /**
     * Pairs with the registration in onCreate so no broadcast reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(context, cacheUpdatedActionReceiver);
    }

    @Override
    public void initPresenter() {
        presenter.bind(this);
    }

    @Override
    public void removeAllFromFunctionBlocks() {
        functionBlock.removeAllViews();
    }

    @Override
    public void setStatusDescriptionVisiblity(boolean isVisible) {
        // True makes the status line INVISIBLE and false makes it GONE; it is never made visible
        // here.
        statusDescription.setVisibility(isVisible ? View.INVISIBLE : View.GONE);
    }

    /**
     * Only a RestException with error code 11853 is handled. It shows client message 252 with the
     * user's display name and returns true, so the caller skips its default handling. Every other
     * exception returns false.
     */
    @Override
    public boolean handleError(final Exception e) {
        boolean handled = false;
        if (e instanceof RestException) {
            RestException restEx = (RestException)e;
            int errorCode = restEx.getErrorCode();
            switch (errorCode) {
                case 11853:
                    ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(
                        getActivity(),
                        252,
                        new String[]{displayNameRetriever.collectUserDisplayName(infoViewEbo.getUid(), infoViewEbo.getDid()).getName()});
                    handled = true;
                    break;
                default:
                    break;
            }
        }

        return handled;
    }
}
