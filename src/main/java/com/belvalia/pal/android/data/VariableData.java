/*
 * Concrete subclass with no added fields, making VariableCoreData instantiable as it is.
 */
package com.belvalia.pal.android.data;

public class VariableData extends VariableCoreData {
}
