/*
 * Common getters that let DomainGroup and DomainImp be shown interchangeably.
 */
package com.cydador.acc.android.ui.domaindrawer.data;

public interface IDomain {
    String getPhotoUrl();
    String getName();
    Integer getMemberCnt();
    String getDid();

}
