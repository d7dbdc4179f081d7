package com.cydador.acc.android.data;

/**
 * Specific Entity Bean Object (EBO) implementation. Extends from {@link SvcCoreEbo}.
 */
public class SvcEbo extends SvcCoreEbo {
}
