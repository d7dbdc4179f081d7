/*
 * Instantiable query bean over SvcCfgCoreQueryBean that adds no fields of its own.
 */
package com.belvalia.lve.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean
{
}
