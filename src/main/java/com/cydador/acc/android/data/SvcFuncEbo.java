package com.cydador.acc.android.data;

/**
 * Specific Entity Bean Object (EBO) implementation. Extends from {@link SvcFuncCoreEbo}.
 */
public class SvcFuncEbo extends SvcFuncCoreEbo {
}
