/*
 * Concrete short-code record; every member comes from SvcItemShortCodeCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SvcItemShortCodeEbo extends SvcItemShortCodeCoreEbo {

}
