/*
 * Renders each key of a FlowView as an inflated work-day button labelled with the key, with a blue
 * background when selected and a gray one otherwise.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.FlowView;

public class HRS780M3WorkHourFlowView extends FlowView {

    public HRS780M3WorkHourFlowView(Context context) {
        super(context);
    }

    public HRS780M3WorkHourFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HRS780M3WorkHourFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View constructKeyView(String key, Boolean selected) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View keyView = inflater.inflate(R.layout.hrs_780_m3_work_day_item, null);
        TextView workDayName = (TextView) keyView.findViewById(R.id.work_day_name);
        workDayName.setText(key);
        Drawable btnBackground;
        if (selected) {
            btnBackground = getResources().getDrawable(R.drawable.background_btn_blue);
        } else {
            btnBackground = getResources().getDrawable(R.drawable.background_btn_gray);
        }
        workDayName.setBackground(btnBackground);
        return keyView;
    }

}
