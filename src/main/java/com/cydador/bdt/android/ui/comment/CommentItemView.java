/*
 * Renders one comment as a reusable list row: a shared frame with author avatar, name, time,
 * divider lines and an edited marker, plus a content layout that a subclass chooses and fills in
 * bindCommentInfo. update or updateToSearchView must run first, because they store the comment,
 * tid, contentItemId and current domain id in fields that every binder and click handler reads.
 * The name and avatar come from the same inputs. A biz-group admin or owner author shows the
 * group, a request comment depends on the viewer's role, and other items use user or member
 * records. The avatar lookup runs in the background and is posted back on the UI thread.
 */
package com.cydador.bdt.android.ui.comment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.TenantUserTypeEnum;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.app.UrlPreviewLoaderImpl;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.ui.CommentActivityIntf;
import com.cydador.bdd.android.ui.userInfoView.UserInfoViewStarer;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.UserType;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.google.common.base.Strings;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.TinyImageViewAware;

import java.sql.SQLException;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup
public abstract class CommentItemView extends LinearLayout {
    private static final Logger logger = LoggerFactory.getLogger(CommentItemView.class);

    @ViewById(resName = "view_top_line")
    View view_top_line;

    @ViewById(resName = "view_bottom_line")
    View view_bottom_line;

    @ViewById(resName = "layout_update_status")
    LinearLayout layout_update_status;

    @ViewById(resName = "tv_updateTime")
    TextView updateTime;

    @ViewById(resName = "fl_content")
    FrameLayout frameLayoutContent;

    @ViewById(resName = "tv_userNmae")
    TextView userName;

    @ViewById(resName = "tv_content")
    TextView comment;

    @ViewById(resName = "tv_userPhoto")
    ImageView userPhoto;

    @App
    CoreApplication app;
    @Bean
    DisplayNameRetriever displayNameRetriever;

    @Bean
    MemberDao memberDao;
    @Bean
    UserExtDao userExtDao;
    @Bean
    UrlPreviewLoaderImpl urlPreviewLoader;
    @Bean
    GroupDao groupDao;

    @Bean
    CommentViewHelper commentViewHelper;

    /**
     * The comment currently bound to this row. Each update call replaces it, and
     * displayCommentUserAvatar compares against it by identity to drop stale avatars.
     */
    private CommentData commentData;

    /**
     * Thread or group id supplied by the caller and used for group names, member lookups and
     * mentions. The request-comment branches read commentData.tid instead.
     */
    private String tid;

    private String contentItemId;

    /**
     * Written as a side effect of isFromBizAdmin and read only there. The isBizGroup() method
     * recomputes the flag from contentItemId on each call instead.
     */
    private Boolean isBizGroup;

    private boolean fromReq;

    /**
     * Current domain id, refreshed on every update. When it is still null, the click handlers read
     * the current domain id from settings again.
     */
    private String did;

    /**
     * Stays 0 until setScreenWidth is called. Image rows derive their content bounds from it.
     */
    private int screenWidth;

    public CommentItemView(Context context) {
        super(context);
        // The outer row must be inflated first, because the content layout below is inflated into
        // its fl_content frame.
        inflate(context, R.layout.bdd_custom850m_item, this);
        // This runs inside the base constructor, before any subclass constructor body or field
        // initializer, so implementations must return a constant layout id.
        inflate(context, getContentLayoutResourceId(), (ViewGroup) findViewById(R.id.fl_content));
    }

    /**
     * Rebinds a possibly reused row to a new comment. The fields must be set before bindDataToUI,
     * because every binder reads them. isBottomItem shows the bottom divider, isOnLongClicked
     * applies the highlight background, and fromReq selects the request-comment name and avatar
     * rules.
     */
    public void update(CommentData _data, String _tid, String contentItemId, boolean isBottomItem, boolean isOnLongClicked, boolean fromReq) {
        this.fromReq = fromReq;
        this.commentData = _data;
        this.tid = _tid;
        this.contentItemId = contentItemId;
        this.did = SkyMobileSetting_.getInstance_(getContext()).getCurrentDomainId();
        //bind data to UI
        bindDataToUI();
        //show top line
        showTopLine(Boolean.FALSE);

        //show bottom line if necessary
        showBottomLine(isBottomItem);

        //show update status
        showUpdateStatus(commentData.modified);

        //OnLongClick Background color
        showOnLongClickedColor(isOnLongClicked);
    }

    /**
     * Search-result variant: it shows the top divider and never shows the bottom divider, edited
     * marker or highlight. It leaves fromReq as the last update set it, which is false on a view
     * that was never updated.
     */
    public void updateToSearchView(CommentData _data, String _tid, String contentItemId) {
        this.commentData = _data;
        this.tid = _tid;
        this.contentItemId = contentItemId;
        this.did = SkyMobileSetting_.getInstance_(getContext()).getCurrentDomainId();
        //bind data to UI
        bindDataToUI();
        //show top line
        showTopLine(Boolean.TRUE);

        //show bottom line if necessary
        showBottomLine(false);

        //show update status
        showUpdateStatus(false);

        //OnLongClick Background color
        showOnLongClickedColor(false);
    }

    private void showOnLongClickedColor(boolean isOnLongClicked) {
        if(isOnLongClicked) {
            // Marks the row whose long-press is active. Every other row is reset to white, since
            // rows are reused.
            setBackgroundColor(Color.parseColor("#dadada"));
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    private void showUpdateStatus(Boolean modified) {
        if (modified) {
            layout_update_status.setVisibility(VISIBLE);
        } else {
            layout_update_status.setVisibility(GONE);
        }
    }

    private void showTopLine(boolean isShowTopLine) {
        if (isShowTopLine) {
            view_top_line.setVisibility(VISIBLE);
        } else {
            view_top_line.setVisibility(GONE);
        }
    }

    private void showBottomLine(boolean isBottomItem) {
        //show bottom line if necessary
        if (isBottomItem) {
            view_bottom_line.setVisibility(VISIBLE);
        } else {
            view_bottom_line.setVisibility(GONE);
        }
    }

    private void bindDataToUI() {
        if (commentData != null) {
            bindAuthorAvatar();
            bindUserName();
            bindTimestamp();
            bindCommentInfo(commentData);
        }
    }

    /**
     * Name rule, first match wins. Biz-group admin or owner authors show the group name for tid.
     * For request comments, an admin or owner viewer sees the member name if the author belongs to
     * commentData.tid, otherwise the official-domain user name. The author sees their own user
     * name, and anyone else sees the domain name of commentData.tid or the admin label when that
     * is empty. Buddy, moment or self items show the user name in did, and all other items show
     * the member name, falling back to the name sent with the comment.
     */
    protected void bindUserName() {
        if(isFromBizAdmin()){
            userName.setText(displayNameRetriever.obtainGroupName(tid));
        } else if(isFromReqComment()) {
            if(iAmAdminOwner()) {
                userName.setText(isMember() ? displayNameRetriever.obtainMemberDisplayName(tid, commentData.userInfo.userOid, "A1115") :
                        displayNameRetriever.obtainUserDisplayName(commentData.userInfo.userOid, SkyMobileSetting_.getInstance_(getContext()).getCurrentOfficialDidByAppType(), null));
            } else {
                if(amIRequesetJoinOrInvitedMember()) {
                    userName.setText(displayNameRetriever.obtainUserDisplayName(commentData.userInfo.userOid, did, null));
                } else {
                    userName.setText(Strings.isNullOrEmpty(displayNameRetriever.obtainDomainName(commentData.tid)) ? getContext().getString(R.string.bdd_system_common_txt_admin) : displayNameRetriever.obtainDomainName(commentData.tid));
                }
            }
        } else {
            if (isBuddy() || isMoment() || isMySelf()) {
                userName.setText(displayNameRetriever.obtainUserDisplayName(commentData.userInfo.userOid, did, null));
            } else {
                String name = displayNameRetriever.obtainMemberDisplayName(tid, commentData.userInfo.userOid, "A1074");
                if(TextUtils.isEmpty(name)) {
                    userName.setText(commentData.userInfo.userName);
                } else {
                    userName.setText(name);
                }
            }
        }
    }

    /**
     * True only when the group for commentData.tid is cached locally and its stored user type is
     * owner or admin. A group that is not cached counts as not admin.
     */
    private boolean iAmAdminOwner() {
        if(groupDao.exists(commentData.tid)){
            Group group = groupDao.queryGroup(commentData.tid);
            return UserType.identifyOwnerAdmin(group.getGroupUserType());
        }
        return false;
    }

    /**
     * This runs off the UI thread because the avatar lookups hit DAOs. The result is posted back
     * through the UiThread method displayCommentUserAvatar, with the comment it was looked up for.
     */
    @Background
    protected void bindAuthorAvatar() {
        // The comment is captured before the slow lookups. If update rebinds this row meanwhile,
        // the identity check in displayCommentUserAvatar sees a different object and discards this
        // result.
        CommentData data = commentData;
        boolean fromBizAdmin = isFromBizAdmin();
        DisplayImageOptions userPhotoDispOpt = createDisplayImageOptions(fromBizAdmin);
        String url = queryCommentUserAvatarUrl(fromBizAdmin);
        displayCommentUserAvatar(data, url, userPhotoDispOpt);
    }

    private void bindTimestamp() {
        if (commentData.createTime != null) {
            updateTime.setText(createFormattedCommentUpdateTime());
        }
    }

    @UiThread
    protected void setCommentName(String name) {
        userName.setText(name);
    }

    /**
     * Returns null when the comment has no author oid. Buddy, moment or self items use the user
     * photo in did. For request comments, admin or owner viewers get the member photo or the
     * official-domain user photo, the author gets their own official-domain photo, and others get
     * the tiny group photo of commentData.tid. Other group items prefer the photo URL carried in
     * the comment over the cached member photo.
     */
    private String getBuddyAvatarUrl() {
        if (!commentViewHelper.hasUserOid(commentData)) {
            return null;
        }

        int userOid = commentData.userInfo.userOid;

        if (isBuddy() || isMoment() || isMySelf()) {
            return commentViewHelper.queryUserPhotoPathByUserOid(did, userOid);
        } else {
            if(isFromReqComment()) {
                if(iAmAdminOwner()){
                    if(isMember())
                        return commentViewHelper.queryMemberPhotoPath(did, tid, commentData.userInfo.userOid);
                    else
                        return app.getGeneralRsc().getUserPhotoPath(SkyMobileSetting_.getInstance_(getContext()).getCurrentOfficialDidByAppType(), Long.valueOf(commentData.userInfo.userOid), ImageSizeEnum.Tiny);
                } else if(amIRequesetJoinOrInvitedMember()){
                    return commentViewHelper.queryUserPhotoPathByUserOid(SkyMobileSetting_.getInstance_(getContext()).getCurrentOfficialDidByAppType(), userOid);
                } else {
                    return app.getGeneralRsc().getGroupPhotoPath(commentData.tid, ImageSizeEnum.Tiny);
                }
            } else {
                if (!TextUtils.isEmpty(commentData.userInfo.userPhoto)) {
                    return commentData.userInfo.userPhoto;
                } else {
                    return commentViewHelper.queryMemberPhotoPath(did, tid, userOid);
                }
            }
        }
    }

    private boolean isBuddy() {
        // TenantTypeUtil yields a nullable Boolean here, and null counts as false. isMoment,
        // isMySelf and isBizGroup use the same pattern.
        return TenantTypeUtil.isBuddy(contentItemId) == null ? false : TenantTypeUtil.isBuddy(contentItemId);
    }

    private boolean isFromReqComment() {
        return fromReq;
    }

    private boolean amIRequesetJoinOrInvitedMember(){
        // Compares the comment author's oid with the signed-in account's oid.
        return commentData.userInfo.userOid == BuddyAccountManager_.getInstance_(getContext()).getUserOid();
    }

    private Boolean isMoment() {
        return TenantTypeUtil.isAccount(contentItemId) == null ? false : TenantTypeUtil.isAccount(contentItemId);
    }

    /**
     * A database error is printed and treated as not a member, so callers take the non-member
     * branch.
     */
    private boolean isMember() {
        try {
            return memberDao.isMember(commentData.tid, commentData.userInfo.userOid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    private Boolean isMySelf(){
        return TenantTypeUtil.isSelf(contentItemId) == null ? false : TenantTypeUtil.isSelf(contentItemId);
    }

    private Boolean isBizGroup() {
        return TenantTypeUtil.isBizGroup(contentItemId) == null ? false : TenantTypeUtil.isBizGroup(contentItemId);
    }

    private String createFormattedCommentUpdateTime() {
        return DateUtil.getFormatedTime(getContext(), commentData.createTime, DateUtil.TIME_FORMAT_1);
    }

    private String queryCommentUserAvatarUrl(boolean fromBizAdmin) {
        // Admin or owner comments in a biz group use the tiny group photo for tid. All other
        // comments go through getBuddyAvatarUrl.
        return fromBizAdmin ? app.getGeneralRsc().getGroupPhotoPath(tid, ImageSizeEnum.Tiny) : getBuddyAvatarUrl();
    }

    private DisplayImageOptions createDisplayImageOptions(boolean fromBizAdmin) {
        // The placeholder drawable differs for admin or owner authors and for ordinary authors.
        return ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(fromBizAdmin ? R.drawable.img_bdd731m_default_official_account : R.drawable.img_bdd731m_default_member).build();
    }

    /**
     * An avatar looked up for a comment that the row no longer shows is dropped.
     */
    @UiThread
    protected void displayCommentUserAvatar(CommentData data, String url, DisplayImageOptions options) {
        if (data == commentData) {
            BddImageLoader.displayImage(url, new TinyImageViewAware(userPhoto), options);
        }
    }

    /**
     * Tapping the name inserts a mention of the author into the comment activity's input. It does
     * nothing for admin or owner authors, comments without an author oid, biz-group or self items,
     * request comments, authors with no cached UserExt, or when the context is not a
     * CommentActivityIntf.
     */
    @Click(resName = "tv_userNmae")
    protected void onClickUserName() {
        if (!isFromBizAdmin()) {
            if (commentViewHelper.hasUserOid(commentData)) {
                if (isBizGroup()) return;
                if (isMySelf()) return;
                if (fromReq) return;
                Context context = getContext();
                UserExt userExt;
                // did is normally set by update. If it is still null, the current domain id is
                // read from settings again.
                if (did == null)
                    userExt = userExtDao.queryByUserOid(SkyMobileSetting_.getInstance_(getContext()).getCurrentDomainId(), commentData.userInfo.userOid);
                else
                    userExt = userExtDao.queryByUserOid(did, commentData.userInfo.userOid);
                if (context != null && userExt != null && context instanceof CommentActivityIntf) {
                    //here, make the user name put into keyboard
                    KeyboardView keyboardView = (KeyboardView) (((CommentActivityIntf) context).getKeyboardView());
                    // The mention shows the name that getUserExtNameByDomainTeamNameFlag returns
                    // for did and carries the author's uid.
                    MentionUtils.setMentionPersonToView(context, keyboardView.getCustomEditText(), tid, userExtDao.getUserExtNameByDomainTeamNameFlag(userExt, did), userExt.uid);
                }
            }
        }
    }

    /**
     * Tapping the photo opens the author's user info screen for tid. Unlike a name tap, it works
     * on self items and needs no CommentActivityIntf, but it still skips biz-group items and
     * request comments.
     */
    @Click(resName = "tv_userPhoto")
    protected void onClickUserPhoto() {
        if (!isFromBizAdmin()) {
            if (commentViewHelper.hasUserOid(commentData)) {
                if (isBizGroup()) return;
                if (fromReq) return;
                Context context = getContext();
                UserExt userExt;
                if (did == null)
                    userExt = userExtDao.queryByUserOid(SkyMobileSetting_.getInstance_(getContext()).getCurrentDomainId(), commentData.userInfo.userOid);
                else
                    userExt = userExtDao.queryByUserOid(did, commentData.userInfo.userOid);
                if (context != null && userExt != null) {
                    UserInfoViewStarer.start(context, userExt.uid, tid);
                }
            }
        }
    }

    /**
     * A long press on the photo inserts a mention just as a name tap does, but it is not blocked
     * for self items or request comments.
     */
    @LongClick(resName = "tv_userPhoto")
    protected void onLongClickUserPhoto() {
        if (!isFromBizAdmin()) {
            if (commentViewHelper.hasUserOid(commentData)) {
                if (isBizGroup()) return;
                Context context = getContext();
                UserExt userExt;
                if (did == null)
                    userExt = userExtDao.queryByUserOid(SkyMobileSetting_.getInstance_(getContext()).getCurrentDomainId(), commentData.userInfo.userOid);
                else
                    userExt = userExtDao.queryByUserOid(did, commentData.userInfo.userOid);
                if (context != null && userExt != null && context instanceof CommentActivityIntf) {
                    //here, make the user name put into keyboard
                    KeyboardView keyboardView = ((KeyboardView) ((CommentActivityIntf) context).getKeyboardView());
                    MentionUtils.setMentionPersonToView(context, keyboardView.getCustomEditText(), tid, userExtDao.getUserExtNameByDomainTeamNameFlag(userExt, did), userExt.uid);
                }
            }
        }
    }

    /**
     * True only when contentItemId marks a biz group and the author's type is Admin or Owner. A
     * null comment, null userInfo, null user type or null group flag gives false.
     */
    private boolean isFromBizAdmin() {
        boolean result = false;
        if (commentData != null) {
            isBizGroup = TenantTypeUtil.isBizGroup(contentItemId);
            TenantUserTypeEnum userType = null;
            if (commentData.userInfo != null) {
                userType = commentData.userInfo.userType;
            }
            if (     isBizGroup != null
                     && userType != null
                     && isBizGroup
                     && (userType == TenantUserTypeEnum.Admin || userType == TenantUserTypeEnum.Owner)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Must be set before update for image rows, which size their content as a fraction of this
     * width.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    protected String getTid() {
        return tid;
    }

    @LayoutRes
    abstract int getContentLayoutResourceId();

    /**
     * Called by bindDataToUI on the caller's thread, and only when commentData is non-null.
     */
    protected abstract void bindCommentInfo(CommentData commentData);
}
