/*
 * Adds two behaviors to the expense-item grid. After rows are bound, each row's date-range widget
 * receives its item's start and end dates. Whenever an amount is edited or a row is deleted, the
 * amounts of all rows are summed and sent to the parent fragment as one Money. Data items are
 * matched to grid children by position, and the total is read from the widgets rather than from
 * the data list, so it includes edits that have not been saved.
 */
package com.belvalia.ers.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.widget.CgDateRangeView;
import com.belvalia.codegen.widget.CgGridItemView;
import com.belvalia.codegen.widget.CgMoneyEdit;
import com.belvalia.ers.android.data.ExpenseItemEbo;
import com.cydador.bdd.android.util.MoneyDataRetriever;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.Y6dRg;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class ERSGrid101M12Fragment extends ERSGrid101M12CoreFragment {
    /**
     * Used here only to look up the tenant's currency when the total is handed to the parent.
     */
    MoneyDataRetriever moneyDataRetriever ;

    @Override
    public void bindDataToUI(List<ExpenseItemEbo> dataList, Map<String, List<?>> refMap) {
        super.bindDataToUI(dataList, refMap);

        // Reads the row view at the same index as the data item, so row i is assumed to show
        // dataList item i.
        for (int i = 0; i < dataList.size(); i++) {
            CgDateRangeView cgDateRangeView = (CgDateRangeView) ((CgGridItemView) itemList.getChildAt(i)).findViewById(R.id.ers_grid101m12_field_daterange);
            // A row without a date-range widget is skipped, but a null item ends the whole loop,
            // so rows after it get no range from this method.
            if (null == cgDateRangeView) {
                continue;
            }
            final ExpenseItemEbo expenseItemEbo = dataList.get(i);
            if (null == expenseItemEbo) {
                return;
            }
            final Y6dRg dateRange = expenseItemEbo.dateRange;
            if (null != dateRange) {
                CalDate startCalDate;
                CalDate stopCalDate;
                if (null != dateRange.getStart()) {
                    startCalDate = new CalDate(dateRange.getStart());
                } else {
                    startCalDate = null;
                }
                if (null != dateRange.getEnd()) {
                    stopCalDate = new CalDate(dateRange.getEnd());
                } else {
                    stopCalDate = null;
                }

                // A range is set only when both ends exist; a range with only one date leaves the
                // widget untouched by this loop.
                if ((null != startCalDate) && (null != stopCalDate)) {
                    cgDateRangeView.setValue(new Y6dRg(startCalDate, stopCalDate));
                }
            }
        }
    }

    @Override
    protected void onGridItemAdded(CgGridItemView itemView, int position) {
        super.onGridItemAdded(itemView, position);
        // Attaching the listener to every added row means each edit triggers a full recount, not
        // an adjustment by the changed amount.
        if (null == itemView) {
            return;
        }
        CgMoneyEdit cgMoneyEdit = (CgMoneyEdit) itemView.findViewById(R.id.ers_grid102m12_field_amount);

        if (null != cgMoneyEdit) {
            cgMoneyEdit.setValueChangeCallback(new CgMoneyEdit.ValueChangeCallback() {
                @Override
                public void valueChanged(String value) {
                    reloadParentMoney();
                }
            });
        }
    }

    @Override
    protected void onGridItemDeleted() {
        super.onGridItemDeleted();
        // Runs after the parent's handling of the delete, then recounts from the current children
        // of itemList.
        reloadParentMoney();
    }


    private void reloadParentMoney() {
        // Before the grid exists there is nothing to sum, so no total is sent.
        if (null == itemList) {
            return;
        }
        // The sum is built in BigDecimal from each amount's decimal form, so cents add exactly.
        BigDecimal tmpMoney = BigDecimal.ZERO;
        for (int i = 0; i < itemList.getChildCount(); i++) {
            CgMoneyEdit cgMoneyEdit = (CgMoneyEdit) ((CgGridItemView) itemList.getChildAt(i)).findViewById(R.id.ers_grid102m12_field_amount);
            if (null != cgMoneyEdit) {
                Money money = (Money) cgMoneyEdit.getValue();
                if (null != money) {
                    tmpMoney = tmpMoney.add(BigDecimal.valueOf(money.getDouble()));
                }
            }
        }

        // Example: rows holding 12.5 and 7.25 give 19.75, wrapped in a Money with the tenant's
        // currency; a parent of any other type receives nothing.
        if (this.getParentFragment() instanceof ERSUpdate101M5Fragment) {
            ((ERSUpdate101M5Fragment) this.getParentFragment()).setMoney(new Money(tmpMoney, moneyDataRetriever.getCurrency(((CgContext) getActivity()).getTenantId())));
        }
    }
}
