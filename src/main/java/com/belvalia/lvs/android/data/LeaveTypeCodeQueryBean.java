/*
 * A concrete form of LeaveTypeCodeCoreQueryBean whose default constructor runs the parent's
 * ordering presets.
 */
package com.belvalia.lvs.android.data;

public class LeaveTypeCodeQueryBean extends LeaveTypeCodeCoreQueryBean {}
