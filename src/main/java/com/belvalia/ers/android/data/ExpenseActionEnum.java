/*
 * Names the actions taken on an expense, numbered 0 to 10, with localized labels from a
 * string-array resource. The numbers are contiguous and in declaration order, and allEnums holds
 * every constant in that order, so value(), index() and the stored number agree.
 */
package com.belvalia.ers.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ExpenseActionEnum implements L10NEnum {

Processing(0),

Submit(1),

Approve(2),

Reject(3),

Resubmit(4),

Escalate(5),

Cancel(6),

Withdraw(7),

Pay(8),

AutoApprove(9),

AutoWithdraw(10);

private static ExpenseActionEnum[] allEnums = new ExpenseActionEnum[]
{
 Processing,
 Submit,
 Approve,
 Reject,
 Resubmit,
 Escalate,
 Cancel,
 Withdraw,
 Pay,
 AutoApprove,
 AutoWithdraw
};

public static ExpenseActionEnum[] getAllEnums() {
 return allEnums;
}

/**
 * Labels come back in allEnums order, so labels[3] is Reject's label; a failed lookup leaves "" in
 * that slot.
 */
public static String[] getAllEnumLocalizedName(Context ctx)
{
 String[] labels = new String[allEnums.length];

 for (int ii = 0; ii < allEnums.length; ii++)
 {
   labels[ii] = allEnums[ii].toString(ctx);
 }

 return labels;
}

private int index;
ExpenseActionEnum(int index) {
 this.index = index;
}

public int value() {
 return ordinal();
}

/**
 * Numbers outside 0 to 10 give null.
 */
public static ExpenseActionEnum getEnum(int index) {
 switch (index) {

 case 0:
 return Processing;

 case 1:
 return Submit;

 case 2:
 return Approve;

 case 3:
 return Reject;

 case 4:
 return Resubmit;

 case 5:
 return Escalate;

 case 6:
 return Cancel;

 case 7:
 return Withdraw;

 case 8:
 return Pay;

 case 9:
 return AutoApprove;

 case 10:
 return AutoWithdraw;

 }
 return null;
}

public static ExpenseActionEnum getEnum(String name) {
 return valueOf(name);
}

/**
 * Ordering follows declaration, so Pay is above Approve; it says nothing about which action may
 * follow which.
 */
public boolean above(ExpenseActionEnum other){
 return this.compareTo(other) > 0 ? true : false;
}

public boolean below(ExpenseActionEnum other){
 return this.compareTo(other) < 0 ? true : false;
}

public int index() {
 for (int ii = 0; ii < allEnums.length; ii++) {
   if (allEnums[ii].name().equals(this.name())) {
     return ii;
   }
 }
 throw new RuntimeException("can't find enum index...");
}

@Override
public String toString(Context ctx) {
 String[] choices = null;
 try {
  Resources resources = ctx.getResources();
  choices = resources.getStringArray(R.array.ers_expenseactionenum);

  // The stored number indexes the array, so AutoWithdraw needs 11 entries or it falls back to
  // entry 0.
  return index < choices.length ? choices[index] : choices[0];
 } catch(Exception ex) {
   return "";
 }
}
}
