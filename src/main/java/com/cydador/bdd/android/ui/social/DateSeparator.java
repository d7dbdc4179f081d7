/*
 * List entry holding a date label, always reporting its type as DATE_SEPARATOR so the list can
 * pick the separator row.
 */
package com.cydador.bdd.android.ui.social;

public class DateSeparator implements MyDailyListItem {
  public String dateDividerName;

  public String getDateDividerName() {
    return dateDividerName;
  }

  public void setDateDividerName(String dateDividerName) {
    this.dateDividerName = dateDividerName;
  }

  @Override
  public Type getItemType() {
    return Type.DATE_SEPARATOR;
  }
}
