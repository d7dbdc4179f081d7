/*
 * Abstract base for dashboard items that keeps the item description and its show, select-button
 * and active flags, defaulting to shown, select button hidden and active.
 */
package com.cydador.acc.android.ui.dashboard;

import android.text.SpannableString;

public abstract class BaseDashboardItem implements DashboardBasicItem
{
	protected SpannableString description = null;
	/**
	 * No getter or setter for this flag exists here; subclasses read or change it directly.
	 */
	protected boolean isShow = true;//default value
	protected boolean isShowSelectBtn = false;
	protected boolean isActiveItem = true;//預設

    @Override
    public SpannableString getDescription() {
        return description;
    }

    @Override
    public void setDescription(SpannableString description) {
        this.description = description;
    }

	@Override
	public boolean isShowSelectBtn() {
		return isShowSelectBtn;
	}

	@Override
	public void setIsShowSelectBtn(boolean isShow) {
		isShowSelectBtn = isShow;
	}

	@Override
	public boolean isActiveItem() {
		return isActiveItem;
	}

	@Override
	public void setIsActiveItem(boolean isActive) {
		isActiveItem = isActive;
	}
	
	
}
