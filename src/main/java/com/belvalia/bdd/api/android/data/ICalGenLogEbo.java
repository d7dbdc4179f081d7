/*
 * Concrete subclass of ICalGenLogCoreEbo that declares nothing of its own.
 */
package com.belvalia.bdd.api.android.data;

public class ICalGenLogEbo extends ICalGenLogCoreEbo {


}
