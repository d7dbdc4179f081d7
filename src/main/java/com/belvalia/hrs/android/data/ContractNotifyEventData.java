/*
 * Concrete contract notification payload, adding nothing to ContractNotifyEventCoreData.
 */
package com.belvalia.hrs.android.data;

public class ContractNotifyEventData extends ContractNotifyEventCoreData {
}
