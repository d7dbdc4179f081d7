/*
 * Concrete subclass that adds nothing, making the abstract base instantiable.
 */
package com.belvalia.hrs.android.data;

public class EmpInfoChangeData extends EmpInfoChangeCoreData {

}
