/*
 * Empty marker interface that declares nothing its implementers must provide.
 */
package com.cydador.acc.android.data;

public interface AccCallErrorMapping {
}
