/*
 * A checkable list row that shows a member's name and photo. AssignMemberItemView_ injects the
 * setting and BuddyDao, calls afterInject, and binds the child views. After that, update fills the
 * row and setChecked draws the checkbox state.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.SizableImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;

public class AssignMemberItemView extends LinearLayout implements Checkable {
    private boolean mChecked;
    ImageView userPhoto;
    TextView userName;
    View checkedStatus;

    protected String did;

    protected SkyMobileSetting setting;

    protected BuddyDao buddyDao;
    public AssignMemberItemView(Context context) {
        super(context);
    }

    /**
     * Called by the generated subclass after the setting is injected, so the domain id is captured
     * once when the view is built and is not refreshed later.
     */
    protected void afterInject() {
        did = setting.getCurrentDomainId();
    }

    public void update(Member member, String groupId) {
        // Requires the view to be inflated first, since the child view fields are bound only after
        // inflation.
        userName.setText(member.displayName);
        SizableImageSource imageSource;
        // The choice of image source also decides the key: a user photo is keyed by the member's
        // uid and the domain id, while a member photo is keyed by the uid and the group id.
        if (buddyDao.isBuddyGroup(groupId)) { // 若是두들 그룹, 用成員 id 找頭像
            imageSource = new UserPhotoSource(member.uid, did, ImageSizeEnum.Tiny);
        } else { // 若是讨论 群组, 用群组 id 找群組成員頭像
            imageSource = new MemberPhotoSource(member.uid, groupId, ImageSizeEnum.Tiny);
        }
        BDDImageLoader.loadPhoto(userPhoto, imageSource);
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
        }
        // The checkbox background is redrawn on every call, whether or not the state changed.
        checkedStatus.setBackgroundResource(mChecked ? R.drawable.checkbox_active : R.drawable.checkbox);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Only flips the flag; the checkbox is not redrawn until setChecked is called.
        mChecked = !mChecked;
    }
}
