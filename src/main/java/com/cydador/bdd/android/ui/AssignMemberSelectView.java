/*
 * Shows one selected member, with a name, a photo and a delete control. When the delete control is
 * tapped, the listener receives the uid stored in the control's tag and the row's current
 * position. The generated subclass AssignMemberSelectView_ injects the setting and BuddyDao and
 * binds the child views, so update is only valid after build().
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.SizableImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;

public class AssignMemberSelectView extends LinearLayout {
    /**
     * The position reported to the delete listener. It is set by update or setIndex and read when
     * the control is tapped.
     */
    private int currentIndex;

    private String uid;

    protected String did;

    ImageView userPhoto;
    TextView userName;
    View mDeleteView;

    protected SkyMobileSetting setting;
    protected BuddyDao buddyDao;

    private OnDeleteSelectMemberListener onDeleteSelectMemberListener;

    public AssignMemberSelectView(Context context) {
        super(context);
    }

    public void update(Member data, String groupId, int i) {
        // The domain id is read again on each update, so it follows any change to the current
        // domain.
        did = setting.getCurrentDomainId();
        currentIndex = i;

        userName.setText(data.displayName);

        SizableImageSource imageSource;
        if (buddyDao.isBuddyGroup(groupId)) { // 若是두들 그룹, 用成員 id 找頭像
            imageSource = new UserPhotoSource(data.uid, did, ImageSizeEnum.Tiny);
        } else { // 若是讨论 群组, 用群组 id 找群組成員頭像
            imageSource = new MemberPhotoSource(data.uid, groupId, ImageSizeEnum.Tiny);
        }
        BDDImageLoader.loadPhoto(userPhoto, imageSource);

        // The uid is stored on the delete control itself, so the one shared click listener can
        // tell which member to remove.
        mDeleteView.setTag(data.uid);
        mDeleteView.setOnClickListener(mDeleteClickListener);
    }


    /**
     * Fills the row from a plain string: the text is shown as the name and stored as the delete
     * tag, and no photo is loaded.
     */
    public void update(String data, String groupId, int i) {
        currentIndex = i;

        userName.setText(data);

        mDeleteView.setTag(data);
        mDeleteView.setOnClickListener(mDeleteClickListener);
    }


    /**
     * Lets an adapter update the reported position after the list shifts, without rebinding the
     * row.
     */
    public void setIndex(Integer i) {
        currentIndex = i;
    }

    /**
     * This uid is set only through setUserUid and is separate from the tag that the delete
     * callback reports.
     */
    public String getUserUid() {
        return uid;
    }

    public void setUserUid(String uid) {
        this.uid = uid;
    }


    /**
     * Reads the tag and currentIndex when the control is tapped, so the values from the latest
     * update or setIndex are the ones reported.
     */
    View.OnClickListener mDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onDeleteSelectMemberListener != null) {
                String uid = (String) v.getTag();
                onDeleteSelectMemberListener.onDeleteFinish(uid, currentIndex);
            }
        }
    };

    /**
     * Replaces any previously registered delete listener; with no listener, taps on the delete
     * control are ignored.
     */
    public void setOnRefreshPollEboListener(OnDeleteSelectMemberListener listener) {
        onDeleteSelectMemberListener = listener;
    }

    public interface OnDeleteSelectMemberListener {
        public void onDeleteFinish(String uid,int i);
    }


}
