/*
 * Concrete subclass of FaceDeviceCoreEbo that adds no members of its own.
 */
package com.belvalia.ccn.android.data;

public class FaceDeviceEbo extends FaceDeviceCoreEbo {
}
