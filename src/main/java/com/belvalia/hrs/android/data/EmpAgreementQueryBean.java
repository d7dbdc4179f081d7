/*
 * Concrete, instantiable form of EmpAgreementCoreQueryBean with no added members.
 */
package com.belvalia.hrs.android.data;

public class EmpAgreementQueryBean extends EmpAgreementCoreQueryBean {
}
