/*
 * Describes the My Today drawer entry, whose label and icon BDD758mTodayView.update reads. That
 * view switches on the FuncType field, whose only value is MY_TODAY, while getType returns
 * FUNCTION_BUTTON. showReddot starts false and changes only through setShowReddot.
 */
package com.cydador.acc.android.ui.domaindrawer;

public class MyTodayItem implements DomainListItem{

    public enum FuncType{
        MY_TODAY
    }

    public String funcName;
    public int iconRes;
    public boolean showReddot = false;
    public FuncType type;

    public MyTodayItem(String func, int resId, FuncType type) {
        funcName = func;
        iconRes = resId;
        this.type = type;
        showReddot = showReddot;
    }

    public void setShowReddot(boolean showReddot) {
        this.showReddot = showReddot;
    }

    @Override
    public ViewType getType() {
        return ViewType.FUNCTION_BUTTON;
    }

}
