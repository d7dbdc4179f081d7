/*
 * Concrete, memberless subclass of CompensationCoreData; all fields and methods are inherited.
 */
package com.belvalia.bpm.android.data;

public class CompensationData extends CompensationCoreData {

}
