/*
 * Concrete service configuration query bean with no extra filters.
 */
package com.belvalia.bpm.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean{}
