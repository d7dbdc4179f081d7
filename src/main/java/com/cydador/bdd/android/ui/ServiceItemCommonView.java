/*
 * Abstract wall-item view that shows one service item (post, task, event and the like) of type T:
 * author name and photo, a tenant name line, update time, an edited marker, a privacy icon,
 * like/comment/read counters, a service-name label, photos, and link and file lists. The
 * constructor inflates the shared frame layout and then the subclass content layout into it. bind
 * stores the item, works out whether it belongs to the user's own space, resolves the tenant id
 * and runs bindCommonInfo, which picks one of three header branches: biz group, system user or
 * ordinary user. User actions (changeLike, sendLike, readSvcItem) update the item's counters
 * locally before reporting them through evaluateUtil. The view fields, the DAOs and settings must
 * be assigned, and afterInject and afterViews must have run, before bind is called.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyArgData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.belvalia.bdt.android.data.TaskEbo;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.util.ContentEvaluateUtil;
import com.cydador.acc.android.util.ContentEvaluateUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.DispBuddyDataCreator;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.UrlPreviewItemView;
import com.cydador.common.android.widget.UrlPreviewItemView_;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.PrivacyEnum;
import com.cydador.fms.android.ui.FileInfoItemView;
import com.cydador.fms.android.ui.FileInfoItemView_;
import com.cydador.nts.android.data.PostEbo;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base view for wall items; subclasses supply the content layout, time format, service label text
 * and background, service code, comment-click handling and tenant-name binding.
 */
public abstract class ServiceItemCommonView<T extends WallActivityIntf> extends FrameLayout {
    private static final Logger logger = LoggerFactory.getLogger(ServiceItemCommonView.class);

    private final String ID_BG_SEND_LIKE = "ID_BG_SEND_LIKE";
    protected static final int MEMO_WALL_MAX_LINE = 3;

    // >> UI Component
    protected View itemContainer;
    protected TextView mContent;
    protected LinearLayout memo_zone_for_album;
    protected TextView memo_content_for_album;
    protected View attach_line;
    protected TextView tv_like_count;
    protected TextView tv_comment_count;
    protected TextView tv_numOfLike;
    protected TextView readCount;
    protected ToggleButton tb_like;
    protected ToggleButton tb_comment;
    protected TextView postId;
    protected LinearLayout itemIdLayout;
    protected TextView serviceName;
    protected TextView taskLabel;
    protected TextView subtaskTitle;
    protected TextView viewFullTask;
    protected LinearLayout subtaskZone;
    protected LinearLayout subtasksZone;
    protected RelativeLayout layout_textcount;
    protected ImageView pinView;
    protected View view_likecmt_bar;
    protected View space_when_notshow_likecmt;
    protected LinearLayout cmtLike;
    protected LinearLayout layout_btn_like;
    protected LinearLayout layout_btn_comment;
    protected TextView userName;
    protected ImageView userPhoto;
    protected TextView tenantNameView;
    protected TextView updateTime;
    protected ListView urlList;
    protected ListView fileList;

    // << UI Component
    // >> Access Helper
    protected BuddyDao mBuddyDao;
    protected GroupDao groupDao;
    protected SkyMobileSetting settings;
    /**
     * Item from the last successful bind; null until then. readSvcItem, sendLike and goUserProfile
     * check for null, but most other methods assume bind has already run.
     */
    protected T currentData;
    protected LayoutInflater layoutInflater;
    protected DisplayUtil mDisplayUtil;
    protected BuddyAccountManager bam;
    protected InputMethodManager imm;
    protected ContentEvaluateUtil contentEvaluateUtil;
    protected PaidLockUtil paidLockUtil;
    /**
     * Domain id read from settings in afterInject and replaceable through setDid; used for
     * user-scoped name and photo lookups.
     */
    protected String did;
    /**
     * Tenant id of the bound item, resolved in bind; used for buddy, group and member lookups and
     * read again by the click listeners when they fire.
     */
    protected String mTid;
    protected CoreApplication app;

    /**
     * Set through setIsMoment, but isFromAccount also overwrites it whenever TenantTypeUtil gives
     * a definite answer.
     */
    public boolean isMoment = false; // >> from account
    protected boolean isMyWall = false;
    /**
     * Recomputed by isFromMySelf on each bind; it keeps its previous value when neither the item
     * id nor the tenant name gives an answer.
     */
    public boolean isMySelf = false;
    protected boolean isListPage = false;
    protected boolean isNoteListPage = false;
    protected boolean isMyMoment = false; // >> myMoment
    /**
     * When true, readSvcItem does nothing and the counters row stays hidden even if counts are
     * visible.
     */
    protected boolean isHideLike = false;

    /**
     * Compared with the item's uid in isOwnerPosted; while it is null, no item counts as posted by
     * the owner.
     */
    private String currentLoginUserId;

    /**
     * Obtained in afterInject and used for the like and read reports; it is separate from the
     * contentEvaluateUtil field.
     */
    private ContentEvaluateUtil evaluateUtil;
    /**
     * Backing lists read directly by the two adapters on every getCount and getView call, so a
     * change only shows after notifyDataSetChanged on the matching adapter.
     */
    protected List<T3File> existUrls;
    protected List<T3File> existFiles;
    protected ServiceItemCommonView<T>.DataAdapter mLinkAdapter;
    protected ServiceItemCommonView<T>.DataAdapter mFileAdapter;

    public ServiceItemCommonView(final Context context) {
        this(context, null);
    }

    public ServiceItemCommonView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context is stored before anything else. Because initView calls the abstract getContentLayout
     * from this constructor, a subclass override runs before the subclass's own field
     * initializers, so it must not depend on instance state.
     */
    public ServiceItemCommonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
        initView();
    }

    /**
     * The frame layout must be inflated first, because the subclass content goes into its
     * fl_content container; findViewById would return null without it.
     */
    private void initView(){
        int layout = this.getContentLayout();
        inflate(getContext(), this.getListItemFrameLayout(), this);
        LayoutInflater.from(getContext()).inflate(layout, (ViewGroup)findViewById(R.id.fl_content), true);
    }

    /**
     * Creates empty lists and one adapter per DataType; the adapters are attached to the list
     * views later, in afterViews.
     */
    private void initData(){
        existUrls = new ArrayList<T3File>();
        existFiles = new ArrayList<T3File>();
        mLinkAdapter = new DataAdapter(DataType.LINK);
        mFileAdapter = new DataAdapter(DataType.FILE);
    }

    /**
     * Generally, this is bean initialization like code.
     */
    protected void afterInject() {
        // Needs settings to be assigned beforehand, or this throws a NullPointerException.
        did = settings.getCurrentDomainId();
        evaluateUtil = ContentEvaluateUtil_.getInstance_(this.getContext());

    }

    /**
     * urlList and fileList must already be assigned when this runs.
     */
    protected void afterViews(){
        urlList.setAdapter(mLinkAdapter);
        fileList.setAdapter(mFileAdapter);
    }

    public abstract int getContentLayout();

    public abstract TextView getContentTextView();

    /**
     * A null item hides the whole container and returns before currentData is replaced, so the
     * previous item stays current. The item's own tid wins over the argument: with getTid()
     * returning "" or null, the tid passed in is used instead.
     */
    public void bind(final String tid, final T data) {
        if (data == null) {
            itemContainer.setVisibility(View.GONE);
            logger.error("data is null in ServiceI");
            return;
        }
        itemContainer.setVisibility(View.VISIBLE);
        currentData = data;
        // Runs before mTid is resolved; it only reads the item id and the tenant name, so it does
        // not depend on mTid.
        isFromMySelf();
        if (!StringUtil.isEmpty(currentData.getTid())) {
            mTid = currentData.getTid();
        } else {
            mTid = tid;
        }
        bindDataToUI();
    }

    /**
     * TenantTypeUtil's answer wins. When it returns null, a tenant name starting with "Self-"
     * marks the item as self, any other name clears the flag, and an empty name leaves isMySelf
     * unchanged.
     */
    protected void isFromMySelf() {
        Boolean isSelf = TenantTypeUtil.isSelf(currentData.getItemId());
        if(isSelf != null) {
            isMySelf = isSelf.booleanValue();
            return;
        }
        // Fall back to the tenant name prefix
        String mTenantName = currentData.getTenantName();
        if (StringUtil.isEmpty(mTenantName)) {
            return ;
        }
        if (mTenantName.startsWith("Self-")) {
            isMySelf = true;
        } else {
            isMySelf = false;
        }

    }

    /**
     * Counters are bound inside bindCommonInfo first; updateBottomLineVisible reads their
     * visibility, so it has to come last.
     */
    protected void bindDataToUI() {
        bindCommonInfo();
        adjustMemoPosition();
        updateBottomLineVisible();
    }

    /**
     * According to the lineCount, to decide apply top margin or not.
     */
    private void adjustMemoPosition() {
        // Posted so that it runs after layout; before layout getLineCount returns 0. For example,
        // one line gets a 4dp top margin, while two or more lines (or zero) get 0dp.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                final int lineCount = mContent.getLineCount();
                // The cast requires mContent's parent to be a LinearLayout.
                final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContent.getLayoutParams();
                if (lineCount == 1) {
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(4);
                } else {
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(0);
                }

                mContent.setLayoutParams(params);
            }
        });
    }

    /**
     * All four flags are computed up front. isFromAccount may set isMoment as a side effect, and
     * the ordinary-user branch below reads isMoment after that.
     */
    private void bindCommonInfo() {
        final boolean isFromBuddyCache = isFromBuddy();
        final boolean isSystemUser = isSystemUser();
        final boolean isBizGroup = isFromBizGroup();
        final boolean isFromAccount = isFromAccount();
        // In a biz group, the header shows the group name and photo unless the viewer is a group
        // admin.
        if (isBizGroup) {
            checkBizAdminBeforeShowReadInfo(isFromBuddyCache);
        } else if (isSystemUser) {
            bindSystemUserInfo();
            // For system users the second argument is true, so the read count shows whenever it is
            // above zero, using the non-buddy string.
            bindReadInfo(false, true);
        } else {
            // User scope means names come from domain-wide user data rather than tenant member
            // data, and photos come from UserPhotoSource rather than MemberPhotoSource.
            final boolean isUserScope = isFromBuddyCache || isFromAccount || isMySelf;
            setUserInfo(isUserScope);
            bindTenantNameWrapper();
            // isBizGroup is false inside this branch, so the second argument follows isMoment: on
            // moments the read count is shown only when the poster is the logged-in user.
            checkOwnerBeforeShowReadInfo(isFromBuddyCache, isMoment | isBizGroup);
        }
        setUpdateTimestamp();
        setupEditedInfo();
        setPrivacyInfo();
        bindLikeInfo();
        bindCommentInfo();

        setItemSepId();
    }

    /**
     * A non-null sequence shows as "Post-ID:" followed by the number, for example "Post-ID:42";
     * null hides the row.
     */
    private void setItemSepId() {
        if (currentData.getItemSeq() != null) {
            itemIdLayout.setVisibility(View.VISIBLE);
            postId.setText("Post-ID:" + currentData.getItemSeq());
        } else {
            itemIdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A definite answer from TenantTypeUtil also updates isMoment. Otherwise the result is whether
     * the buddy cache has a record for mTid, the same fallback isFromBuddy uses, and isMoment is
     * left as it was.
     */
    protected boolean isFromAccount() {
        final Boolean isAccount = TenantTypeUtil.isAccount(currentData.getItemId());
        if(isAccount != null) {
            isMoment = isAccount.booleanValue();
            return isAccount;
        }
        return getBuddyInfo() != null;
    }

    protected boolean isFromBuddy() {
        final Boolean isBuddy = TenantTypeUtil.isBuddy(currentData.getItemId());
        if (isBuddy != null) {
            return isBuddy;
        }
        return getBuddyInfo() != null;
    }

    /**
     * An unknown answer (null) is treated as not a biz group.
     */
    protected boolean isFromBizGroup() {
        final Boolean isBizGroup = TenantTypeUtil.isBizGroup(currentData.getItemId());
        if(isBizGroup != null) {
            return isBizGroup;
        }
        return false;
    }

    /**
     * True only when group data exists for mTid and the user type is Admin.
     */
    protected boolean isBizGroupAdmin() {
        final DispGroupData groupInfo = getBizGroupInfo();
        return groupInfo != null && groupInfo.getGroupUserType() == TenantUserTypeEnum.Admin;
    }

    /**
     * A system user is marked by a user oid of exactly 0; a null oid does not count.
     */
    private boolean isSystemUser() {
        return currentData.getUserOid() != null && currentData.getUserOid() == 0;
    }

    /**
     * A SQLException is logged and returns null, the same as a missing record, so callers treat a
     * failed query as "not a buddy".
     */
    protected Buddy getBuddyInfo() {
        Buddy buddy;
        try {
            buddy = mBuddyDao.queryFullBuddyByTid(mTid);
        } catch (SQLException e) {
            e.printStackTrace();
            buddy = null;
        }
        return buddy;
    }

    protected DispGroupData getBizGroupInfo() {
        return groupDao.queryBizDispGroupData(mTid);
    }

    protected void setBizGroupInfo() {
        userName.setText(getBizGroupDisplayName(mTid));
        setUserPhoto(getBizGroupPhotoUrl(mTid), BDDImageLoaderConstraint.getOptionsForOfficialAccount());
    }

    protected void setUserPhoto(final String photoUrl) {
        setUserPhoto(photoUrl, null);
    }

    /**
     * The URL last requested is stored as a tag on userPhoto. A non-null URL equal to that tag
     * skips the reload, while a null URL always goes to the loader and stores null as the tag.
     */
    protected void setUserPhoto(final String photoUrl, final RequestOptions options) {
        // Start trying to load photo only when before photo and new photo are different.
        final String tag = (String) userPhoto.getTag(R.id.imageDisplayUrl);
        if (photoUrl != null && tag != null && photoUrl.equals(tag)) {
            return;
        }

        BDDImageLoader.loadPhotoWithOptions(userPhoto, photoUrl, options);
        // The tag is set after the request is issued, so a later bind with the same URL returns
        // early above.
        userPhoto.setTag(R.id.imageDisplayUrl, photoUrl);
    }

    protected String getBizGroupDisplayName(final String tid) {
        return displayNameRetriever.obtainGroupName(tid);
    }

    protected String getBizGroupPhotoUrl(final String tid) {
        return new GroupPhotoSource(tid, ImageSizeEnum.Tiny).toUri();
    }

    /**
     * Admin status decides both what the header shows and whether the read count appears.
     */
    protected void checkBizAdminBeforeShowReadInfo(final boolean isBuddy) {
        final boolean isBizAdmin = isBizGroupAdmin();
        setBizUserInfo(isBuddy, isBizAdmin);
        bindReadInfo(isBuddy, isBizAdmin);
    }

    protected void setBizUserInfo(final boolean isBuddy, final boolean isBizAdmin) {
        logger.debug("isBizAdmin : " + isBizAdmin);
        if (isBizAdmin) {
            setUserInfo(isBuddy);
        } else {
            setBizGroupInfo();
        }
    }

    /**
     * A null read count counts as 0. The count shows only when it is above zero and the second
     * flag is true; callers pass admin status, owner status or true. The buddy flag only picks
     * which of the two format strings receives the count.
     */
    protected void bindReadInfo(final boolean isBuddy, final boolean isBizAdmin) {
        final int readCnt = currentData.getReadCnt() == null ? 0 : currentData.getReadCnt();
        if (readCnt > 0 && isBizAdmin) {
            readCount.setVisibility(View.VISIBLE);
            final String message = context.getString(isBuddy ? R.string.bdd_852m_0_msg_servItemRead
                    : R.string.bdd_852m_0_msg_serviceItemReadNew, readCnt);
            readCount.setText(message);
        } else {
            readCount.setVisibility(View.GONE);
        }
        // Read-count visibility feeds the counters row, so the row is recomputed here as well as
        // at the end of bindDataToUI.
        updateBottomLineVisible();
    }

    protected void bindSystemUserInfo() {
        final TenantMember systemUser = Utils.retrieveSystemUserInfo();
        if (systemUser != null) {
            // Runs later on the UI thread; isSystemUser is checked again because the view may have
            // been bound to a different item by then.
            userName.post(() -> {
                if (isSystemUser()) {
                    userName.setText(systemUser.dispUserNickname);
                    setUserPhoto(systemUser.dispUserPhoto.getTinyUrl());
                }
            });
        }
    }

    /**
     * A null uid leaves whatever name and photo were already shown.
     */
    protected void setUserInfo(final boolean useBuddyDisplayName) {
        if (currentData.getUid() != null) {
            userName.setText(getDisplayName(mTid, currentData.getUid(), useBuddyDisplayName));
            setUserPhoto(getPhotoUrl(mTid, currentData.getUid(), useBuddyDisplayName));
        }
    }

    /**
     * User scope builds a tiny photo URI from the user id and did; otherwise it builds a tiny
     * member photo URI from the user id within the given tenant.
     */
    protected String getPhotoUrl(final String tid, final String userId, final boolean isUserScope) {
        if (isUserScope) {
            return new UserPhotoSource(userId, did, ImageSizeEnum.Tiny).toUri();
        } else {
            return new MemberPhotoSource(userId, tid, ImageSizeEnum.Tiny).toUri();
        }
    }

    /**
     * Shared INSTANCE used for user, member and group name lookups.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Recomputes the scope from the current item; note that the isFromAccount call may update
     * isMoment.
     */
    protected String getDisplayName(final String tid, final String userId) {
        final boolean useBuddyDisplayName = isFromBuddy() || isFromAccount() || isMySelf;
        return getDisplayName(tid, userId, useBuddyDisplayName);
    }

    /**
     * In member scope a null tid falls back to mTid; user scope ignores tid and uses did. The
     * third argument is passed through unchanged.
     */
    protected String getDisplayName(final String tid, final String userId, final boolean isUserScope) {
        if (isUserScope) {
            return displayNameRetriever.obtainUserDisplayName(userId, did, "A1180");
        } else {
            final String memberTid = tid == null ? mTid : tid;
            return displayNameRetriever.obtainMemberDisplayName(memberTid, userId, "A1181");
        }
    }

    /**
     * Here the second flag carries the moment state. When it is false everyone passes as owner and
     * the read count can show; when it is true, only the logged-in poster sees it.
     */
    protected void checkOwnerBeforeShowReadInfo(final boolean isBuddyField, final boolean isBizAdmin) {
        final boolean isUserOwner = isBizAdmin ? isOwnerPosted() : true;

        bindReadInfo(isBuddyField, isUserOwner);
    }

    /**
     * False for an empty uid or an unset login id.
     */
    protected boolean isOwnerPosted() {
        logger.debug(" login user : " + currentLoginUserId);

        final String uid = currentData.getUid();
        return !StringUtil.isEmpty(uid) && uid.equals(currentLoginUserId);
    }

    protected void setUpdateTimestamp() {
        setTime(currentData.getUpdateTime());
    }

    /**
     * The format code comes from the subclass through getTimeFormat.
     */
    protected void setTime(final Date time) {
        updateTime.setText(DateUtil.getFormatedTime(getContext(), time, getTimeFormat()));
    }

    protected abstract int getTimeFormat();

    /**
     * The label is chosen in priority order: buddy, self, moment, biz group, then ordinary group.
     * Clickable links are added only on the user's own wall. The own-moment case and a group with
     * no name return before the ellipsis pass below.
     */
    protected void bindTenantName() {
        tenantNameView.setVisibility(View.VISIBLE);
        final Buddy buddy = getBuddyInfo();
        final boolean isBiz = isFromBizGroup();
        if (buddy != null) {//to buddy
            tenantNameView.setText(getContext().getString(R.string.bdd_system_common_txt_buddyAndMe,
                    displayNameRetriever.obtainUserDisplayName(buddy.buddyUserUid, did, "A1182")));
            if (isMyWall) {
                tenantNameView.setOnClickListener(getBuddyClickListener());
            }
        } else if (isMySelf) {//to self
            tenantNameView.setText("");
        } else if (isMoment) {//to moment
            // On the logged-in user's own moment, the decorated "my moments" label is shown
            // instead of the buddy-moment text.
            if(bam.getUid().equals(currentData.getUid())?true:false){
                tenantNameView.setText(StringUtil.decorateSubTitle(getContext().getString(R.string.bdd_system_common_btn_myMoments)));
                return;
            }
            else{
                tenantNameView.setText(getContext().getString(R.string.bdd_system_common_txt_buddyMoment,
                        displayNameRetriever.obtainUserDisplayName(currentData.getUid(), did, "A1183")));
            }
        } else if (isBiz) {//BizGroup
            tenantNameView.setText(
                    StringUtil.decorateSubTitle(
                            getContext().getString(R.string.bdd_system_common_txt_buddyMoment, getBizGroupDisplayName(mTid))));
        } else { //to Group
            final DispGroupData groupInfo = getGroupInfo();
            if (groupInfo != null && groupInfo.getTenantName() != null) {
                tenantNameView.setText(StringUtil.decorateSubTitle(groupInfo.getTenantName()));
                if (isMyWall) {
                    tenantNameView.setOnClickListener(getGroupClickListener());
                }
            } else {
                return;
            }
        }
        // Runs after layout, when the view knows whether its last line was ellipsized. If it was,
        // the character before the last "…" and everything after it are replaced with "… ]"; for
        // example "abcdefg…" becomes "abcdef… ]". If there is no such "…" past index 3, the same
        // is done with the last "."; "abcdefg." becomes "abcdef. ]".
        tenantNameView.post(new Runnable() {
            @Override
            public void run() {
                if (tenantNameView != null &&
                        StringUtil.isNonEmpty(tenantNameView.getText())) {
                    Layout layout = tenantNameView.getLayout();
                    if (layout != null) {
                        int linesNumber = layout.getLineCount();
                        if (linesNumber > 0) {
                            int lastLine = linesNumber - 1;
                            if (layout.getEllipsisCount(lastLine) > 0) {
                                String mCont = layout.getText().toString();
                                if (StringUtil.isNonEmpty(mCont)) {
                                    int lastSeparator = mCont.lastIndexOf("…");
                                    if (lastSeparator > 3) {
                                        tenantNameView.setText(mCont.replace(mCont.substring(lastSeparator - 1), "… ]"));
                                    } else if ((lastSeparator = mCont.lastIndexOf(".")) > 3) {
                                        tenantNameView.setText(mCont.replace(mCont.substring(lastSeparator - 1), ". ]"));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Created once on first use and reused across binds. It looks up the buddy at click time, so
     * it follows whatever mTid is current then.
     */
    private View.OnClickListener buddyClickListener;

    protected View.OnClickListener getBuddyClickListener() {
        if (buddyClickListener == null) {
            buddyClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final Buddy buddy = getBuddyInfo();
                    if (buddy == null) {
                        return;
                    }
                    // Loads the buddy data off the UI thread and then opens that buddy's wall; the
                    // cast requires the view's context to be an Activity.
                    new LoadBuddyDataTask(getContext(), buddy.buddyUserUid) {
                        @Override
                        protected void onPostExecute(final DispBuddyData dispBuddyData) {
                            super.onPostExecute(dispBuddyData);
                            Starter713.startBDD713M1Wall(((Activity) getContext()), dispBuddyData);
                        }
                    }.execute();
                }
            };
        }
        return this.buddyClickListener;
    }

    /**
     * Unlike getBizGroupInfo, this uses the "my" group query for the same tenant id.
     */
    protected DispGroupData getGroupInfo() {
        return groupDao.queryMyDispGroupData(mTid);
    }

    private View.OnClickListener groupClickListener;

    /**
     * Reads mTid when the click happens, so a single listener serves every rebinding.
     */
    protected View.OnClickListener getGroupClickListener() {
        if (groupClickListener == null) {
            groupClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Starter713.startBDD713M1(getContext(), ServiceItemCommonView.this.mTid);
                }
            };
        }
        return this.groupClickListener;
    }

    protected View idEdited;
    protected ImageView img_editted;
    protected TextView mEditted;

    /**
     * The item counts as edited only when both timestamps exist and differ; if either is null the
     * marker is hidden.
     */
    private void setupEditedInfo() {
        final boolean isUpdated = currentData.getCreateTime() != null && currentData.getUpdateTime() != null
                && !currentData.getCreateTime().equals(currentData.getUpdateTime());
        idEdited.setVisibility(isUpdated ? View.VISIBLE : View.GONE);
    }

    protected ImageView privacyIcon;
    protected View privacyView;

    private void setPrivacyInfo() {
        if (isMySelf) {
            privacyView.setVisibility(View.GONE);
        } else if (currentData.getAppCodeType() == AppCodeTypeEnum.Todo || currentData.getAppCodeType() == AppCodeTypeEnum.Event) {
            boolean isPrivacy = false;
            if (currentData instanceof EventEbo) {
                final PrivacyEnum privacy = ((EventEbo) currentData).privacy;
                if (privacy != null) {
                    isPrivacy = privacy == PrivacyEnum.Private;
                    privacyView.setVisibility(View.VISIBLE);
                    privacyIcon.setBackgroundResource(isPrivacy ? R.drawable.ic_bdt650m_assignee02 : R.drawable.ic_bdt650m_allmember02);
                } else {
                    privacyView.setVisibility(View.GONE);
                }
            } else if (currentData instanceof TaskEbo) {
                // TaskEbo carries its own PrivacyEnum from a different package, so it is compared
                // separately.
                final com.belvalia.bdt.android.data.PrivacyEnum privacy = ((TaskEbo) currentData).privacy;
                if (privacy != null) {
                    isPrivacy = privacy == com.belvalia.bdt.android.data.PrivacyEnum.Private;
                    privacyView.setVisibility(View.VISIBLE);
                    privacyIcon.setBackgroundResource(isPrivacy ? R.drawable.ic_bdt650m_assignee02 : R.drawable.ic_bdt650m_allmember02);
                } else {
                    privacyView.setVisibility(View.GONE);
                }
            }
        } else if (!(currentData instanceof PostEbo) || !(isMoment || isMyMoment)) {
            privacyView.setVisibility(View.VISIBLE);
            privacyIcon.setBackgroundResource(R.drawable.ic_bdt650m_allmember02);
        } else {
            privacyView.setVisibility(View.GONE);
        }
    }

    /**
     * A null like count counts as 0. For example, 1 uses the singular string and 5 uses the plural
     * string with 5 filled in. The toggle follows getIsLike, with null treated as not liked.
     */
    private void bindLikeInfo() {
        final int likeCnt = currentData.getLikeCnt() == null ? 0 : currentData.getLikeCnt();
        if (likeCnt <= 0) {
            tv_like_count.setVisibility(View.GONE);
        } else {
            tv_like_count.setVisibility(View.VISIBLE);
            final String message = context.getString(likeCnt == 1 ? R.string.bdd_853m_1_singular_oneLike
                    : R.string.bdd_853m_1_plural_moreThanOneLike, likeCnt);
            tv_like_count.setText(message);
        }
        tb_like.setChecked(currentData.getIsLike() != null ? currentData.getIsLike().booleanValue() : false);
    }

    /**
     * Same pattern as bindLikeInfo: a null count counts as 0, the text is singular for 1 and
     * plural above that, and a null getIsComment leaves the toggle unchecked.
     */
    protected void bindCommentInfo() {
        final int commentCnt = currentData.getCommentCnt() == null ? 0 : currentData.getCommentCnt();
        if (commentCnt <= 0) {
            tv_comment_count.setVisibility(View.GONE);
        } else {
            tv_comment_count.setVisibility(View.VISIBLE);
            final String message = context.getString(commentCnt == 1 ? R.string.bdd_853m_1_singular_oneComment
                    : R.string.bdd_853m_1_plural_moreThanOneComment, commentCnt);
            tv_comment_count.setText(message);
        }
        tb_comment.setChecked(currentData.getIsComment() != null ? currentData.getIsComment().booleanValue() : false);
    }

    /**
     * Marks the item read only when the sender oid and read flag are both known, the sender is
     * someone else and the item is still unread. For example, a read count of 4 becomes 5 locally
     * before the report is sent. The Integer sender oid is unboxed for the comparison, so values
     * are compared, not references.
     */
    public void readSvcItem() {
        if (currentData == null || isHideLike) {
            return;
        }
        // The account's oid is narrowed to int before being compared with the item's Integer oid.
        final int myOid = (int) bam.getUserOid();
        final Integer senderOid = currentData.getUserOid();
        final Boolean isReadBoolean = currentData.getIsRead();
        if (senderOid != null && isReadBoolean != null) {
            if (senderOid != myOid && !isReadBoolean) {
                currentData.setIsRead(true);
                currentData.setReadCnt(currentData.getReadCnt() + 1);
                evaluateUtil.readSvcItem(currentData);
            }
        }
    }

    /**
     * Liking also marks the item as read; unliking does not.
     */
    public void sendLike(final boolean isLikeAfterClick) {
        if (currentData == null) {
            return;
        }
        // The second argument is the toggle state from before the click, the inverse of the new
        // state.
        evaluateUtil.like(currentData, !isLikeAfterClick);
        if (isLikeAfterClick) {
            readSvcItem();
        }
    }

    /**
     * Requires the view's context to be a FragmentActivity.
     */
    protected void goUserProfile() {
        if (currentData != null && currentData.getUid() != null) {
            MemberViewStarter.start((FragmentActivity) getContext(), did, mTid, currentData.getUid(), null);
        } else {
            logger.debug("invalid data");
        }
    }

    /**
     * Biz group and system user items do not open a profile when the name is tapped.
     */
    protected void onUserNameClicked() {
        if (!isFromBizGroup() && !isSystemUser()) {
            goUserProfile();
        }
    }

    /**
     * Same rule as onUserNameClicked, applied to taps on the photo.
     */
    protected void onPhotoClicked() {
        if (!isFromBizGroup() && !isSystemUser()) {
            goUserProfile();
        }
    }

    public void goComments() {
        handleClickComments();
    }

    protected abstract void handleClickComments();

    /**
     * A null like count means likes are not supported for this item: it is logged and nothing
     * changes. The new state is the inverse of the current toggle. For example, unchecked with a
     * count of 2 becomes liked with a count of 3, and the plural text shows 3.
     */
    public void changeLike() {
        if (currentData.getLikeCnt() == null) {
            logger.error("like count not enable in this service", new IllegalStateException());
            return;
        }
        final boolean isLikeAfterClick = !tb_like.isChecked();

        currentData.setIsLike(isLikeAfterClick);
        currentData.setLikeCnt(isLikeAfterClick ? currentData.getLikeCnt() + 1 : currentData.getLikeCnt() - 1);
        // bindLikeInfo resets the toggle from the data, so it ends up matching isLikeAfterClick
        // whatever the tap itself did to it.
        bindLikeInfo();
        updateBottomLineVisible();
        sendLike(isLikeAfterClick);
    }

    /**
     * Reads the visibility already set on the three counter views, so it only gives the right
     * result after they have been bound. The row shows when at least one counter is visible and
     * likes are not hidden.
     */
    protected void updateBottomLineVisible() {
        final boolean isLikeVisible = tv_like_count.getVisibility() == View.VISIBLE;
        final boolean isCommentVisible = tv_comment_count.getVisibility() == View.VISIBLE;
        final boolean isReadVisible = readCount.getVisibility() == View.VISIBLE;
        final boolean anyVisible = isLikeVisible || isCommentVisible || isReadVisible;
        layout_textcount.setVisibility(anyVisible && !isHideLike ? View.VISIBLE : View.GONE);
        checkAttachLine();
    }

    /**
     * The base version hides the attachment divider; this method is protected and non-final, so
     * subclasses can override it.
     */
    protected void checkAttachLine() {
        attach_line.setVisibility(View.GONE);
    }

    protected LinearLayout photoArea;
    protected LinearLayout mPhotoZone;
    protected LinearLayout mLinkZone;
    protected LinearLayout mFileZone;
    protected LinearLayout mMemoZone;
    protected LinearLayout mContentLayout;

    protected ServicePhotoView svcPhotoView;

    /**
     * A null file set or a null file list gives a count of 0, which hides the photo zone.
     */
    protected void bindSvcPhotoInfo(final boolean isEdit) {
        final T3FileSet fileSet = currentData.getSvcPhotos();
        final int count = fileSet != null && fileSet.t3Files != null ? fileSet.t3Files.size() : 0;
        bindSvcPhotoInfo(fileSet, count, false, isEdit);
    }

    /**
     * On list pages other than the note list, or when the count is zero or less, the zone is
     * hidden. Otherwise the area is cleared and rebuilt on each call. A caller passing a count
     * above zero must also pass a file set whose list is not null.
     */
    protected void bindSvcPhotoInfo(final T3FileSet fileSet, final int count, boolean isMeetNote, boolean isEdit) {
        // Photos are hidden on list pages other than the note list
        if ((this.isListPage && !isNoteListPage) || count <= 0) {
            mPhotoZone.setVisibility(View.GONE);
            return;
        } else {
            mPhotoZone.setVisibility(View.VISIBLE);
        }
        photoArea.removeAllViews();
        final View photoView = svcPhotoView.getCustomView(fileSet.t3Files, isEdit, this.getContext(), count, isMeetNote, false);
        if (photoView != null) {
            photoArea.addView(photoView);
        }
    }

    /**
     * Moments never show the service label, even when display is requested.
     */
    public void setDisplayServiceName(boolean isDisplay) {
        if (!isDisplay || isMoment) {
            serviceName.setVisibility(View.GONE);
            return;
        }

        updateServiceName();
        serviceName.setVisibility(View.VISIBLE);
    }

    /**
     * The text style follows the subclass's service code; an unrecognised code falls back to the
     * lbda style.
     */
    protected void updateServiceName() {
        final String currentService = getCurrentService();
        switch (currentService) {
            case "bda":
                serviceName.setTextAppearance(context, R.style.lbda);
                break;
            case "bdt":
                serviceName.setTextAppearance(context, R.style.lbdt);
                break;
            case "nts":
                serviceName.setTextAppearance(context, R.style.lnts);
                break;
            case "bdp":
                serviceName.setTextAppearance(context, R.style.lbdp);
                break;
            case "evt":
                serviceName.setTextAppearance(context, R.style.levt);
                break;
            case "fms":
                serviceName.setTextAppearance(context, R.style.lfms);
                break;
            case "lnk":
                serviceName.setTextAppearance(context, R.style.llnk);
                break;
            case "bbs":
                serviceName.setTextAppearance(context, R.style.lbbs);
                break;
            default:
                serviceName.setTextAppearance(context, R.style.lbda);//set as default
        }
        serviceName.setText(getServiceNameID());
        serviceName.setBackgroundResource(getServiceNameBackground());
    }

    /**
     * All three casts require LinearLayout parents. The counters row and the bar get a 16dp left
     * margin, the comment/like row gets 0dp, and both buttons are centered.
     */
    protected void setCmtLikeDetailStyle() {
        LinearLayout.LayoutParams cmtLikeParams = (LinearLayout.LayoutParams) layout_textcount.getLayoutParams();
        LinearLayout.LayoutParams barLikeParams = (LinearLayout.LayoutParams) view_likecmt_bar.getLayoutParams();
        LinearLayout.LayoutParams cmtLikeReParams = (LinearLayout.LayoutParams) cmtLike.getLayoutParams();

        cmtLikeParams.leftMargin = (int) mDisplayUtil.getPxFromDp(16);
        barLikeParams.leftMargin = (int) mDisplayUtil.getPxFromDp(16);
        cmtLikeReParams.leftMargin = (int) mDisplayUtil.getPxFromDp(0);

        layout_textcount.setLayoutParams(cmtLikeParams);
        view_likecmt_bar.setLayoutParams(barLikeParams);
        cmtLike.setLayoutParams(cmtLikeReParams);
        layout_btn_like.setGravity(Gravity.CENTER);
        layout_btn_comment.setGravity(Gravity.CENTER);
    }

    public abstract int getServiceNameID();

    public abstract int getServiceNameBackground();

    public abstract String getCurrentService();

    protected int getListItemFrameLayout() {
        return R.layout.service_item_common_view;
    }

    protected Context context;

    /**
     * upperBar belongs to the shared frame layout, not to the subclass content.
     */
    public void hideUpperBar() {
        findViewById(R.id.upperBar).setVisibility(View.GONE);
    }

    // >> =============================
    // >> Holder State
    // >> =============================

    public void setIsMyWall(boolean isMyWall) {
        this.isMyWall = isMyWall;
    }

    public void setIsMySelf(boolean isMySelf) {
        this.isMySelf = isMySelf;
    }

    public void setIsNoteListPage(boolean isNoteListPage) {
        this.isNoteListPage = isNoteListPage;
    }

    public void setIsListPage(boolean isListPage) {
        this.isListPage = isListPage;
    }

    /**
     * Does nothing when the value is unchanged, so the service label is only refreshed on a real
     * change: becoming a moment hides it, leaving one shows it. Changes made to isMoment inside
     * isFromAccount do not touch the label.
     */
    public void setIsMoment(final boolean isMoment) {
        if (this.isMoment == isMoment) {
            return;
        }
        this.isMoment = isMoment;
        setDisplayServiceName(!isMoment);
    }

    public void setIsMyMoment(final boolean isMyMoment) {
        this.isMyMoment = isMyMoment;
    }

    /**
     * The label text is the subtask tag whatever the flag; only its visibility changes.
     */
    public void setDisplayServiceNameForTask(boolean isDisplay) {
        int visibile = isDisplay ? View.VISIBLE : View.GONE;
        taskLabel.setText(getContext().getString(R.string.bdt_650m_3_tag_subtask));
        taskLabel.setVisibility(visibile);
    }

    /**
     * When the comment/like row is GONE, the content layout gets a 13dp bottom padding instead;
     * for any other visibility the padding goes back to 0.
     */
    public void setCmtLikeVisible(int visibile) {
        if(visibile == View.GONE) {
            mContentLayout.setPadding(0, 0, 0, (int) mDisplayUtil.getPxFromDp(13));
        } else {
            mContentLayout.setPadding(0, 0, 0, 0);
        }
        cmtLike.setVisibility(visibile);
    }

    public void setLinkZoneVisible(int visibility) {
        mLinkZone.setVisibility(visibility);
    }

    public void setCurrentLoginUserId(String currentLoginUserId) {
        this.currentLoginUserId = currentLoginUserId;
    }

    public void setDid(String did) {
        this.did = did;
    }

    protected abstract void bindTenantNameWrapper();



    /**
     * Selects which outer list a DataAdapter reads.
     */
    private enum DataType {
        LINK,
        FILE
    }

    /**
     * Inner, non-static adapter that reads existUrls or existFiles of its enclosing view, picked
     * by the type given at construction.
     */
    public class DataAdapter extends BaseAdapter{

        private DataType dataType;

        public DataAdapter(DataType dataType) {
            this.dataType = dataType;
        }

        @Override
        public int getCount() {
            if(dataType == DataType.LINK) {
                return existUrls.size();
            } else if(dataType == DataType.FILE) {
                return existFiles.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if(dataType == DataType.LINK) {
                // An empty list gives null; otherwise the entry at that position is returned.
                return existUrls.size() > 0 ?
                        existUrls.get(position) : null;
            } else if(dataType == DataType.FILE) {
                return existFiles.size() > 0 ?
                        existFiles.get(position) : null;
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when one is passed in. Link rows are UrlPreviewItemView instances
         * with the clear control hidden; file rows are FileInfoItemView instances initialised with
         * true as the third argument.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(dataType == DataType.LINK) {
                if(convertView == null) {
                    convertView = UrlPreviewItemView_.build(getContext());
                }
                final T3File fileData = existUrls.get(position);
                if(fileData != null && convertView instanceof UrlPreviewItemView) {
                    ((UrlPreviewItemView)convertView).initData(position, fileData);
                    ((UrlPreviewItemView)convertView).hideClear();
                }
            } else if(dataType == DataType.FILE) {
                if(convertView == null) {
                    convertView = FileInfoItemView_.build(getContext());
                }
                final T3File fileData = existFiles.get(position);
                if(fileData != null && convertView instanceof FileInfoItemView) {
                    ((FileInfoItemView)convertView).initData(position, fileData, true);
                }
            } else {
                logger.error("Not support type in ServiceItenCommonView.");
            }
            return convertView;
        }
    }

    /**
     * Abstract so that each use supplies onPostExecute; the progress display is turned off in the
     * constructor.
     */
    private abstract class LoadBuddyDataTask extends AccAsyncTask<String, Void, DispBuddyData> {

        private String buddyUid;

        public LoadBuddyDataTask(final Context context, final String buddyUid) {
            super(context);
            this.setShowProgress(false);
            this.buddyUid = buddyUid;

        }

        @Override
        protected DispBuddyData doInBackground(final String... urls) {
            final BuddyGetMyBuddyArgData arg = new BuddyGetMyBuddyArgData();
            arg.buddyUid = buddyUid;
            final Ids ids = new Ids().did(this.getCurrentDid());

            return DispBuddyDataCreator.create(RestRscHolder.getObjectMap(BDD750MRsc.class)
                    .getMyBuddySync(arg, ids).getEntity());
        }
    }

}
