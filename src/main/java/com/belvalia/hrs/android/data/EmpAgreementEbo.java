/*
 * Concrete, instantiable form of EmpAgreementCoreEbo with no added members.
 */
package com.belvalia.hrs.android.data;

public class EmpAgreementEbo extends EmpAgreementCoreEbo {
}
