package com.ralvovo.ama.util;

/**
 * Names of tenants for display; the app's TenantNameUtils provides them.
 */
public interface AmaTenantNameUtilsInterface {

    String getTenantOrBuddyName(String tid);

    String buildActionBarSubtitle(String subTitle);
}
