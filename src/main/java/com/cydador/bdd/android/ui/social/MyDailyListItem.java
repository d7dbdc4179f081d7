/*
 * List items report whether they are a date separator or a daily entry.
 */
package com.cydador.bdd.android.ui.social;

public interface MyDailyListItem {

    public Type getItemType();
    public enum Type {
        DATE_SEPARATOR,
        DAILY_ITEM;
    }

}
