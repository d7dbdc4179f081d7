/*
 * Row view for one organization member. bindDataToUI writes the member's name, team name and a
 * photo or letter avatar into three child views. Those fields are never assigned in this class, so
 * they must be set before bindDataToUI is called.
 */
package com.belvalia.org.android.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.org.android.data.OrgMemberEbo;
import com.cydador.bdd.android.util.CgViewUtils;

public class ORGColleaguesItemView extends RelativeLayout {

    Context context;

    public ORGColleaguesItemView(Context context) {
        super(context);
        this.context = context;
    }
    protected ImageView userPhoto;
    protected TextView userName;
    protected TextView department;

    public void bindDataToUI(OrgMemberEbo obj) {
        // A null member returns at once, so the view keeps whatever it showed before.
        if (obj == null) {
            return;
        }

        userName.setText(obj.name);
        // Without a team the department text is emptied, so a reused view shows no earlier team.
        department.setText(obj.teamEbo != null ? obj.teamEbo.name : "");
        CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, obj.photo, obj.name, true);
    }
}
