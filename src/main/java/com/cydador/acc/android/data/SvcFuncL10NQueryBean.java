package com.cydador.acc.android.data;

/**
 * Specific query bean implementation. Extends from {@link SvcFuncL10NCoreQueryBean}.
 */
public class SvcFuncL10NQueryBean extends SvcFuncL10NCoreQueryBean {
}
