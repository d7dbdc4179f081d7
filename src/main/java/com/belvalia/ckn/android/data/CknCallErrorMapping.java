/*
 * Empty interface that declares no constants or methods.
 */
package com.belvalia.ckn.android.data;

public interface CknCallErrorMapping {
}
