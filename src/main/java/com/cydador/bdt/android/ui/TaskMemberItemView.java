/*
 * Checkable list row that shows a group member's display name and a tiny photo, with the checked
 * state held only as the visibility of a check-mark image. The dependency and view fields are
 * assigned by TaskMemberItemView_, and afterInject must run before update so that the domain id is
 * set. update picks a photo source based on whether the service is a buddy group.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.SizableImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;

public class TaskMemberItemView extends LinearLayout implements Checkable {

    TextView userName;
    ImageView userPhoto;
    ImageView ckeckedPhoto;

    protected SkyMobileSetting settings;
    protected BuddyDao buddyDao;

    /**
     * Domain id cached by afterInject; user photos in buddy groups are keyed by it.
     */
    private String did;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public TaskMemberItemView(Context context) {
        super(context);
    }

    protected void afterInject() {
        // Requires settings to be assigned first; the value is read once and is not refreshed
        // afterwards.
        this.did = settings.getCurrentDomainId();
    }

    public void update(GroupMemberData m, String serviceId) {
        // A member with a null uid changes neither text nor photo, so whatever the row showed
        // before stays on screen.
        if (m.uid != null) {
            this.userName.setText(this.displayNameRetriever.obtainDisplayName(serviceId, m.uid, "A1138"));

            SizableImageSource photoSource;
            // Buddy groups use a user photo keyed by the domain id; any other service uses a
            // member photo keyed by the service id.
            if (buddyDao.isBuddyGroup(serviceId) == true) {
                photoSource = new UserPhotoSource(m.uid, did, ImageSizeEnum.Tiny);
            } else {
                photoSource = new MemberPhotoSource(m.uid, serviceId, ImageSizeEnum.Tiny);
            }

            BDDImageLoader.loadPhoto(userPhoto, photoSource);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            ckeckedPhoto.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the item
            // is checked.
            ckeckedPhoto.setVisibility(INVISIBLE);
        }

    }

    @Override
    public boolean isChecked() {
        // The checked state has no separate field, so any other code that changes this image's
        // visibility also changes what isChecked reports.
        return ckeckedPhoto.getVisibility() == VISIBLE;
    }

    /**
     * Because toggle leaves the state as it is, the checked state only changes through setChecked.
     */
    @Override
    public void toggle() {
        // do nothing

    }

}
