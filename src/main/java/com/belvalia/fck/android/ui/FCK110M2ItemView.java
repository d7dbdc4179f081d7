/*
 * Shows one cash-flow record as a row with time, "account-type" label, category name and amount,
 * the amount colored by whether money comes in.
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

public class FCK110M2ItemView extends LinearLayout {
    protected TextView mAccount;
    protected TextView mType;
    protected TextView mTime;
    protected TextView mMoney;

    private final Context context;

    public FCK110M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    protected void bindDataToUI(CashFlowEbo ebo) {
        mTime.setText(DateUtil.getFormatedTime(context, ebo.recDate, DateUtil.TIME_FORMAT_4));

        // Joins account name and type label with a hyphen, so account "Cash" with type label L
        // gives "Cash-L"; accountEbo and type must both be non-null.
        mAccount.setText(ebo.accountEbo.name + "-" + ebo.type.toString(context));

        // The text is cleared when there is no category, so a reused row shows no stale name.
        if (ebo.categoryEbo != null)
            mType.setText(ebo.categoryEbo.name);
        else
            mType.setText("");

        mMoney.setText(GBSUtils.getLocalMoney(ebo.amount, context));

    	// Income and TransferIn get one color and all other types the other, set in both branches
    	// for reused rows.
    	if (ebo.type == CashFlowTypeEnum.Income || ebo.type == CashFlowTypeEnum.TransferIn) {
            mMoney.setTextColor(getResources().getColor(R.color.evt_guest_going));
	    }
	    else {
	        mMoney.setTextColor(getResources().getColor(R.color.evt_guest_not_going));
	    }
	}
}
