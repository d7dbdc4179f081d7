package com.cydador.acc.android.data;

/**
 * Specific Entity Bean Object (EBO) implementation. Extends from {@link SvcL10NCoreEbo}.
 */
public class SvcL10NEbo extends SvcL10NCoreEbo {
}
