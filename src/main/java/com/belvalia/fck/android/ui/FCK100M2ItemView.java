/*
 * Shows one cash-flow record as a list row: account name, a category or type label, the record
 * time, and the amount colored by direction. The four TextViews must be assigned before
 * bindDataToUI runs, and accountEbo must be non-null, since its name is read directly.
 */
package com.belvalia.fck.android.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowTypeEnum;
import com.cydador.gbs.android.ui.GBSUtils;
import com.ralvovo.ama.util.DateUtil;

public class FCK100M2ItemView extends LinearLayout {
    protected TextView mAccount;
    protected TextView mType;
    protected TextView mTime;
    protected TextView mMoney;

    private final Context context;

    public FCK100M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    protected void bindDataToUI(CashFlowEbo ebo) {
        mAccount.setText(ebo.accountEbo.name);

        // income and expense show their category, transfers show the flow type
        if (ebo.type == CashFlowTypeEnum.Income || ebo.type == CashFlowTypeEnum.Expense) {
            // With no category, the type text is cleared so a recycled row shows nothing stale.
            if (ebo.categoryEbo != null)
                mType.setText(ebo.categoryEbo.name);
            else
                mType.setText("");
        }
        else {
            // Transfers and any other type land here, so type must be non-null because
            // toString(context) is called on it.
            mType.setText(ebo.type.toString(context));
        }

        mTime.setText(DateUtil.getFormatedTime(context, ebo.recDate, DateUtil.TIME_FORMAT_4));

        mMoney.setText(GBSUtils.getLocalMoney(ebo.amount, context));

        // Money coming in (Income, TransferIn) gets one color and every other type the other; both
        // branches set a color, so a reused row never keeps the previous one.
        if (ebo.type == CashFlowTypeEnum.Income || ebo.type == CashFlowTypeEnum.TransferIn) {
            mMoney.setTextColor(getResources().getColor(R.color.evt_guest_going));
        }
        else {
            mMoney.setTextColor(getResources().getColor(R.color.evt_guest_not_going));
        }
	}
}
