/*
 * Adds currency handling to the 102M4 create screen. After the base binds the entity, bindDataToUI
 * finds the total-amount and currency views and sets the currency from the entity, or from
 * moneyDataRetriever when the entity has none. The activity result from the currency list goes
 * through CurrencyHelper, which may return a new currency to keep. queryEntityBG always asks the
 * server for the starting entity.
 */
package com.belvalia.ers.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.ers.android.data.CurrencyEnum;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.cydador.bdd.android.util.MoneyDataRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.RestResult;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public class ERSCreate102M4Fragment extends ERSCreate102M4CoreFragment
{
    /**
     * Null until bindDataToUI has run, and both setMoney and the currency result depend on it.
     */
    private CgWidget cgCreateMoney;
    private CgTextView currencyView;

    /**
     * Only used when the entity has no currency, and in that case it must be set before
     * bindDataToUI.
     */
    MoneyDataRetriever moneyDataRetriever;

    @Override
    protected void bindDataToUI(ExpenseEbo uiData, Map<String, List<?>> refData, View fragView)
    {
        super.bindDataToUI(uiData, refData, fragView);

        // With no activity or no data there is nothing to bind, so the view fields stay as they
        // were.
        if (getActivity() == null || uiData == null)
        {
            return;
        }

        cgCreateMoney = (CgWidget) fragView.findViewById(R.id.ers_create102m4_field_totalamount);
        currencyView = (CgTextView) fragView.findViewById(R.id.currency_name);
        if (uiData.currency != null)
        {
            // The entity's own currency wins; its enum text is taken as an ISO 4217 code.
            currency = Currency.getInstance(uiData.currency.toString());
            CurrencyHelper.initSelectCurrencyView(getActivity(), currencyView, uiData.currency);
        }
        else
        {
            // Falls back to the currency that moneyDataRetriever gives for the entity's tid, which
            // the entity takes.
            currency = Currency.getInstance(moneyDataRetriever.getCurrencyEnum(uiData.getTid()).toString());
            // Enum.valueOf throws when the code has no matching CurrencyEnum constant.
            uiData.currency = CurrencyEnum.valueOf(currency.getCurrencyCode());
            CurrencyHelper.initSelectCurrencyView(getActivity(), currencyView, uiData.currency);
        }
    }

    /**
     * Does nothing before bindDataToUI has found the amount widget; otherwise it sets the amount
     * in the current currency.
     */
    protected void setMoney(double d)
    {
        if (cgCreateMoney != null)
        {
            cgCreateMoney.setValue(new Money(BigDecimal.valueOf(d), currency));
        }
    }

    @Override
    protected ExpenseEbo queryEntityBG(Ids ids)
    {
        // Unlike the core class, every origin page uses createFromQuery102M1Sync here, so there is
        // always a server call.
        switch (getFromPageId())
        {
        case "List102M2":
            RestResult<ExpenseEbo> result = getRsc().createFromQuery102M1Sync(ids);
            return (ExpenseEbo) result.getEntity();
        default:
            RestResult<ExpenseEbo> expenseresult = getRsc().createFromQuery102M1Sync(ids);
            return (ExpenseEbo) expenseresult.getEntity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Null means the result was not a currency pick, so the current currency stays.
        Currency newCurrency = CurrencyHelper.onActivityResult(requestCode, data, getActivity(), (ViewGroup) getView(), currencyView, cgCreateMoney, getEbo());
        if (newCurrency != null)
        {
            currency = newCurrency;
        }
    }
}
