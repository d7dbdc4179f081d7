/*
 * Concrete process record type with no members beyond those it inherits.
 */
package com.belvalia.bpm.android.data;

public class ProcessEbo extends ProcessCoreEbo{}
