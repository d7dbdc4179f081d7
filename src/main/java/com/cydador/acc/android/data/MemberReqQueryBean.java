/*
 * Declares MemberReqQueryBean as a subclass of MemberReqCoreQueryBean with no added fields or
 * methods.
 */
package com.cydador.acc.android.data;

public class MemberReqQueryBean extends MemberReqCoreQueryBean {
}
