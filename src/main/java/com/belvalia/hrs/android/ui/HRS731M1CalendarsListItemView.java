/*
 * Binds one row of a calendar list that mixes section headers with calendar entries. A header id
 * shows headView with the localized Active or Inactive state label; any other id shows itemView
 * with the title. Exactly one of the two layouts is visible after each bind, so a recycled row can
 * switch between kinds.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.StateEnum;

/**
 * HRS731 M1
 */
public class HRS731M1CalendarsListItemView extends RelativeLayout {

    protected LinearLayout itemView;
    protected LinearLayout headView;
    protected TextView title;
    protected TextView head;

    public HRS731M1CalendarsListItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(final CalendarListEbo colleaguesEbo) {

        if (colleaguesEbo == null) {
            return;
        }

        // -1 / -2 mark the Active / Inactive section headers
        if (colleaguesEbo.calListOid.intValue() == -1 || colleaguesEbo.calListOid.intValue() == -2) {
            itemView.setVisibility(GONE);
            headView.setVisibility(VISIBLE);
            if(colleaguesEbo.calListOid.intValue() == -1) {
                head.setText(StateEnum.Active.toString(getContext()));
            }else{
                head.setText(StateEnum.Inactive.toString(getContext()));
            }
        } else {
            itemView.setVisibility(VISIBLE);
            headView.setVisibility(GONE);
            // The title is set as given, so a null title empties the text.
            title.setText(colleaguesEbo.title);
        }
    }
}
