/*
 * Concrete task entity type, adding no members to SystemTaskCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SystemTaskEbo extends SystemTaskCoreEbo {

}
