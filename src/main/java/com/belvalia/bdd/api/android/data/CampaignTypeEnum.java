/*
 * Localizable enum whose constants carry an index equal to their declaration position.
 * getEnum(int) maps numbers to constants, allEnums and getAllEnumLocalizedName feed pick lists,
 * and toString(Context) reads the bdd_campaigntypeenum string array at the stored index. Unused_0
 * is left out of allEnums and out of getEnum(int).
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CampaignTypeEnum implements L10NEnum {
  Unused_0(0),
  App(1),
  Search(2),
  Display(3),;

  private int index = 0;
  private CampaignTypeEnum(int i) {
    this.index = i;
  }


  /**
   * getAllEnums returns this same array instance, so a caller that writes into it changes what
   * every later caller sees.
   */
  private static CampaignTypeEnum[] allEnums = new CampaignTypeEnum[] {
    App,
    Search,
    Display,
    };
  public static CampaignTypeEnum[] getAllEnums() {
    return allEnums;
  }
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] enumDisplayNames = new String[allEnums.length];
    for (int i=0;i<allEnums.length;i++) {
      enumDisplayNames[i] = allEnums[i].toString(context);
    }
    return enumDisplayNames;
  }


  public int value() {
    // The ordinal matches the constructor index for every constant here, so Search gives 2 both
    // ways.
    return this.ordinal();
  }

  public static CampaignTypeEnum getEnum(int i) {
    switch(i) {
    case 1: return App;
    case 2: return Search;
    case 3: return Display;

    default: return null;
    }
  }

  public static CampaignTypeEnum getEnum(String s) {
    return CampaignTypeEnum.valueOf(s);
  }
  public boolean above(CampaignTypeEnum _enum) {
    return (this.compareTo(_enum) > 0);
  }
  public boolean below(CampaignTypeEnum _enum) {
    return (this.compareTo(_enum) < 0);
  }

  public int index() {
    // Returns the position within allEnums, which is one less than value() for listed constants
    // (Display gives 2); Unused_0 is not listed and so reaches the RuntimeException.
    for (int i=0;i<allEnums.length;i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  public String toString(Context context) {
    try {
      String[] enumDisplayNames = context.getResources().getStringArray(R.array.bdd_campaigntypeenum);
      if (index < enumDisplayNames.length) {
        return enumDisplayNames[index];
      }
      return enumDisplayNames[0];
    } catch (Exception ex) {}
    return "";
  }

}
