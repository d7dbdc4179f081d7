/*
 * Shows one app in the invite-via-other-app list as its name with an icon to the left. The name is
 * ResolveInfoItem.appName, or the label loaded through the PackageManager when appName is empty.
 * mAppNameView must be bound before setData is called.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovo.ama.util.StringUtil;

public class BDD757M7InviteFriendItemView extends FrameLayout {
    TextView    mAppNameView;

    PackageManager  mPackageManager;

    public BDD757M7InviteFriendItemView(Context context) {
        super(context);
        // Kept from the constructor's context so that loadLabel can resolve app labels later.
        mPackageManager = context.getPackageManager();
    }

    public void setData(AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem data) {
        mAppNameView.setText(getAppName(data));
        // iconResId is drawn on the left; the zeros leave the top, right and bottom drawables
        // empty.
        mAppNameView.setCompoundDrawablesWithIntrinsicBounds(data.iconResId, 0, 0, 0);
    }

    private String getAppName(AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem data){
        return StringUtil.isEmpty(data.appName) ? loadLabel(data) : data.appName;
    }

    private String loadLabel(AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem data) {
        return data.resolveInfo.loadLabel(mPackageManager).toString();
    }
}
