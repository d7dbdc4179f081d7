/*
 * Declares an empty interface; implementing it adds no members or behavior.
 */
package com.cydador.gbs.android.data;

public interface GbsCallErrorMapping {
}
