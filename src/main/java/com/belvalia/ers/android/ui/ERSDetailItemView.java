/*
 * A row layout for one expense item. initView shows the item's category, amount, date range and
 * description in its text views, and hides the date and description rows when they are empty. The
 * text view fields must be assigned before initView runs.
 */
package com.belvalia.ers.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.ers.android.data.ExpenseItemEbo;
import com.cydador.bdd.android.util.MoneyDataRetriever;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Currency;

public class ERSDetailItemView extends LinearLayout
{
    public ERSDetailItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ERSDetailItemView(Context context)
    {
        super(context);
    }

    public ERSDetailItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }


    /**
     * These four views are not assigned by the constructors, so they must be set before initView.
     */
    protected TextView mCategory;
    protected TextView mAmount;
    protected TextView mDesc;
    protected TextView mApplyTime;

    MoneyDataRetriever moneyDataRetriever;

    public void initView(final ExpenseItemEbo item)
    {
        // A null item leaves every view as it was.
        if (item == null)
            return;

        // The expense type label wins over the category; when both are null, the category text is
        // left unchanged.
        if (item.expenseType != null)
        {
            mCategory.setText(item.expenseType.getItemLabel());
        }
        else if (item.category != null)
        {
            mCategory.setText(item.category.toString(getContext()));
        }

        if (item.amount != null)
        {
            // The amount is rebuilt as a Money from its digits and currency code, so display
            // formatting follows Money.toString.
            mAmount.setText(new Money(item.amount.getDigitalValue(), Currency.getInstance(item.amount.getCurrencyCode())).toString());
        }

        if (item.dateRange != null)
        {
            mApplyTime.setVisibility(View.VISIBLE);
            // Shown as start and end in TIME_FORMAT_4, joined by " ~ ".
            mApplyTime.setText(DateUtil.getFormatedTime(getContext(), item.dateRange.getStart(), DateUtil.TIME_FORMAT_4)
                    .concat(" ~ ").concat(DateUtil.getFormatedTime(getContext(), item.dateRange.getEnd(), DateUtil.TIME_FORMAT_4)));
        }
        else
        {
            mApplyTime.setVisibility(View.GONE);
        }

        // A null or empty description hides its row, so no blank line is shown.
        if (!StringUtil.isEmpty(item.descr))
        {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(item.descr);
        }
        else
        {
            mDesc.setVisibility(View.GONE);
        }
    }
}
