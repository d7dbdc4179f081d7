/*
 * Shows an expense's currency in a text view, lets the user pick a new one from a list screen, and
 * applies the pick when the result comes back. initSelectCurrencyView sets the label and a click
 * listener that starts the list under RequestCodeStore.SELECT_CURRENCY. The host fragment forwards
 * its activity result to onActivityResult, which checks that same code. On a match it stores the
 * chosen currency on the expense, redraws the label and sets the currency on the money editors in
 * the view tree. It then rebuilds the total amount from its displayed digits in the new currency.
 */
package com.belvalia.ers.android.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.widget.CgMoneyEdit;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.ers.android.data.CurrencyEnum;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.cydador.acc.android.ui.BDDCustom783M4CurrencyListFragment_;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.regex.Pattern;

public class CurrencyHelper
{

    public static void initSelectCurrencyView(final Context context, CgTextView view, CurrencyEnum currencyEnum)
    {
        // The label joins the enum's localized text with a Money.CurrencyText built from the enum
        // constant's name, and onActivityResult builds it the same way.
        view.setValue(Money.CurrencyText.currencyItemToString(currencyEnum.toString(context), new Money.CurrencyText(currencyEnum.name()).toString()));
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The list screen's result returns through the host's onActivityResult, so the
                // host must forward it to CurrencyHelper.onActivityResult for the pick to take
                // effect.
                SingleFragmentActivity_.intent(context).fragmentClass(BDDCustom783M4CurrencyListFragment_.class.getCanonicalName())
                        .displayEventCenterOption(false).startForResult(RequestCodeStore.SELECT_CURRENCY);
            }
        });
    }

    /**
     * Keeps digits, the decimal point and the minus sign, so "1,234.50" becomes "1234.50"; other
     * characters are dropped.
     */
    private static String getTotalAmount(String totalAmount)
    {
        return Pattern.compile("[^0-9.\\-]").matcher(totalAmount).replaceAll("").trim();
    }

    /**
     * Walks the view tree depth first and sets the currency on money editors found along the way.
     */
    private static void findMoneyWidget(ViewGroup viewGroup, Currency currency)
    {
        for (int i = 0; i < viewGroup.getChildCount(); i++)
        {
            View change = viewGroup.getChildAt(i);
            if (change instanceof CgMoneyEdit)
            {
                ((CgMoneyEdit) change).initCurrency(currency);
                // The break ends the scan of this group only, so a parent group keeps scanning its
                // later children and can reach more editors.
                break;
            }
            // CgWidget groups are not searched, so an editor nested inside another widget keeps
            // its old currency.
            if (!(change instanceof CgWidget) && change instanceof ViewGroup)
            {
                findMoneyWidget((ViewGroup) change, currency);
            }
        }
    }

    /**
     * Returns the new Currency, or null when the request code is not SELECT_CURRENCY or data is
     * null; callers keep their current currency on null.
     */
    public static Currency onActivityResult(int requestCode, Intent data, Context context, ViewGroup viewGroup, CgTextView currencyView, CgWidget cgCreateMoney, ExpenseEbo ebo)
    {
        if (requestCode == RequestCodeStore.SELECT_CURRENCY && data != null)
        {
            // The "position" extra holds a currency enum from another package, and it is mapped to
            // this app's CurrencyEnum by constant name.
            com.belvalia.bdd.api.android.data.CurrencyEnum selectedCurrency = (com.belvalia.bdd.api.android.data.CurrencyEnum) data
                    .getSerializableExtra("position");
            // This currency is for BDD.
            CurrencyEnum currencyEnum = CurrencyEnum.getEnum(selectedCurrency.name());
            // for Android settings.
            Currency currency = Currency.getInstance(selectedCurrency.toString());
            // save currency
            ebo.currency = currencyEnum;
            currencyView.setValue(Money.CurrencyText.currencyItemToString(currencyEnum.toString(context), new Money.CurrencyText(currencyEnum.name()).toString()));

            findMoneyWidget(viewGroup, currency);

            // For example, "1,234.50" strips to "1234.50" and becomes a Money of 1234.50 in the
            // new currency; if the display has no digits, the strip gives "" and the amount is
            // left alone.
            if (StringUtil.isNonEmpty(getTotalAmount(cgCreateMoney.getValueDisplayText())))
            {
                cgCreateMoney.setValue(new Money(new BigDecimal(getTotalAmount(cgCreateMoney.getValueDisplayText())), currency));
            }
            return currency;
        }
        return null;
    }

}
