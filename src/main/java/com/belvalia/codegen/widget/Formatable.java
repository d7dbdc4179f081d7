/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.belvalia.codegen.widget;

public interface Formatable {}
