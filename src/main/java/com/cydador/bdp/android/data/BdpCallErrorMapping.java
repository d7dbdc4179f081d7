/*
 * Empty interface that declares no constants or methods.
 */
package com.cydador.bdp.android.data;

public interface BdpCallErrorMapping {
}
