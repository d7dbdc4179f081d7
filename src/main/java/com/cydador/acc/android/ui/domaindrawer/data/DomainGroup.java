/*
 * Adapts a cached Group to IDomain so its tiny photo URL, tenant name, member count and did can be
 * read the same way as other entries; a null group yields empty strings, "empty name" and a count
 * of 0.
 */
package com.cydador.acc.android.ui.domaindrawer.data;

import com.cydador.bdd.android.data.cache.Group;

public class DomainGroup implements IDomain{
    private Group group;

    public DomainGroup(Group group){
        this.group = group;
    }

    @Override
    public String getPhotoUrl() {
        return group != null ? group.getPhotoTinyUrl() : "";
    }

    @Override
    public String getName() {
        return group != null ? group.getTenantName() : "empty name";
    }

    @Override
    public Integer getMemberCnt() {
        return group != null ? group.getNumOfMembers() : 0;
    }

    @Override
    public String getDid() {
        return group != null ? group.getDid() : "";
    }
}
