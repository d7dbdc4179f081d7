/*
 * List item that holds a calendar date and always reports itself as a date separator row.
 */
package com.cydador.bdd.android.ui.social;

import com.ralvovo.ama.data.CalDate;

public class DomainDate implements MyDailyListItem {
    public CalDate calDate;

    public void setDate(CalDate _calDate) {
        calDate = _calDate;
    }

    @Override
    public Type getItemType() {
        return Type.DATE_SEPARATOR;
    }
}
