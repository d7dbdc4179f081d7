/*
 * Shows one settlement line: the item name and, when present, its amount formatted as money
 * without the currency symbol.
 */
package com.belvalia.pal.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.codegen.context.CgContext;
import com.belvalia.pal.android.data.MemberSettleItemData;
import com.cydador.bdd.android.util.MoneyDataRetriever_;
import com.ralvovo.ama.data.Money;

public class PALMemberSettleItemView extends RelativeLayout {
    
    protected TextView itemName;
    
    protected TextView amount;
    
    public PALMemberSettleItemView(Context context) {
        super(context);
    }
    
    /**
     * A null data object leaves the view untouched; a null amount leaves the amount text as it
     * was.
     */
    public void initUI(MemberSettleItemData data) {
        if(data == null) return;

        itemName.setText(data.itemName);

        if(data.amount != null) {
            // The currency is looked up for the tenant of the hosting context, which must be a
            // CgContext.
            Money initAmount = new Money(data.amount.getDigitalValue(), MoneyDataRetriever_.getInstance_(getContext()).getCurrency(((CgContext) getContext()).getTenantId()));
            amount.setText(initAmount.getNoCurrencyMoney());
        }
    }

}
