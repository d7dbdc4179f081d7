/*
 * Abstract list row that shows one comment: the author's avatar, name and time, plus a body that
 * each subclass inflates and binds. The constructor inflates a shared row layout and then the
 * subclass's content layout. It does not assign the view, DAO, helper or setting fields, so they
 * must be set before update runs. update and updateToSearchView store the comment and its context
 * ids, read the current domain id, bind the data and then set the divider lines, the edited marker
 * and the background. The name and avatar each pick a branch from the comment's context and the
 * local user's role, and the tap handlers insert a mention or open a profile.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.TenantUserTypeEnum;
import com.belvalia.bdd.R;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.ui.CommentActivityIntf;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.UserType;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommentItemView extends LinearLayout {

    private static final Logger logger = LoggerFactory.getLogger(CommentItemView.class);

    FrameLayout frameLayoutContent;

    ImageView userPhoto;

    TextView userName;

    TextView updateTime;

    TextView comment;

    View view_top_line;

    View view_bottom_line;

    LinearLayout layout_update_status;

    /**
     * Set only through setScreenWidth; subclasses read it to size their content, so it should be
     * set before update binds the row.
     */
    private int screenWidth;

    CommentViewHelper commentViewHelper;

    GroupDao groupDao;
    MemberDao memberDao;
    UserExtDao userExtDao;

    private CommentData commentData;

    private String tid;

    private String did;

    private String contentItemId;

    /**
     * Overwritten by every isFromBizAdmin call with TenantTypeUtil's answer for contentItemId; it
     * may be null.
     */
    private Boolean isBizGroup;

    /**
     * This flag and the two below are written only by update, so updateToSearchView keeps whatever
     * the last update call left in them.
     */
    private boolean fromReq;

    private boolean forceDisplayByCommentData;

    private boolean fromFeedback;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    SkyMobileSetting skyMobileSetting;

    public CommentItemView(Context context) {
        super(context);
        // The shared row must be inflated first so that fl_content exists as the parent of the
        // content layout. getContentLayoutResourceId runs inside this superclass constructor,
        // before subclass fields are initialised, so it must return a constant.
        this.inflate(context, R.layout.bdd_custom850m_item, this);
        this.inflate(context, getContentLayoutResourceId(), (ViewGroup) this.findViewById(R.id.fl_content));
    }

    /**
     * The flags are stored before bindDataToUI because the name and avatar branches read them
     * during binding.
     */
    public void update(CommentData commentData, String tid, String contentItemId, boolean showBottomLine, boolean isOnLongClick, boolean fromReq, boolean forceDisplayByCommentData, boolean fromFeedback) {
        this.fromReq = fromReq;
        this.forceDisplayByCommentData = forceDisplayByCommentData;
        this.fromFeedback = fromFeedback;
        this.commentData = commentData;
        this.tid = tid;
        this.contentItemId = contentItemId;
        // Read again on every bind, so a domain switch is picked up the next time the row is
        // updated.
        did = skyMobileSetting.getCurrentDomainId();
        bindDataToUI();
        showTopLine(false);
        showBottomLine(showBottomLine);
        showUpdateStatus(this.commentData.modified);
        showOnLongClickedColor(isOnLongClick);
    }

    /**
     * Binds the row for search results: top divider shown, no bottom divider, no edited marker and
     * a plain white background.
     */
    public void updateToSearchView(CommentData commentData, String tid, String contentItemId) {
        this.commentData = commentData;
        this.tid = tid;
        this.contentItemId = contentItemId;
        did = skyMobileSetting.getCurrentDomainId();
        bindDataToUI();
        showTopLine(true);
        showBottomLine(false);
        showUpdateStatus(false);
        showOnLongClickedColor(false);
    }

    private void showOnLongClickedColor(boolean isOnLongClick) {
        if (isOnLongClick) {
            // Background for a row that is being long-pressed; otherwise it is reset to white, so
            // a recycled row never keeps the highlight.
            setBackgroundColor(Color.parseColor("#dadada"));
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    private void showUpdateStatus(Boolean modify) {
        if (modify) {
            layout_update_status.setVisibility(VISIBLE);
        } else {
            layout_update_status.setVisibility(GONE);
        }
    }

    private void showTopLine(boolean show) {
        if (show) {
            view_top_line.setVisibility(VISIBLE);
        } else {
            view_top_line.setVisibility(GONE);
        }
    }

    private void showBottomLine(boolean show) {
        if (show) {
            view_bottom_line.setVisibility(VISIBLE);
        } else {
            view_bottom_line.setVisibility(GONE);
        }
    }

    abstract int getContentLayoutResourceId();

    /**
     * A null comment returns before any view is touched, so the row keeps its previous content.
     * bindCommentInfo runs last and always receives a non-null comment.
     */
    private void bindDataToUI() {
        if (commentData == null) {
            return;
        }

        bindAuthorAvatar();
        bindUserName();
        bindTimestamp();
        bindCommentInfo(commentData);
    }

    protected void bindUserName() {
        // The branch order matters: a biz-group admin or owner gets the group name even when the
        // comment comes from a request.
        if (isFromBizAdmin() == true) {
            userName.setText(displayNameRetriever.obtainGroupName(tid));
        } else if (isFromReqComment()){
            if (iAmAdminOwner()){
                // The local user owns or administers the comment's group. A commenter who is a
                // member gets their member name in tid; anyone else gets their user name in the
                // official domain.
                userName.setText(isMember() ? displayNameRetriever.obtainMemberDisplayName(tid, commentData.userInfo.userOid, "A1115") : displayNameRetriever.obtainUserDisplayName(commentData.userInfo.userOid, SkyMobileSetting_.getInstance_(getContext()).getCurrentOfficialDidByAppType(),"A1200"));
            } else if (amIRequestJoinOrInvitedMember()|| forceDisplayByCommentData){
                userName.setText(displayNameRetriever.obtainUserDisplayName(commentData.userInfo.userOid, did, "A1201"));
            } else {
                // The domain name for the comment's tid is looked up twice. When it is empty, the
                // generic admin label is shown instead.
                userName.setText(StringUtil.isEmpty(displayNameRetriever.obtainDomainName(commentData.tid)) ? getContext().getString(R.string.bdd_system_common_txt_admin) : displayNameRetriever.obtainDomainName(commentData.tid));
            }
         } else if (isBuddy()||isMoment()||isMySelf()) {

            userName.setText(displayNameRetriever.obtainUserDisplayName(commentData.userInfo.userOid, did, "A1202"));
        } else {

            // A null tid falls back to the comment's own tid. An empty member name falls back to
            // the userName carried inside the comment.
            String name = displayNameRetriever.obtainMemberDisplayName(tid == null ? commentData.tid : tid, commentData.userInfo.userOid, "A1074");
            if (StringUtil.isEmpty(name)) {
                userName.setText(commentData.userInfo.userName);
            } else {
                userName.setText(name);
            }

        }

    }

    /**
     * Checks the local user's role in the comment's group, not the commenter's. It is false
     * whenever the group is not in the local cache.
     */
    private boolean iAmAdminOwner() {
        if (groupDao.exists(commentData.tid)) {
            return UserType.identifyOwnerAdmin(groupDao.queryGroup(commentData.tid).getGroupUserType());
        }

        return false;
    }

    /**
     * The URL is resolved before display. Only the biz-admin case passes the official-account
     * loader options; every other case passes null.
     */
    protected void bindAuthorAvatar() {
        CommentData data = commentData;
        boolean isFromBizAdmin = isFromBizAdmin();
        String avatar = queryCommentUserAvatarUrl(isFromBizAdmin);
        if (isFromBizAdmin == true) {
            displayCommentUserAvatar(data, avatar, BDDImageLoaderConstraint.getOptionsForOfficialAccount());
        } else {
            displayCommentUserAvatar(data, avatar, null);
        }
    }

    private void bindTimestamp() {
        if (commentData.createTime == null) {
            return;
        }
        updateTime.setText(createFormattedCommentUpdateTime());
    }

    /**
     * Falls back to the current domain when did is null; the same lookup is repeated inline in
     * onLongClickUserPhoto.
     */
    private UserExt queryUserExt() {
        UserExt userExt;

        if (did == null) {
            userExt = userExtDao.queryByUserOid(skyMobileSetting.getCurrentDomainId(), commentData.userInfo.userOid);
        } else {
            userExt = userExtDao.queryByUserOid(did, commentData.userInfo.userOid);
        }
        return userExt;
    }

    protected void setCommentName(final String name) {
        userName.setText(name);
    }

    /**
     * Follows the same branch order as bindUserName, so the avatar and the name come from the same
     * source. It returns null when the comment has no userOid, which makes
     * displayCommentUserAvatar clear the image.
     */
    private String getBuddyAvatarUrl() {
        if (!commentViewHelper.hasUserOid(commentData)) {
            return null;
        }

        final int userOid = commentData.userInfo.userOid;
        if (isBuddy()||isMoment()||isMySelf()) {
            return commentViewHelper.queryUserPhotoPathByUserOid(did, userOid);
        }else if (isFromReqComment()) {
            if (iAmAdminOwner()){
                return isMember() ? commentViewHelper.queryMemberPhotoPath(did, tid, commentData.userInfo.userOid) : new UserOidPhotoSource(commentData.userInfo.userOid, getOfficialDid(), ImageSizeEnum.Tiny).toUri();
            } else if (amIRequestJoinOrInvitedMember()|| forceDisplayByCommentData){
                return commentViewHelper.queryUserPhotoPathByUserOid(getOfficialDid(), userOid);
            } else {
                // When the local user is neither an owner/admin nor the commenter, the request
                // comment shows the group's photo.
                return new GroupPhotoSource(commentData.tid, ImageSizeEnum.Tiny).toUri();
            }


    } else {
        // check userPhoto field is exists.
        if (!StringUtil.isEmpty(commentData.userInfo.userPhoto)) {
            return commentData.userInfo.userPhoto;
        }
        // Feedback comments use the oid-based photo in the official domain. Otherwise the member
        // photo in tid is used, which is null when tid is empty.
        return isFromFeedback() ? new UserOidPhotoSource(userOid, getOfficialDid(), ImageSizeEnum.Tiny).toUri() : commentViewHelper.queryMemberPhotoPath(did, tid, userOid);
    }
}

private String getOfficialDid() {
    return SkyMobileSetting_.getInstance_(getContext()).getCurrentOfficialDidByAppType();
}

private boolean isBuddy() {
    Boolean b = TenantTypeUtil.isBuddy(contentItemId);
    return (b == null) ? false : b.booleanValue();
}

private boolean isFromReqComment() {
    return fromReq;
}

private boolean isFromFeedback() {
    return fromFeedback;
}

/**
 * True when the comment's author oid equals the signed-in account's oid, that is, when the local
 * user wrote it.
 */
private boolean amIRequestJoinOrInvitedMember() {
    return commentData.userInfo.userOid.intValue() == BuddyAccountManager_.getInstance_(getContext()).getUserOid();
}

private Boolean isMoment() {
    Boolean b = TenantTypeUtil.isAccount(contentItemId);
    return (b == null) ? false : b.booleanValue();
}

/**
 * A SQLException is printed and treated as "not a member".
 */
private boolean isMember() {
    try {
        return memberDao.isMember(commentData.tid, commentData.userInfo.userOid);
    } catch (SQLException e) {
        e.printStackTrace();
    }
    return false;
}

/**
 * Depends only on the domain, not on who wrote the comment.
 */
protected Boolean isMySelf() {
    return skyMobileSetting.isMyShelf(did == null ? skyMobileSetting.getCurrentDomainId() : did);
}

private Boolean isBizGroup() {
    Boolean b = TenantTypeUtil.isBizGroup(contentItemId);
    return (b == null) ? false : b.booleanValue();
}

private String createFormattedCommentUpdateTime() {
    return DateUtil.getFormatedTime(getContext(), commentData.createTime, DateUtil.TIME_FORMAT_1);
}

private String queryCommentUserAvatarUrl(boolean isFromBizAdmin) {
    return isFromBizAdmin ? new GroupPhotoSource(tid, ImageSizeEnum.Tiny).toUri() : getBuddyAvatarUrl();
}

/**
 * An avatar looked up for a comment that the row no longer shows is dropped.
 */
protected void displayCommentUserAvatar(CommentData data, String avatar, RequestOptions options) {
    if (data != commentData) {
        return;
    }
    // An empty URL cancels the loader's request and removes the drawable, so a recycled row never
    // shows the previous author's photo.
    if (StringUtil.isNonEmpty(avatar)) {
        BDDImageLoader.loadPhotoWithOptions(userPhoto, avatar, options);
    } else {
        BDDImageLoader.clearDrawable(userPhoto);
        userPhoto.setImageDrawable(null);
    }
}

protected void onClickUserName() {
    // No mention is inserted for biz-group admins, comments without an author oid, biz groups, the
    // self domain or request comments.
    if (isFromBizAdmin() == true || !commentViewHelper.hasUserOid(commentData) || isBizGroup() == true || isMySelf() || fromReq == true) {
        // The system admin user can't be mentioned.

        return; // Do nothing;
    }

    Context context = this.getContext();
    UserExt userExt = queryUserExt();

    // The mention is inserted only when the host is a CommentActivityIntf and the author's UserExt
    // is cached locally; otherwise the tap is ignored.
    if (context != null && userExt != null) {
        if (context instanceof CommentActivityIntf) {
            CommentActivityIntf commentActivityIntf = (CommentActivityIntf) context;
            KeyboardView keyboardView = (KeyboardView) commentActivityIntf.getKeyboardView();
            MentionUtils.setMentionPersonToView(context, keyboardView.getCustomEditText(), tid, displayNameRetriever.obtainUserDisplayName(userExt), userExt.uid);
        }
    }
}

protected void onClickUserPhoto() {
    // The same exclusions as for the name, except the self domain. Excluded cases go to the
    // clickUserPhoto hook with the local user's owner/admin status in the comment's group.
    if (isFromBizAdmin() == true || !commentViewHelper.hasUserOid(commentData) || isBizGroup() == true || fromReq == true) {
        clickUserPhoto(iAmAdminOwner());
    } else {
        Context context = this.getContext();
        UserExt userExt = queryUserExt();

        if (context != null && userExt != null) {
            String did = this.did;
            String tid = this.tid;
            if (isFromFeedback()) {
                //feedback
                did = AppType.isWorkType(context) ? "11111111" : "00000000";
                tid = did;
            }
            if (isFromFeedback()) {
                MemberViewStarter.startFromFeedback(FragmentActivity.class.cast(context), did, tid, userExt.uid);
            } else {
                MemberViewStarter.start(FragmentActivity.class.cast(context), did, tid, userExt.uid, null);
            }
        }
    }
}

/**
 * Hook for subclasses; the base class does nothing.
 */
protected void clickUserPhoto(boolean isAdminOwner) {
}

protected void onLongClickUserPhoto() {
    // Same exclusions as onClickUserName, except that request comments are allowed, so a long
    // press on their photo can still insert a mention.
    if (isFromBizAdmin() == true || !commentViewHelper.hasUserOid(commentData) || isBizGroup() == true || isMySelf()) {
        // The system admin user can't be mentioned.

        return; // Do nothing;
    }

    Context context = this.getContext();
    UserExt userExt = null;

    if (did == null) {
        userExt = userExtDao.queryByUserOid(skyMobileSetting.getCurrentDomainId(), commentData.userInfo.userOid);
    } else {
        userExt = userExtDao.queryByUserOid(did, commentData.userInfo.userOid);
    }

    if (context != null && userExt != null) {
        if (context instanceof CommentActivityIntf) {
            CommentActivityIntf commentActivityIntf = (CommentActivityIntf) context;
            KeyboardView keyboardView = (KeyboardView) commentActivityIntf.getKeyboardView();
            MentionUtils.setMentionPersonToView(context, keyboardView.getCustomEditText(), tid, displayNameRetriever.obtainUserDisplayName(userExt), userExt.uid);
        }
    }
}

/**
 * True only when the content item is a biz group and the commenter's type is Admin or Owner. A
 * null commentData, userInfo, userType or TenantTypeUtil result gives false.
 */
private boolean isFromBizAdmin() {
    if (commentData == null) {
        return false;
    }
    isBizGroup = TenantTypeUtil.isBizGroup(contentItemId);
    TenantUserTypeEnum userType = null;
    if (commentData.userInfo != null) {
        userType = commentData.userInfo.userType;
    }

    return ((isBizGroup == null || userType == null)
            ? false
            : isBizGroup.booleanValue() && (userType == TenantUserTypeEnum.Admin ||
            userType == TenantUserTypeEnum.Owner));
}

public void setScreenWidth(int screenWidth) {
    this.screenWidth = screenWidth;
}

public int getScreenWidth() {
    return screenWidth;
}

protected String getTid() {
    return tid;
}

/**
 * Called last from bindDataToUI with a non-null comment; the subclass fills its own content layout
 * here.
 */
protected abstract void bindCommentInfo(CommentData commentData);
}
