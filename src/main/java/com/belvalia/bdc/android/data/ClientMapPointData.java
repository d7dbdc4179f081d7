/*
 * A concrete subclass that adds nothing to ClientMapPointCoreData.
 */
package com.belvalia.bdc.android.data;

public class ClientMapPointData extends ClientMapPointCoreData {
}
