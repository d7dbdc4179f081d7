/*
 * Adds currency handling to the 102M Update102M5 page. bindDataToUI locates the total-amount
 * widget and the currency label, seeds the inherited currency field from the entity, and sets up
 * the label through CurrencyHelper. onActivityResult passes activity results to CurrencyHelper and
 * keeps any currency it returns. A later setMoney call therefore wraps its amount in whichever
 * currency was set last.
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

public class ERSUpdate102M5Fragment extends ERSUpdate102M5CoreFragment {

    /**
     * Wraps the amount in the current currency; BigDecimal.valueOf(double) uses the shortest
     * decimal form of the value, so 0.1 stays 0.1.
     */
    protected void setMoney(double money){
        // cgUpdateMoney is only assigned once bindDataToUI passes its activity and entity checks,
        // so before that the amount is dropped.
        if(cgUpdateMoney != null){
            cgUpdateMoney.setValue(new Money(BigDecimal.valueOf(money),currency));
        }
    }

    private CgWidget cgUpdateMoney;
    private CgTextView currencyView;
    @Override
    protected void bindDataToUI(ExpenseEbo ebo, Map<String, List<?>> groupedSubLines , View view) {
        super.bindDataToUI(ebo, groupedSubLines, view);
        if (getActivity() == null || ebo == null) {
            return;
        }
        cgUpdateMoney = (CgWidget) view.findViewById(R.id.ers_update102m5_field_totalamount);
        currencyView = (CgTextView) view.findViewById(R.id.currency_name);
        // Requires a non-null ebo.currency whose string Currency.getInstance accepts. Otherwise
        // binding throws before the label is set up.
        currency= Currency.getInstance(ebo.currency.toString());
        CurrencyHelper.initSelectCurrencyView(getActivity(), currencyView, ebo.currency);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Currency c = CurrencyHelper.onActivityResult(requestCode, data, getActivity(), (ViewGroup) this.getView(), currencyView, cgUpdateMoney, getEbo());
        // A null result leaves the current currency unchanged, so later setMoney calls keep using
        // it.
        if(c != null){
            currency = c;
        }
    }
}
