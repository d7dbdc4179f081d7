/*
 * Shows a dialog of one album's details: name, photo count, creation and update times, and the
 * owner's name and small photo. onCreateView only removes the title and makes the window
 * background transparent, then returns null and leaves the content view to the generated subclass.
 * That subclass binds the view fields and then calls afterView to fill them. The owner is shown as
 * a group when the album's item id is a business group. Otherwise the creator's uid is looked up
 * as a user in the current domain (buddy group, account or self) or as a member of the tenant.
 */
package com.cydador.bda.android.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlbumInfoDialog extends AmaDialogFragment {

    private final static Logger logger = LoggerFactory.getLogger(AlbumInfoDialog.class);

    protected TextView albumName;

    protected TextView albumCount;

    protected TextView createTime;

    protected TextView updateTime;

    protected TextView ownerName;

    protected ImageView photoImg;

    protected BuddyDao mBuddyDao;

    protected String tid;

    protected AlbumEbo albumEbo;

    protected SkyMobileSetting setting;

    private String did;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = this.getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // Returning null makes the generated subclass inflate the dialog layout itself.
        return null;
    }

    /**
     * Runs only after the view fields, albumEbo, mBuddyDao and setting are set, which the
     * generated subclass does before calling it. albumEbo must be non-null because its fields are
     * read without checks. A missing tid argument falls back to the album's own tid, and each text
     * field keeps its old text when its album value is null.
     */
    protected void afterView() {
        this.tid = this.tid == null ? this.albumEbo.tid : this.tid;
        this.did = this.setting.getCurrentDomainId();
        context = getActivity();

        // The owner row is filled only when the album has a creator oid, but the name and photo
        // lookups use the creator uid.
        if (this.albumEbo.createUserOid != null) {
            if(this.isFromBizGroup()) {
                ownerName.setText(this.displayNameRetriever.obtainGroupName(this.tid));
                BDDImageLoader.loadPhoto(this.photoImg, new GroupPhotoSource(this.tid, ImageSizeEnum.Tiny).toUri());
            } else {
                logger.debug("oid=" + this.albumEbo.createUserOid + " uid=" + this.albumEbo.createUserUid + " tid=" + this.tid );
                this.ownerName.setText(getDisplayName(this.tid, this.albumEbo.createUserUid, ""));
                BDDImageLoader.loadPhoto(this.photoImg, this.getPhotoUrl(this.tid, this.albumEbo.createUserUid));
            }
        }

        if (this.albumEbo.name != null) {
            this.albumName.setText(albumEbo.name);
        }

        if (this.albumEbo.photoCount != null) {
            this.albumCount.setText(String.valueOf(this.albumEbo.photoCount));
        }

        if (this.albumEbo.createTime != null) {
            this.createTime.setText(DateUtil.getFormatedTime(getActivity(), this.albumEbo.createTime, DateUtil.TIME_FORMAT_4));
        }

        if (this.albumEbo.lastUpdateTime != null) {
            this.updateTime.setText(DateUtil.getFormatedTime(getActivity(), this.albumEbo.lastUpdateTime, DateUtil.TIME_FORMAT_4));
        }

    }

    /**
     * A null uid returns defaultVal without a lookup; afterView passes an empty string, so the
     * owner name is then cleared.
     */
    protected String getDisplayName(String tid, String uid,String defaultVal) {
        if(uid==null) {
            return defaultVal;
        }
        // Uses the same three checks as getPhotoUrl, so the name and the photo always come from
        // the same kind of source.
        if(this.isFromBuddy() || this.isMoment() || this.isMyself()) {
            return this.displayNameRetriever.obtainUserDisplayName(uid, did, "A1178");
        } else {
            return this.displayNameRetriever.obtainMemberDisplayName(tid, uid, "A1179");
        }
    }
    /**
     * TenantTypeUtil may return null; that counts as false here and in isMyself and
     * isFromBizGroup.
     */
    protected boolean isMoment() {
        Boolean isTheTid = TenantTypeUtil.isAccount(this.albumEbo.getItemId());
        return isTheTid != null ? isTheTid : false;
    }

    protected boolean isFromBuddy() {
        if(this.mBuddyDao.isBuddyGroup(this.tid)) {
            return true;
        }
        return false;
    }

    protected boolean isMyself() {
        Boolean isTheTid = TenantTypeUtil.isSelf(this.albumEbo.itemId);
        return isTheTid != null ? isTheTid : false;
    }

    protected String getPhotoUrl(String tid, String uid) {
        if(this.isFromBuddy() || this.isMoment() || this.isMyself()) {
            return new UserPhotoSource(uid, did, ImageSizeEnum.Tiny).toUri();
        } else {
            return new MemberPhotoSource(uid, tid, ImageSizeEnum.Tiny).toUri();
        }
    }

    protected void onCloseButtonClosed() {
        dismiss();
    }

    protected boolean isFromBizGroup(){
        Boolean isTheTid = TenantTypeUtil.isBizGroup(this.albumEbo.itemId);
        return isTheTid != null ? isTheTid : false;
    }
}
