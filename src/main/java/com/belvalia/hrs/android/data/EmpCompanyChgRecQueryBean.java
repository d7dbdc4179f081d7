/*
 * Concrete, instantiable form of the company change record query bean.
 */
package com.belvalia.hrs.android.data;

public class EmpCompanyChgRecQueryBean extends EmpCompanyChgRecCoreQueryBean {
}
