/*
 * A list row for a whole bill showing its creation time, subject, the collecting user's display
 * name and its total in the tenant's currency; its views are assigned by BDBList500M2ItemView_
 * before initView can be called.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.SkyMobileSetting;

public class BDBList500M2ItemView extends RelativeLayout {

    protected TextView mDate;

    protected TextView mSubject;

    protected TextView mBuddyname;

    protected TextView mMoneyValue;


    //edit
    protected ImageView mEditView;

    protected
    SkyMobileSetting skyMobileSetting;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public BDBList500M2ItemView(Context context) {
        super(context);
    }

    public BDBList500M2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDBList500M2ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null bill leaves the row unchanged; the name comes from the bill's collectUserUid looked
     * up in the domain passed in, with the fixed A1070 code.
     */
    public void initView(BillEbo billEbo, String collectUserDomainId){
        if(null == billEbo){
            return;
        }
        mDate.setText(BdbUtils.getTime(billEbo));
        mSubject.setText(BdbUtils.getSubject(billEbo));
        String name = displayNameRetriever.obtainDisplayName(collectUserDomainId, billEbo.collectUserUid, "A1070");
        mBuddyname.setText(name);
        mMoneyValue.setText(BdbUtils.getTotalBill(billEbo, getContext()));
    }
}
