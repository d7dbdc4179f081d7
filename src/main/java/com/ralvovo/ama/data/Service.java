/*
 * Serializable bean describing a service: the owning app and system identifiers, service code and
 * proxy JNDI name, display name and info, two web flags, creation and update times, a function
 * count, a sort order, localization entries and three untyped lists. It holds no logic beyond
 * paired getters and setters, so any field may be null until it is set.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.List;

public class Service implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identifiers are free-form strings, and this class does no validation on them.
     */
    private String appId;
    private String systemCode;
    private String systemName;
    private String appType;
    private String svcCode;
    private String svcProxyJndi;
    private String name;
    private String info;
    /**
     * These are Boolean wrappers, so null is distinct from false, and unboxing an unset flag
     * throws NullPointerException.
     */
    private Boolean hasAweb;
    private Boolean hasUweb;
    /**
     * Timestamps are kept as plain strings; no parsing or format check happens here.
     */
    private String createTime;
    private String updateTime;
    /**
     * Like the flags, these Long wrappers are null when unset, so check them before unboxing or
     * comparing numerically.
     */
    private Long totalFunctions;
    private List<SvcL10NLis> svcL10NList;
    /**
     * Typed as Object, so whatever was set comes back unchanged, and callers must know its real
     * type before casting.
     */
    private Object appSvcMapList;
    private Object svcFuncList;
    private Object roleFuncMapList;
    private Long sortOrder;

    /**
     * The no-argument constructor leaves every field null.
     */
    public Service() {
        super();
    }

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    public String getSvcProxyJndi() {
        return svcProxyJndi;
    }

    public void setSvcProxyJndi(String svcProxyJndi) {
        this.svcProxyJndi = svcProxyJndi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Boolean getHasAweb() {
        return hasAweb;
    }

    public void setHasAweb(Boolean hasAweb) {
        this.hasAweb = hasAweb;
    }

    public Boolean getHasUweb() {
        return hasUweb;
    }

    public void setHasUweb(Boolean hasUweb) {
        this.hasUweb = hasUweb;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Long getTotalFunctions() {
        return totalFunctions;
    }

    public void setTotalFunctions(Long totalFunctions) {
        this.totalFunctions = totalFunctions;
    }

    public List<SvcL10NLis> getSvcL10NList() {
        return svcL10NList;
    }

    /**
     * Stores the given list reference, so later changes to that list are visible through
     * getSvcL10NList.
     */
    public void setSvcL10NList(List<SvcL10NLis> svcL10NList) {
        this.svcL10NList = svcL10NList;
    }

    public Object getAppSvcMapList() {
        return appSvcMapList;
    }

    public void setAppSvcMapList(Object appSvcMapList) {
        this.appSvcMapList = appSvcMapList;
    }

    public Object getSvcFuncList() {
        return svcFuncList;
    }

    public void setSvcFuncList(Object svcFuncList) {
        this.svcFuncList = svcFuncList;
    }

    public Object getRoleFuncMapList() {
        return roleFuncMapList;
    }

    public void setRoleFuncMapList(Object roleFuncMapList) {
        this.roleFuncMapList = roleFuncMapList;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

}
