/*
 * Lays out member photos in memberContainer, one PhotoItemView per uid, and can clear them again.
 * memberContainer must be set by the layout binding in SFTMemberPhotoView_ before initUI or
 * removeViews is called.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

public class SFTMemberPhotoView extends RelativeLayout {
    protected LinearLayout memberContainer;
	private static final int MAX_PHOTO_NUM = 6;

    public SFTMemberPhotoView(Context context) {
        super(context);
    }

    public SFTMemberPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SFTMemberPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initUI(List<String> uidList){
		// Clearing first lets initUI be called again without stacking a second set of photos.
		memberContainer.removeAllViews();
		int size = uidList.size();
		boolean hasMore = false;
		// Beyond the limit, the last shown photo is marked as "more"
		if (size > MAX_PHOTO_NUM) {
			// Example: 8 uids give size 5, so indexes 0 to 4 go through the loop and index 5 is
			// added below with the flag true, six views in all. Exactly 6 uids stay under the
			// limit and show all six.
			size = MAX_PHOTO_NUM - 1;
			hasMore = true;
		}
		for (int i = 0; i < size; i++) {
			PhotoItemView view = PhotoItemView_.build(this.getContext());
			view.bindDataToUI(uidList.get(i), hasMore ? (i == size) : false);
			memberContainer.addView(view);
		}
		if (hasMore) {
			PhotoItemView view = PhotoItemView_.build(this.getContext());
			view.bindDataToUI(uidList.get(size), true);
			memberContainer.addView(view);
		}
	}

	public void removeViews(){
		memberContainer.removeAllViews();
	}
}
