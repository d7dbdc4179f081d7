/*
 * Adds currency handling to the 102M Update102M6 page. bindDataToUI finds the total-amount widget
 * and the currency label, then chooses the inherited currency from the entity. onActivityResult
 * keeps any currency CurrencyHelper returns after a pick. setMoney wraps amounts in whichever
 * currency was set last. Unlike the other update pages, binding accepts an entity that has no
 * currency.
 */
package com.belvalia.ers.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.ralvovo.ama.data.Money;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public class ERSUpdate102M6Fragment extends ERSUpdate102M6CoreFragment {

    /**
     * Wraps the amount in the current currency; BigDecimal.valueOf(double) uses the double's
     * canonical decimal string, so 2.675 stays 2.675.
     */
    protected void setMoney(double money){
        // cgCopyMoney is set only by bindDataToUI after its checks pass, so calls made before
        // binding are no-ops.
        if(cgCopyMoney != null){
            cgCopyMoney.setValue(new Money(BigDecimal.valueOf(money),currency));
        }
    }

    private CgWidget cgCopyMoney;
    private CgTextView currencyView;

    @Override
    protected void bindDataToUI(ExpenseEbo ebo, Map<String, List<?>> groupedSubLines , View view) {
        super.bindDataToUI(ebo, groupedSubLines, view);
        if (getActivity() == null || ebo == null) {
            return;
        }
        cgCopyMoney = (CgWidget) view.findViewById(R.id.ers_update102m6_field_totalamount);
        currencyView = (CgTextView) view.findViewById(R.id.currency_name);
        // When ebo.currency is set, its code decides the currency. Otherwise ebo.totalAmount must
        // be non-null, since its currency code is read instead.
        if(ebo.currency != null) {
            currency = Currency.getInstance(ebo.currency.toString());
            CurrencyHelper.initSelectCurrencyView(getActivity(), currencyView, ebo.currency);
        } else {
            // fall back to the currency of the total amount
            currency = Currency.getInstance((ebo.totalAmount.getCurrencyCode()));
            CurrencyHelper.initSelectCurrencyView(getActivity(), currencyView, ebo.currency);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Currency c = CurrencyHelper.onActivityResult(requestCode, data, getActivity(), (ViewGroup) this.getView(), currencyView, cgCopyMoney, getEbo());
        // A null result from CurrencyHelper leaves currency as it was.
        if(c != null){
            currency = c;
        }
    }
}
