/*
 * Row view showing one user's photo and name, taken from a like or read record, with a photo click
 * that opens that user's member view. Both update overloads store the record's user id, name and
 * photo URL and then refresh the views. Records without a user id are ignored and leave the row as
 * it was. userPhoto, userName, userExtDao and settings are assigned from outside, and afterInject
 * must run before a click so did is set.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.data.LikeData;
import com.belvalia.bdc.android.data.ReadData;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.ralvovo.ama.util.SkyMobileSetting;

public class MemberItemView extends LinearLayout {


    ImageView userPhoto;
    TextView userName;
    private String displayPhoto;
    private String displayName;
    private String tid;
    private Integer userOid;
    private boolean isBizGroup = false;
    private boolean isBuddyOrMomentOrMyself = false;

    protected UserExtDao userExtDao;
    protected SkyMobileSetting settings;

    private String did;

    public MemberItemView(Context context) {
        super(context);
    }

    protected void afterInject() {
        did = settings.getCurrentDomainId();
    }


    public void update(LikeData likeData, String tid, boolean isBizGroup, boolean isBuddyOrMomentOrMyself) {
        if (likeData == null || likeData.userInfo == null || likeData.userInfo.userOid == null) {
            return;
        }
        this.userOid = likeData.userInfo.userOid;
        this.isBuddyOrMomentOrMyself = isBuddyOrMomentOrMyself;
        this.tid = tid;
        this.isBizGroup = isBizGroup;
        this.displayName = likeData.getDisplayUserName();
        this.displayPhoto = likeData.getDisplayPhotoUrl();

        setMemberName();
        setPhoto();
    }

    public void update(ReadData readData, String tid, boolean isBizGroup, boolean isBuddyOrMomentOrMyself) {
        if (readData == null || readData.userInfo == null || readData.userInfo.userOid == null) {
            return;
        }
        this.userOid = readData.userInfo.userOid;
        this.isBuddyOrMomentOrMyself = isBuddyOrMomentOrMyself;
        this.tid = tid;
        this.isBizGroup = isBizGroup;
        this.displayName = readData.getDisplayUserName();
        this.displayPhoto = readData.getDisplayPhotoUrl();

        setMemberName();
        setPhoto();
    }

    private void setMemberName() {
        userName.setText(displayName);
    }

    private void setPhoto() {
        final String url = displayPhoto;
        BDDImageLoader.loadPhoto(userPhoto,url);
        // Besides starting the load, the URL is stored on the image view under
        // R.id.imageDisplayUrl.
        userPhoto.setTag(R.id.imageDisplayUrl, url);
    }

    void onClickUserPhoto() {
        // Photo clicks do nothing for biz groups.
        if (this.isBizGroup) {
            return;
        }

        Context context = getContext();
        if (context != null) {
            // The member view needs a uid, so the stored user id is mapped to a UserExt in the
            // current domain; if none is found the click does nothing.
            UserExt userExt = userExtDao.queryByUserOid(did, userOid);
            if (userExt != null) {
                // The cast requires the view to have been created with a FragmentActivity context.
                MemberViewStarter.start((FragmentActivity) context, did, tid, userExt.uid, null);
            }
        }
    }
}
