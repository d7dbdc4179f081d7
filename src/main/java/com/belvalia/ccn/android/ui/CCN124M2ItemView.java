/*
 * Shows a group summary entry as a title and a count. The tv_title and tv_count fields must be set
 * before bindDataToUI runs.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.ccn.android.data.GroupSummaryEbo;

public class CCN124M2ItemView extends RelativeLayout {

    protected TextView tv_title;
    protected TextView tv_count;

    public CCN124M2ItemView(Context context) {
        super(context);
    }


    public void bindDataToUI(GroupSummaryEbo ebo){
        if(ebo==null)
            return;

        // If type or value is null, the matching text is left unchanged, so a reused view keeps
        // the text from its previous entry.
        if(ebo.type!=null){
            tv_title.setText(ebo.type.toString(getContext()));
        }
        if(ebo.value!=null){
            tv_count.setText(""+ebo.value);
        }
    }
}
