package com.ralvovo.ama.util;

import org.androidannotations.annotations.EBean;

/**
 * Lets framework code name tenants through the app's TenantNameUtils, which the app hands over at
 * start with setTenantNameUtils.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AmaTenantNameUtils {

    private AmaTenantNameUtilsInterface tenantNameUtils;

    public void setTenantNameUtils(AmaTenantNameUtilsInterface tenantNameUtils) {
        this.tenantNameUtils = tenantNameUtils;
    }
}
