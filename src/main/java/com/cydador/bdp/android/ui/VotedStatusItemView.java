/*
 * Shows one voter as a row with a name, a small photo and an optional voted time, and opens that
 * member's profile when tapped. afterInject must run after settings is assigned and before
 * initData, because it reads the domain id that initData uses for the photo source and the click.
 * buddyDao, settings and the three view fields are not set in this class and must be filled in
 * before use.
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
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;

public class VotedStatusItemView extends LinearLayout{

	protected BuddyDao buddyDao;
	protected SkyMobileSetting settings;
	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	protected TextView userName;
	protected ImageView userPhoto;
	protected TextView votedTime;

    private String did;
    private Context mContext;

    public VotedStatusItemView(final Context context) {
		super(context);
		mContext = context;
	}

	
	/**
	 * Caches the current domain id; until this runs, did is null.
	 */
	protected void afterInject(){
		did = settings.getCurrentDomainId();
	}

	public void initData(final String tid,  final String uid, String time) {
		// mContext comes from the constructor, so binding is skipped only when the view was built
		// with a null context.
		if (mContext == null) {
			return;
		}
		if (uid != null) {
			userName.setText(displayNameRetriever.obtainDisplayName(tid, uid, "A1148"));
            // In a buddy group the user's photo is loaded, keyed by domain id; in any other group
            // the member photo is loaded, keyed by tid. Both use the tiny size.
            SizableImageSource photoSrc = buddyDao.isBuddyGroup(tid)
                    ? new UserPhotoSource(uid, did, ImageSizeEnum.Tiny)
                    : new MemberPhotoSource(uid, tid, ImageSizeEnum.Tiny);
			BDDImageLoader.loadPhoto(userPhoto, photoSrc);

		}
		
		// Hidden first so that a row rebound without a time does not keep showing the time from an
		// earlier bind.
		votedTime.setVisibility(View.GONE);
		if (time != null && !time.isEmpty()) {
			votedTime.setVisibility(View.VISIBLE);
			votedTime.setText(time);
		}

		// Set even when uid is null. The listener captures tid and uid from this call, and each
		// initData replaces it.
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // The context must be a FragmentActivity, otherwise this cast throws when the row
                // is tapped.
                MemberViewStarter.start((FragmentActivity) mContext, did, tid, uid, null);
			}
		});
	}
}
