/*
 * A list row for one bill item with a pay button. It shows the subject, the subtotal in the
 * tenant's currency and the payer's display name, labels the button with the Received status text
 * and forwards clicks to a registered callback. The item shown last is kept in mEbo, which the
 * click handler reads at click time.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.ReceiveStatusEnum;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;

public class BDBList510M2ItemView extends RelativeLayout{

    protected TextView mSubject;

    protected TextView mMoneyValue;

    protected TextView mBuddyname;

    protected TextView mPay;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    private List510M2ItemCallback mList510M2ItemCallback = null;

    private BillItemEbo mEbo = null;

    public BDBList510M2ItemView(Context context) {
        super(context);
    }

    public BDBList510M2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDBList510M2ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initView(BillItemEbo billItemEbo, final boolean payEnable, String domainId) {
        if (null == billItemEbo) {
            return;
        }
        mEbo = billItemEbo;
        mSubject.setText(BdbUtils.getSubject(mEbo));
        mMoneyValue.setText(BdbUtils.getSubTotal(mEbo, getContext()));
        mPay.setText(ReceiveStatusEnum.Received.toString(getContext()));
        setPayer(mEbo, domainId);
        // The click handler also checks payEnable, so a disabled row never calls back even if a
        // click reaches it.
        mPay.setEnabled(payEnable);
        mPay.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback is read at click time, so setCallback may run before or
                        // after initView; with no callback a click does nothing.
                        if (null != mList510M2ItemCallback && payEnable) {
                            mList510M2ItemCallback.onItemPayClick(mEbo);
                        }
                    }
                }
        );
    }

    void setPayer(BillItemEbo billItemEbo, String domainId) {
        String result = displayNameRetriever.obtainDisplayName(domainId, billItemEbo.payUserOid, "A1070");
        mBuddyname.setText(result);
    }

    public void setCallback(List510M2ItemCallback list510M2ItemCallback) {
        mList510M2ItemCallback = list510M2ItemCallback;
    }

    /**
     * Receives the item of the row whose pay button was clicked.
     */
    public interface List510M2ItemCallback {
        void onItemPayClick(BillItemEbo billItemEbo);
    }
}
