package com.belvalia.bts.android.data;

/**
 * Concrete, empty subclass that makes the abstract employee type entity fields instantiable.
 */
public class HrsEmpTypeEbo extends HrsEmpTypeCoreEbo {
}
