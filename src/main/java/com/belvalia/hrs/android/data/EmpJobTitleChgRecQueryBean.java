/*
 * Concrete subclass that exposes the protected base constructor for ordinary use.
 */
package com.belvalia.hrs.android.data;

public class EmpJobTitleChgRecQueryBean extends EmpJobTitleChgRecCoreQueryBean {

}
