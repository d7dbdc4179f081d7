/*
 * Adds row-level behavior to the expense-item grid. After binding, each row's date-range widget is
 * set from its item's start and end dates. After each amount edit or row deletion, the amounts of
 * all rows are summed as a double and passed to whichever of three parent fragment types contains
 * this grid. Rows are matched to data items by index in itemList, and the total is read from the
 * widgets, not from the data list.
 */
package com.belvalia.ers.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateRangeView;
import com.belvalia.codegen.widget.CgGridItemView;
import com.belvalia.codegen.widget.CgMoneyEdit;
import com.belvalia.ers.android.data.ExpenseItemEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.Y6dRg;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ERSGrid102M12Fragment extends ERSGrid102M12CoreFragment {
    @Override
    public void bindDataToUI(List<ExpenseItemEbo> dataList, Map<String, List<?>> refMap) {
        super.bindDataToUI(dataList, refMap);
        if (null == dataList) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            // itemList is rechecked on every pass and a null grid ends binding, while a missing
            // child is skipped; getChildAt returns null when dataList has more items than the grid
            // has children.
            if (null == itemList) {
                return;
            }
            final CgGridItemView cgGridItemView = (CgGridItemView) itemList.getChildAt(i);
            if (null == cgGridItemView) {
                continue;
            }
            CgDateRangeView cgDateRangeView = (CgDateRangeView) cgGridItemView.findViewById(R.id.ers_grid102m12_field_daterange);
            if (null == cgDateRangeView) {
                continue;
            }
            final ExpenseItemEbo expenseItemEbo = dataList.get(i);
            // A null item stops the loop, so items after it keep whatever date range the widget
            // already had.
            if (null == expenseItemEbo) {
                return;
            }
            final Y6dRg dateRange = expenseItemEbo.dateRange;
            if (null != dateRange) {
                final Date start = dateRange.getStart();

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

                // Both ends must be present; a range with only a start or only an end is not shown
                // here.
                if ((null != startCalDate) && (null != stopCalDate)) {
                    cgDateRangeView.setValue(new Y6dRg(startCalDate, stopCalDate));
                }
            }
        }
    }

    @Override
    protected void onGridItemAdded(CgGridItemView itemView, int position) {
        super.onGridItemAdded(itemView, position);
        if (null == itemView) {
            return;
        }
        // The amount widget is found by the same id that reloadParentMoney uses, so a row whose
        // layout lacks it neither triggers a recount nor adds to the total.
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
        // Recounts from the current children of itemList after the parent's delete handling.
        reloadParentMoney();
    }


    private void reloadParentMoney() {
        if (null == itemList) {
            return;
        }
        // Example: amounts 100.0 and 45.5 sum to 145.5; rows with no widget or no value add
        // nothing, and a grid with no children sends 0.0.
        double tmpMoney = 0.0;
        for (int i = 0; i < itemList.getChildCount(); i++) {
            CgMoneyEdit cgMoneyEdit = (CgMoneyEdit) ((CgGridItemView) itemList.getChildAt(i)).findViewById(R.id.ers_grid102m12_field_amount);
            if (null != cgMoneyEdit) {
                Money money = (Money) cgMoneyEdit.getValue();
                if (null != money) {
                    tmpMoney += money.getDouble();
                }
            }
        }
        // Only the first matching parent type is updated; a parent of any other type, or no parent
        // at all, leaves the total unsent.
        if (this.getParentFragment() instanceof ERSCreate102M4Fragment) {
            ((ERSCreate102M4Fragment) this.getParentFragment()).setMoney(tmpMoney);
        } else if (this.getParentFragment() instanceof ERSUpdate102M5Fragment) {
            ((ERSUpdate102M5Fragment) this.getParentFragment()).setMoney(tmpMoney);
        } else if (this.getParentFragment() instanceof ERSUpdate102M6Fragment) {
            ((ERSUpdate102M6Fragment) this.getParentFragment()).setMoney(tmpMoney);
        }
    }
}
