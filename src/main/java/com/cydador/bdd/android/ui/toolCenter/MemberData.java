package com.cydador.bdd.android.ui.toolCenter;

import java.io.Serializable;

/**
 * One row of the app-member list: a group member with the photo, display name and the name and
 * code of the role the member holds in the app.
 */
public class MemberData implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer userOid;
    private String photoUrl;
    private String name;
    private String role;
    private String roleCode;

    public MemberData(Integer userOid, String photoUrl, String name, String role, String roleCode) {
        this.userOid = userOid;
        this.photoUrl = photoUrl;
        this.name = name;
        this.role = role;
        this.roleCode = roleCode;
    }

    public Integer getUserOid() {
        return userOid;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleCode() {
        return roleCode;
    }
}
