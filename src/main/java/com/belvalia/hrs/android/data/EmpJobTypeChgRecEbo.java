/*
 * Concrete subclass that adds nothing and lets the abstract base be instantiated.
 */
package com.belvalia.hrs.android.data;

public class EmpJobTypeChgRecEbo extends EmpJobTypeChgRecCoreEbo {

}
