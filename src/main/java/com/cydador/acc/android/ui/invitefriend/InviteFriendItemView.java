/*
 * Shows one ResolveInfoItem as a list row: its name as text, with its icon drawn to the left. The
 * name is appName, or the resolved activity's system label from the PackageManager when appName is
 * empty.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovo.ama.util.StringUtil;

public class InviteFriendItemView extends FrameLayout {

	TextView mAppNameView;

	PackageManager mPackageManager;
	
	public InviteFriendItemView(Context context) {
		super(context);
		
		mPackageManager = context.getPackageManager();
	}

    public void setData(InviteFriendFragment.ResolveInfoItem item) {
        mAppNameView.setText(getAppName(item));
        // Only the left drawable is set; zero clears the top, right and bottom drawables.
        mAppNameView.setCompoundDrawablesWithIntrinsicBounds(item.iconResId, 0, 0, 0);
    }

    private String getAppName(InviteFriendFragment.ResolveInfoItem item) {
    	return StringUtil.isEmpty(item.appName) ? loadLabel(item) : item.appName;
    }
    
    private String loadLabel(InviteFriendFragment.ResolveInfoItem item) {
        return item.resolveInfo.loadLabel(mPackageManager).toString();
    }
}
