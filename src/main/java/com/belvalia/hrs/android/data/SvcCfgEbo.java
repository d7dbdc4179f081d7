/*
 * Instantiable subclass of SvcCfgCoreEbo that adds no fields or methods.
 */
package com.belvalia.hrs.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {
}
