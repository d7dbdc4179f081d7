/*
 * Describes a drawer action button with a label, an icon resource and a FuncType whose only value
 * is CREATE_DOMAIN. getType always returns FUNCTION_BUTTON, and showReddot starts false and
 * changes only through setShowReddot.
 */
package com.cydador.acc.android.ui.domaindrawer;

public class FunctionItem implements DomainListItem{

    public enum FuncType{
        CREATE_DOMAIN
    }

    public String funcName;
    public int iconRes;
    public boolean showReddot = false;
    public FuncType type;

    public FunctionItem(String func, int resId, FuncType type) {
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
