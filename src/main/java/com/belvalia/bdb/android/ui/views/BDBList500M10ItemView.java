/*
 * A list row for one bill item showing its subject, its subtotal in the tenant's currency, the
 * payer's display name, its payment and received statuses and its last update time. The child
 * views and skyMobileSetting are assigned by the subclass BDBList500M10ItemView_, which must
 * finish before initView runs.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.SkyMobileSetting;

public class BDBList500M10ItemView extends RelativeLayout {

    protected TextView mItem;

    protected TextView mAmount;

    protected TextView mPayer;

    protected TextView mPaymentStatus;

    protected TextView mReceivedStatus;

    protected TextView mLastUpdated;

    protected ImageView mView;

    private String domainId;

    protected SkyMobileSetting skyMobileSetting;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public BDBList500M10ItemView(Context context) {
        super(context);
    }

    public BDBList500M10ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDBList500M10ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads skyMobileSetting, so it must run only after that field is set.
     */
    protected void afterInject() {
        domainId = skyMobileSetting.getCurrentDomainId();
    }

    /**
     * The payer lookup uses the domainId parameter, not the field filled by afterInject; a null
     * item leaves the row unchanged.
     */
    public void initView(BillItemEbo billItemEbo, String domainId){
        if(null == billItemEbo){
            return;
        }
        mItem.setText(BdbUtils.getSubject(billItemEbo));
        mAmount.setText(BdbUtils.getSubTotal(billItemEbo, getContext()));
        setPayer(billItemEbo, domainId);
        mPaymentStatus.setText(BdbUtils.getPaymentStatus(billItemEbo, getContext()));
        mReceivedStatus.setText(BdbUtils.getRecievedStatus(billItemEbo, getContext()));
        mLastUpdated.setText(BdbUtils.getTime(billItemEbo));
    }

    /**
     * The fixed A1070 code is passed through unchanged along with the payer id.
     */
    void setPayer(BillItemEbo billItemEbo, String dommainId) {
        String result = displayNameRetriever.obtainDisplayName(dommainId, billItemEbo.payUserOid, "A1070");
        mPayer.setText(result);
    }

    /**
     * INVISIBLE hides the indicator image but keeps its space, so the row layout does not shift.
     */
    public void disableNextIndicate(){
        mView.setVisibility(View.INVISIBLE);
    }
}
