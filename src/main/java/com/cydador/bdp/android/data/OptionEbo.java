/*
 * Concrete, instantiable form of OptionCoreEbo, adding nothing to it.
 */
package com.cydador.bdp.android.data;

public class OptionEbo extends OptionCoreEbo {}
