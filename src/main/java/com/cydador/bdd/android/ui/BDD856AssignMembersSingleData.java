package com.cydador.bdd.android.ui;

/**
 * A member offered in the single-member picker: the employee oid it stands for, the member's uid
 * (null when the option has only a label), the name shown, and the id of the group it comes from.
 */
public class BDD856AssignMembersSingleData implements SelectOptionItem {
    private Integer empOid;
    private String uid;
    private String name;
    private String did;
    private boolean selected;

    public BDD856AssignMembersSingleData(Integer empOid, String uid, String name, String did) {
        this.empOid = empOid;
        this.uid = uid;
        this.name = name;
        this.did = did;
    }

    @Override
    public String getKey() {
        return empOid == null ? null : empOid.toString();
    }

    public Integer getEmpOid() {
        return empOid;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getDid() {
        return did;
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
