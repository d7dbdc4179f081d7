/*
 * Shows a flow account's summary row: name, then balance, income, expense, transfer and
 * transfer-out amounts, each formatted by GBSUtils.getLocalMoney. Only the balance is colored, by
 * its sign.
 */
package com.belvalia.fck.android.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.cydador.gbs.android.ui.GBSUtils;

public class FCK105M2ItemView extends LinearLayout {
    protected TextView mAccount;
    protected TextView mBalance;
    protected TextView mIncome;
    protected TextView mExpense;
    protected TextView mTransfer;
    protected TextView mTransferOut;

    private final Context context;

    public FCK105M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    protected void bindDataToUI(FlowAccountEbo ebo) {
        mAccount.setText(ebo.name);

        mBalance.setText(GBSUtils.getLocalMoney(ebo.balance, context));

        mIncome.setText(GBSUtils.getLocalMoney(ebo.income, context));

        mExpense.setText(GBSUtils.getLocalMoney(ebo.expense, context));

        mTransfer.setText(GBSUtils.getLocalMoney(ebo.transfer, context));

        mTransferOut.setText(GBSUtils.getLocalMoney(ebo.transferOut, context));

        // Zero counts as non-negative, so a balance of 0 takes the same color as 12.5, while -3
        // takes the other; balance must be non-null, since getDouble() is called on it.
        if (ebo.balance.getDouble() >= 0) {
            mBalance.setTextColor(getResources().getColor(R.color.evt_guest_going));
        }
        else {
            mBalance.setTextColor(getResources().getColor(R.color.evt_guest_not_going));
        }
	}
}
