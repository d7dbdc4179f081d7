/*
 * Adds currency handling to the 101M update page. bindDataToUI finds the total-amount widget and
 * the currency label in the bound view and seeds the inherited currency field from the entity.
 * onActivityResult lets CurrencyHelper apply a picked currency to those same views. setMoney
 * writes its value directly into the total-amount widget.
 */
package com.belvalia.ers.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.ers.android.data.ExpenseEbo;

import java.util.Currency;
import java.util.List;
import java.util.Map;

public class ERSUpdate101M5Fragment extends ERSUpdate101M5CoreFragment {

    protected void setMoney(Object money){
        // cgMoney stays null until bindDataToUI has run with an attached activity and a non-null
        // entity, so earlier calls do nothing.
        if(cgMoney != null){
            cgMoney.setValue(money);
        }
    }

    private CgWidget cgMoney;
    private CgTextView currencyView;
    @Override
    protected void bindDataToUI(ExpenseEbo ebo, Map<String, List<?>> groupedSubLines , View view) {
        super.bindDataToUI(ebo, groupedSubLines, view);
        if (getActivity() == null || ebo == null) {
            return;
        }
        cgMoney = (CgWidget) view.findViewById(R.id.ers_update101m5_field_totalamount);
        currencyView = (CgTextView) view.findViewById(R.id.currency_name);
        // ebo.currency must be non-null, and its string must be a code that Currency.getInstance
        // accepts, or binding throws.
        currency= Currency.getInstance(ebo.currency.toString());
        CurrencyHelper.initSelectCurrencyView(getActivity(), currencyView, ebo.currency);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Currency c = CurrencyHelper.onActivityResult(requestCode, data, getActivity(), (ViewGroup) this.getView(), currencyView, cgMoney, getEbo());
        if(c != null){
            currency = c;
        }
    }
}
