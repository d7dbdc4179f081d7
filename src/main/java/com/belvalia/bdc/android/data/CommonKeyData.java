/*
 * Concrete subclass with no additions, making the abstract record reference class instantiable.
 */
package com.belvalia.bdc.android.data;

public class CommonKeyData extends CommonKeyCoreData {
}
