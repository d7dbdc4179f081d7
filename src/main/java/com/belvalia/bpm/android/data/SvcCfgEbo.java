/*
 * Concrete service configuration record with nothing added to the inherited fields.
 */
package com.belvalia.bpm.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo{}
