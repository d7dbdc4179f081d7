/*
 * Adapts a chat Domain to IDomain by reading its public fields; a null domain yields empty strings
 * and the name "empty", and the member count is always 0 whatever the domain holds.
 */
package com.cydador.acc.android.ui.domaindrawer.data;

import com.cydador.acc.android.data.chat.Domain;

public class DomainImp implements IDomain{
    private Domain domain;

    public DomainImp(Domain domain){
        this.domain = domain;
    }

    @Override
    public String getPhotoUrl() {
        return domain != null ? domain.tinyPhotoUrl : "";
    }

    @Override
    public String getName() {
        return domain != null ? domain.name : "empty";
    }

    @Override
    public Integer getMemberCnt() {
        return 0;
    }

    @Override
    public String getDid() {
        return domain != null ? domain.id : "";
    }
}
