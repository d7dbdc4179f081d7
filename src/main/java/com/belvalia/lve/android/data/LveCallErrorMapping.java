/*
 * Empty interface that declares no constants or methods.
 */
package com.belvalia.lve.android.data;

public interface LveCallErrorMapping {

}
