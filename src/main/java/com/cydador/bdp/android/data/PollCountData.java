/*
 * Concrete subclass of PollCountCoreData, so count records can be created.
 */
package com.cydador.bdp.android.data;

public class PollCountData extends PollCountCoreData {
}
