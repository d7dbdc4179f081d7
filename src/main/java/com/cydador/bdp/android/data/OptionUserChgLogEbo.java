/*
 * Concrete, instantiable OptionUserChgLogCoreEbo that adds nothing to the inherited fields.
 */
package com.cydador.bdp.android.data;

public class OptionUserChgLogEbo extends com.cydador.bdp.android.data.OptionUserChgLogCoreEbo {
}
