/*
 * Concrete subclass of FaceDeviceCfgCoreData that adds no members of its own.
 */
package com.belvalia.ccn.android.data;

public class FaceDeviceCfgData extends FaceDeviceCfgCoreData {
}
