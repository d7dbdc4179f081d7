/*
 * Contract for tiles drawn by the basic item view: a title as a string resource or as text, a
 * description, an app code, and the active and select-button flags.
 */
package com.cydador.acc.android.ui.dashboard;

import android.text.SpannableString;

public interface DashboardBasicItem extends DashboardItem {

    int getTitleRes();

    String getTitle();

    SpannableString getDescription();

    void setDescription(SpannableString description);

    String getAppCode();

    void setIsActiveItem(boolean isActiveItem);

    boolean isActiveItem();

    void setIsShowSelectBtn(boolean isShowSelectBtn);

    boolean isShowSelectBtn();
}
