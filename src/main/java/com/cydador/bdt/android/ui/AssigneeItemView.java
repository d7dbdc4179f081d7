/*
 * Shows one assignee row: a display name and a tiny photo for an assignee id, an optional
 * completion text, and a click that opens that member's view. A subclass is expected to inject
 * settings and buddyDao and to bind the three views before afterInject and initData run, because
 * both methods dereference them.
 */
package com.cydador.bdt.android.ui;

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
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;

public class AssigneeItemView extends LinearLayout {
    private Context mContext;
    protected SkyMobileSetting settings;
    protected BuddyDao buddyDao;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    protected ImageView userPhoto;
    protected TextView userName;
    protected TextView completionTime;

    /**
     * The domain id is read once in afterInject and used both for buddy-group photos and for the
     * member view started on click.
     */
    private String did;

    public AssigneeItemView(Context context) {
        super(context);

        this.mContext = context;
    }

    /**
     * Needs settings to be set already; the _ subclass assigns it just before calling this method.
     */
    protected void afterInject() {
        did = settings.getCurrentDomainId();
    }

    /**
     * A null assignId leaves the name and photo untouched, but the completion text and the click
     * listener are still set, and the listener then carries that null id.
     */
    public void initData(final String tid, final String assignId, final String completionText) {
        if (assignId != null) {
            userName.setText(displayNameRetriever.obtainDisplayName(tid, assignId, "A1139"));

            SizableImageSource sizableImageSource;

            // For a buddy group the photo is looked up by user id within the domain; otherwise it
            // is looked up by member id within the group tid.
            if (buddyDao.isBuddyGroup(tid))
                sizableImageSource = new UserPhotoSource(assignId, did, ImageSizeEnum.Tiny);
            else
                sizableImageSource = new MemberPhotoSource(assignId, tid, ImageSizeEnum.Tiny);

            BDDImageLoader.loadPhoto(userPhoto, sizableImageSource);
        }
        // Hidden first so that a reused row given a null or empty text does not keep showing its
        // previous text.
        completionTime.setVisibility(GONE);
        if(completionText != null && !completionText.isEmpty()){
            completionTime.setVisibility(VISIBLE);
            completionTime.setText(completionText);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context given to the constructor must be a FragmentActivity, or this cast
                // throws when the row is tapped.
                MemberViewStarter.start((FragmentActivity) mContext, did, tid, assignId, null);
            }
        });
    }
}
