/*
 * Member row inside a grouped list. The caller passes the row's position and the list size, and
 * bindDataToUI chooses a background and whether a divider shows, so that single, first, middle and
 * last rows are drawn differently. The view fields are not assigned in this class.
 */
package com.belvalia.org.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.cydador.bdd.android.util.CgViewUtils;

public class ORGDetailColleaguesItemView extends RelativeLayout {

    public ORGDetailColleaguesItemView(Context context) {
        super(context);
    }
    protected ImageView userPhoto;
    protected TextView userName;
    protected View bottomLine;

    public void bindDataToUI(OrgMemberEbo obj, ItemPosition position, int count) {
        if (obj == null) {
            return;
        }

        // The size check comes first, so a one-row list gets the single-item background and no
        // divider, whatever the position argument is.
        if (count == 1) {
            bottomLine.setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.hrs_item_background);
            bottomLine.setVisibility(View.GONE);
        } else if (position == ItemPosition.FIRST_ONE) {
            bottomLine.setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.hrs_item_top_background);
        } else if (position == ItemPosition.LAST_ONE) {
            bottomLine.setVisibility(View.GONE);
            setBackgroundResource(R.drawable.hrs_item_bottom_background);
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
            setBackgroundResource(R.color.white);
        }

        userName.setText(obj.name);
        CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, obj.photo, obj.name, true);
    }

    /**
     * OTHER covers every row that is neither first nor last.
     */
    protected enum ItemPosition {
        FIRST_ONE,
        LAST_ONE,
        OTHER
    }
}
