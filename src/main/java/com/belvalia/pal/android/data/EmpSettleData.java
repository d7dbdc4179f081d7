/*
 * Concrete subclass of EmpSettleCoreData that adds no members of its own.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("unused")
public class EmpSettleData extends com.belvalia.pal.android.data.EmpSettleCoreData {

}
