/*
 * Plain bean for one department in a selection list. getKey and the selected flag implement
 * SelectOptionItem, while the id, name, description line and added flag are plain properties set
 * by callers.
 */
package com.cydador.bdd.android.ui;

/**
 * A department offered for selection: its name, a line about it, and whether it has been added
 * already.
 */
public class SelectDepartmentData implements SelectOptionItem {
    private Integer depOid;
    private String name;
    private String subDescription;
    /**
     * added and selected are independent: selected is the SelectOptionItem state, and added is
     * only stored here for callers.
     */
    private boolean added;
    private boolean selected;

    @Override
    public String getKey() {
        // Turns the id into text, e.g. depOid 42 gives "42". With no id the key is null.
        return depOid == null ? null : depOid.toString();
    }

    public Integer getDepOid() {
        return depOid;
    }

    public void setDepOid(Integer depOid) {
        this.depOid = depOid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }
}
