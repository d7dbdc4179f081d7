/*
 * Enumerates the targets a report can cover, Department, DepartmentWithChild and Employee at codes
 * 1 to 3, after a placeholder at 0. It offers the code, name, position and label conversions
 * shared with the punch enums.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReportTargetEnum implements L10NEnum {
  Unused_0(0)/* R:0$,固定-Unused$E:0$,Regular-Unused$T:Unused$ */,
  Department(1)/* R:1$,固定-部級$E:1$,Regular-Department$T:硬編-部級$ */
  , DepartmentWithChild(2)/* R:2$,固定-部級+下層部門員工$E:2$,Regular-Department and Sub Department$T:硬編-部級及下層部門員工$ */
  , Employee(3)/* R:3$,固定-員工$E:3$,Regular-Employee$T:硬編-員工$ */;

  private int index;
  private ReportTargetEnum(int index) { this.index = index; }

  /**
   * Unused_0 is left out, so index() runs 0 to 2, one less than value(): Employee gives 2. Calling
   * index() on Unused_0 throws.
   */
  private static ReportTargetEnum[] allEnums = {
    ReportTargetEnum.Department,
    ReportTargetEnum.DepartmentWithChild,
    ReportTargetEnum.Employee,
  };

  public static ReportTargetEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context cx) {
    String[] ret = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) {
      ret[i] = allEnums[i].toString(cx);
    }
    return ret;
  }

  public int value() {
    return ordinal();
  }

  /**
   * 0 and anything outside 1 to 3 return null.
   */
  public static ReportTargetEnum getEnum(int value) {
    switch (value) {
      case 1:
        return Department;
      case 2:
        return DepartmentWithChild;
      case 3:
        return Employee;
    }
    return null;
  }

  public static ReportTargetEnum getEnum(String name) {
    return valueOf(name);
  }

  /**
   * In declaration order Employee is above both department targets.
   */
  public boolean above(ReportTargetEnum that) {
    return compareTo(that) > 0;
  }

  public boolean below(ReportTargetEnum that) {
    return compareTo(that) < 0;
  }

  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  /**
   * Localized Entry & Labels
   */
  @Override
  public String toString(Context cx) {
    try {
      // Department reads ss[1]. A short array falls back to ss[0], and any exception yields "".
      String[] ss = cx.getResources().getStringArray(R.array.ccn_reporttargetenum);
      if (index < ss.length) return ss[index];
      else return ss[0];
    }
    catch (Exception e) {
      return "";
    }
  }
}
