/*
 * Concrete, instantiable form of OptionCoreQueryBean, adding nothing to it.
 */
package com.cydador.bdp.android.data;

public class OptionQueryBean extends OptionCoreQueryBean {}
