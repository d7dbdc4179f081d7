/*
 * Shows one cash-flow record as a row with time, flow type label, category name and amount, the
 * amount colored by whether money comes in. Unlike the other cash-flow rows, it shows the type and
 * the category side by side.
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

public class FCK105M11ItemView extends LinearLayout {
    protected TextView mTime;
    protected TextView mSpendType;
    protected TextView mType;
    protected TextView mMoney;

    private final Context context;

    public FCK105M11ItemView(Context context) {
        super(context);
        this.context = context;
    }

    protected void bindDataToUI(CashFlowEbo ebo) {
        mTime.setText(DateUtil.getFormatedTime(context, ebo.recDate, DateUtil.TIME_FORMAT_4));

        // type must be non-null here, as toString(context) is called on it.
        mSpendType.setText(ebo.type.toString(context));

        // A missing category clears the previous text on reused rows.
        if (ebo.categoryEbo != null)
            mType.setText(ebo.categoryEbo.name);
        else
            mType.setText("");

        mMoney.setText(GBSUtils.getLocalMoney(ebo.amount, context));

        // Income and TransferIn take one color and all other types the other; a color is set
        // either way, so a reused row is recolored.
        if (ebo.type == CashFlowTypeEnum.Income || ebo.type == CashFlowTypeEnum.TransferIn) {
            mMoney.setTextColor(getResources().getColor(R.color.evt_guest_going));
        }
        else {
            mMoney.setTextColor(getResources().getColor(R.color.evt_guest_not_going));
        }
	}
}
