/*
 * Declares an empty interface with no constants or methods, so implementers inherit nothing from
 * it.
 */
package com.cydador.rms.android.data;

public interface RmsCallErrorMapping
{
}
