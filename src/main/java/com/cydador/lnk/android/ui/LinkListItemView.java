/*
 * Displays one link entry as a list row: its subject, formatted update time, an asynchronously
 * loaded URL preview, the poster's display name and an optional group label. bindData records tid,
 * did, the item and its index, starts the preview load, wires the two click handlers and then
 * fills the name and label. The preview callback writes the shared data field that the row click
 * later passes to UrlDispatcher, so that field stays null until a load succeeds. setIsMySelf and
 * setIsMyWall affect only bindings made after them. The child views and both DAOs must be assigned
 * before bindData runs, as LinkListItemView_ does.
 */
package com.cydador.lnk.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.belvalia.bdd.R;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.UrlDispatcher;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.ui.WallStyleListFragment;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.PreviewUrlManager;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import java.sql.SQLException;

public class LinkListItemView extends RelativeLayout {

    /**
     * Row area that opens the preview on click; it is also set as the list view's tag before the
     * detail screen starts.
     */
    protected View mUrlItem;

    RoundedImageView linkPhoto;

    RoundedImageView defaultIcon;

    TextView linkTitle;

    TextView groupName;

    /**
     * Shows a trailing "]" that bindTenantName splits off the group label.
     */
    TextView groupNameEnd;

    TextView buddyName;

    TextView updateTime;

    TextView linkDetailBtn;

    BuddyDao mBuddyDao;

    GroupDao groupDao;

    DisplayNameRetriever displayNameRetriever;

    private LinkEbo linkEbo;

    /**
     * The item's own tid when non-empty, otherwise the one passed to bindData; all buddy, group
     * and name lookups use it.
     */
    private String tid;

    private String did;

    private int currentIndex;

    /**
     * Preview metadata from the latest successful load; null while loading, after a failure, or
     * after clearPreview.
     */
    private UrlPreviewFileData data;

    /**
     * When true, the group label is hidden and the poster name uses the user-level lookup.
     */
    private boolean isMySelf;

    /**
     * The group label is shown only when this is true and isMySelf is false.
     */
    private boolean isMyWall;

    public LinkListItemView(Context context) {
        super(context);

        // Views and DAOs stay null here; the retriever is the one collaborator set at
        // construction.
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
    }

    public void bindData(String tid, String did, LinkEbo linkEbo, int currentIndex, final Fragment fragment) {
        // A null item returns at once, so the row keeps showing whatever it was last bound to.
        if(linkEbo == null) return;
        if (StringUtil.isNonEmpty(linkEbo.tid)) {
            this.tid = linkEbo.getTid();
        }else{
            this.tid = tid;
        }
        this.did = did;
        this.linkEbo = linkEbo;
        this.currentIndex = currentIndex;
        // Items with no preview file load an empty URL rather than null.
        String strUrl = "";
        if (linkEbo.previewUrlFile!=null){
            strUrl = linkEbo.previewUrlFile.url;
        }
        linkTitle.setText(linkEbo.subject);
        updateTime.setText(DateUtil.getFormatedTime(getContext(), linkEbo.lastUpdateTime, DateUtil.TIME_FORMAT_1));

        loadPreview(strUrl);

        mUrlItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes data as stored at click time, so a click before the preview arrives
                // passes null.
                UrlDispatcher.action(getContext(), data);
            }
        });

        linkDetailBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment must be a WallStyleListFragment; any other type makes this cast
                // throw when the button is clicked.
                if(((WallStyleListFragment) fragment).getmPdrListView() != null) {
                    ((WallStyleListFragment) fragment).getmPdrListView().setTag(mUrlItem);
                }
                Starter.startBDDCustom450M3(getContext(), fragment, linkEbo, tid, false, LinkListItemView.this.currentIndex);
            }
        });

        // Both read tid, linkEbo and the isMySelf/isMyWall flags, so they run after the fields
        // above are set.
        bindBuddyName();
        bindTenantName();
    }

    private void loadPreview(String strUrl) {
        // Resetting first keeps a reused row from showing the previous item's image and data while
        // the new load is pending.
        clearPreview();
        PreviewUrlManager.INSTANCE.load(this, strUrl, new PreviewUrlManager.PreviewUrlListener() {
            @Override
            public void onResourceReady(byte[] photo, final UrlPreviewFileData urlPreviewFileData) {
                data = urlPreviewFileData;

                linkPhoto.setVisibility(VISIBLE);

                // With image bytes, the placeholder icon is hidden and the photo is drawn; without
                // them, the icon stays visible and only the metadata is kept.
                if (photo != null) {
                    defaultIcon.setVisibility(GONE);
                    BDDImageLoader.loadPhoto(linkPhoto, photo);
                }else{
                    defaultIcon.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onLoadingFailed(Exception e) {
                clearPreview();
            }
        });
    }

    /**
     * Restores the loading state: no data, placeholder icon shown, and the photo view filled with
     * a gray color resource.
     */
    private void clearPreview() {
        data = null;
        defaultIcon.setVisibility(VISIBLE);
        linkPhoto.setImageResource(R.color.gray_cc);
    }

    public void setIsMyWall(boolean isMyWall){
        this.isMyWall = isMyWall;
    }

    public void setIsMySelf(boolean isMySelf) {
        this.isMySelf = isMySelf;
    }

    private void bindBuddyName() {
        if (linkEbo.getUid() != null) {
            // The format appends one space after the name. The user-level lookup is chosen when
            // the item is from a buddy or an account, or when isMySelf is set; otherwise the
            // member lookup within tid is used.
            buddyName.setText(String.format("%s ", getDisplayName(tid, linkEbo.getUid(), isFromBuddy() || isFromAccount() || isMySelf)));
        } else {
            buddyName.setText("");
        }
    }

    /**
     * Picks the label text in this order: a buddy record for tid gives the buddy-and-me text with
     * the owner's name, a business group gives the moment text with the group name, and anything
     * else gives the decorated tenant name of the group data. When the label is hidden, showString
     * stays empty and the last branch clears the text.
     */
    protected void bindTenantName() {
        Buddy loginBuddy = getBuddyInfo();
        boolean isBiz = isFromBizGroup();
        String showString = "";

        if (isMySelf || !isMyWall) {
            groupName.setVisibility(GONE);
        } else {
            groupName.setVisibility(VISIBLE);
            if (null != loginBuddy) {
                String ownerUid = loginBuddy.buddyUserUid;
                String ownerName = displayNameRetriever.obtainUserDisplayName(ownerUid, did, "A1215");
                showString = getContext().getString(R.string.bdd_system_common_txt_buddyAndMe, ownerName);
            } else if (isBiz) {
                showString = getContext().getString(R.string.bdd_system_common_txt_buddyMoment, getBizGroupDisplayName(tid));
            } else {
                DispGroupData disgroup = getGroupInfo();
                if(null == disgroup || disgroup.getTenantName()==null){
                    // With no group data or no tenant name, the method returns before setting any
                    // text, so both label views keep what they showed before.
                    return;
                }
                String groupName = disgroup.getTenantName();
                showString = StringUtil.decorateSubTitle(groupName);
            }
        }

        // A trailing bracket moves to its own view; for example, "[Team]" becomes "[Team" in
        // groupName and "]" in groupNameEnd.
        if (showString.endsWith("]")) {
            groupNameEnd.setVisibility(VISIBLE);
            groupNameEnd.setText("]");

            groupName.setText(showString.substring(0, showString.length() - 1));
        } else {
            groupNameEnd.setVisibility(GONE);
            groupName.setText(showString);
        }
    }

    /**
     * When bBuddy is true, the user is looked up by uid and did; when it is false, a member is
     * looked up by tid and uid.
     */
    protected String getDisplayName(String tid, String uid, boolean bBuddy) {
        if (bBuddy) {
            return displayNameRetriever.obtainUserDisplayName(uid, did, "A1193");
        } else {
            return displayNameRetriever.obtainMemberDisplayName(tid, uid, "A1194");
        }
    }

    protected boolean isFromAccount() {
        // A non-null answer from the item id decides. When the answer is unknown, the item counts
        // as from an account if a buddy record exists for tid.
        Boolean buddy = TenantTypeUtil.isAccount(linkEbo.getItemId());
        if (buddy != null) {
            return buddy;
        } else {
            return null != getBuddyInfo();
        }
    }

    protected boolean isFromBuddy() {
        // Uses the same fallback as isFromAccount, so with an unknown item type and an existing
        // buddy record both methods return true.
        Boolean buddy = TenantTypeUtil.isBuddy(linkEbo.getItemId());
        if (buddy != null) {
            return buddy;
        } else {
            return null != getBuddyInfo();
        }
    }

    protected String getBizGroupDisplayName(String tid) {
        return displayNameRetriever.obtainGroupName(tid);
    }

    /**
     * A SQLException is printed and null is returned, so a database error reads the same as having
     * no buddy.
     */
    protected Buddy getBuddyInfo() {
        Buddy ret = null;
        try {
            ret = mBuddyDao.queryFullBuddyByTid(tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    protected DispGroupData getGroupInfo() {
        return groupDao.queryMyDispGroupData(tid);
    }

    protected boolean isFromBizGroup() {
        // An unknown type counts as not a business group.
        Boolean bizGroup = TenantTypeUtil.isBizGroup(linkEbo.getItemId());
        if (bizGroup != null) {
            return bizGroup;
        } else {
            return false;
        }
    }

}
