/*
 * Declares no members; every query field comes from FaceDeviceCoreQueryBean.
 */
package com.belvalia.ccn.android.data;

public class FaceDeviceQueryBean extends FaceDeviceCoreQueryBean
{
}
