/*
 * Shows a job title's name; jobTitleName is null until a subclass binds it, so bindDataToUI needs
 * a bound view first.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.hrs.android.data.JobTitleEbo;

/**
 * A job title's row: its name.
 */
public class HRSList760M2ItemView extends LinearLayout {

    protected TextView jobTitleName;

    public HRSList760M2ItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(JobTitleEbo ebo) {
        jobTitleName.setText(ebo.jobTitleName);
    }
}
