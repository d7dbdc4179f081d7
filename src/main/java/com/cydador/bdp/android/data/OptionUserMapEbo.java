/*
 * Concrete, instantiable OptionUserMapCoreEbo that adds nothing to the inherited fields.
 */
package com.cydador.bdp.android.data;

public class OptionUserMapEbo extends com.cydador.bdp.android.data.OptionUserMapCoreEbo {
}
