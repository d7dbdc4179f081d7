/*
 * Shows one settlement group: a title plus one PALMemberSettleItemView per item, added to a
 * LinearLayout whose rows are replaced on each initView call. Both view fields are bound by the
 * underscore subclass after inflation.
 */
package com.belvalia.pal.android.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.pal.android.data.MemberSettleGroupData;
import com.belvalia.pal.android.data.MemberSettleItemData;

public class PAL101M1MemberSettleGroupView extends RelativeLayout {

    protected TextView titleName;
    protected LinearLayout settleItems;

    public PAL101M1MemberSettleGroupView(Context context) {
        super(context);
    }

    public void initView(MemberSettleGroupData groupData) {

        // A null group or null item list leaves the previous title and rows on screen untouched.
        if (groupData == null || groupData.items == null) {
            return;
        }
        // Clearing first lets the view be rebound to another group without stacking old rows.
        settleItems.removeAllViews();
        titleName.setText(groupData.groupName);

        for (MemberSettleItemData item:groupData.items) {
            // Null entries are skipped, so the row count can be less than the list's size.
            if (item == null) {
                continue;
            }
            PALMemberSettleItemView settleItemView = PALMemberSettleItemView_.build(getContext());
            settleItemView.initUI(item);
            settleItems.addView(settleItemView);
        }
    }
}
