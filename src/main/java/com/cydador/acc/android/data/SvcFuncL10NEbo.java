package com.cydador.acc.android.data;

/**
 * Specific Entity Bean Object (EBO) implementation. Extends from {@link SvcFuncL10NCoreEbo}.
 */
public class SvcFuncL10NEbo extends SvcFuncL10NCoreEbo {
}
