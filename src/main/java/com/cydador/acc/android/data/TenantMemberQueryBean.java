/*
 * A concrete subclass that adds nothing, so the abstract member query criteria can be
 * instantiated.
 */
package com.cydador.acc.android.data;

public class TenantMemberQueryBean extends TenantMemberCoreQueryBean {
}
