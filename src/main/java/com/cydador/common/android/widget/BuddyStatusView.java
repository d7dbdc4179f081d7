/*
 * Shows one buddy's photo, display name and optional status line, and forwards clicks on the whole
 * layout to a single listener. The three view fields are not assigned in this class; they must be
 * bound before setData runs. onRootViewClicked is the hook a subclass calls from its click
 * handler.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

/**
 * All public methods invocation rules: it can be invoked by UI thread only, otherwise, exception will be thrown.
 * All protected void method is called by UI thread only.
 *
 */
public class BuddyStatusView extends ConstraintLayout {
    protected RoundedImageView mBuddyPhoto;
    protected TextView         mBuddyName;
    protected TextView         mBuddyDescription;

    /**
     * Shared retriever that turns the buddy's uid and did into the name shown in mBuddyName.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public interface Listener {
        void onBuddyStatusLayoutClicked();
    }

    public BuddyStatusView(Context context) {
        super(context);
    }

    public BuddyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BuddyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds at most one listener; setting a new one replaces the old, and null stops click
     * forwarding.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void onRootViewClicked() {
        if (listener != null) {
            listener.onBuddyStatusLayoutClicked();
        }
    }

    public void setData(DispBuddyData dispBuddyData) {
        // A null data object leaves the current photo, name and status untouched.
        if (dispBuddyData == null) return;

        final String did = dispBuddyData.getDid();
        final String buddyUserUid = dispBuddyData.getBuddyUserUid();

        // The photo is loaded only for a positive oid; otherwise the image view keeps whatever it
        // showed before.
        if (dispBuddyData.getBuddyUserOid() > 0) {
            BDDImageLoader.loadPhoto(mBuddyPhoto, new UserPhotoSource(buddyUserUid, did, ImageSizeEnum.Tiny));
        }
        mBuddyName.setText(displayNameRetriever.obtainUserDisplayName(buddyUserUid, did, "A1252"));

        // An empty status hides the line with GONE, so it takes no space; a later call with text
        // makes it visible again.
        if (StringUtil.isNonEmpty(dispBuddyData.getStatusText())) {
            mBuddyDescription.setVisibility(VISIBLE);
            mBuddyDescription.setText(dispBuddyData.getStatusText());
        } else {
            mBuddyDescription.setVisibility(GONE);
        }
    }
}
