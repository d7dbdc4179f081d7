/*
 * A row view for one voter: setData shows the display name for the user in group tid, loads a tiny
 * photo from one of two image sources, and makes the photo open that member's profile. setTid must
 * be called, and userName, userPhoto, settings and buddyDao must be assigned, before setData runs.
 * afterInject reads did from settings.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.SizableImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdp.android.data.OptionUserMapEbo;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;

public class PollVoteMemberListItem extends LinearLayout {

    TextView userName;
    ImageView userPhoto;
    protected SkyMobileSetting settings;
    protected BuddyDao buddyDao;
    private String tid;
    private String did;
    private Context mContext;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;


    public PollVoteMemberListItem(Context context) {
        super(context);
        mContext = context;
    }

    protected void afterInject() {
        // did is the current domain id, used for buddy-group photos and for the profile screen.
        did = settings.getCurrentDomainId();
    }

    public void setData(final OptionUserMapEbo optionUserMapEbo) {
        // A null entry returns early and leaves the row showing whatever it last held.
        if (optionUserMapEbo == null) return;

        //setUserName
        if (optionUserMapEbo.uid != null) {

            userName.setText(displayNameRetriever.obtainDisplayName(tid, optionUserMapEbo.uid, "A1147"));

            SizableImageSource source;
            // Buddy groups load the photo by user and domain id; other groups load it by user and
            // tid.
            if (buddyDao.isBuddyGroup(tid))
                source = new UserPhotoSource(optionUserMapEbo.uid, did, ImageSizeEnum.Tiny);
            else
                source = new MemberPhotoSource(optionUserMapEbo.uid, tid, ImageSizeEnum.Tiny);

            BDDImageLoader.loadPhoto(userPhoto, source);
        }
        // The listener is attached even when uid is null, and it casts mContext to
        // FragmentActivity, so the row must be built with such an activity.
        userPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberViewStarter.start((FragmentActivity) mContext, did, tid, optionUserMapEbo.uid, null);
            }
        });
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

}
