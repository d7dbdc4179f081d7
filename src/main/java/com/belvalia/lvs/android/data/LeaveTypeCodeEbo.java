/*
 * A concrete, instantiable form of LeaveTypeCodeCoreEbo that adds no fields or behaviour.
 */
package com.belvalia.lvs.android.data;

public class LeaveTypeCodeEbo extends LeaveTypeCodeCoreEbo {}
