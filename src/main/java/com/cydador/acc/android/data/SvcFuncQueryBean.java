package com.cydador.acc.android.data;

/**
 * Specific query bean implementation. Extends from {@link SvcFuncCoreQueryBean}.
 */
public class SvcFuncQueryBean extends SvcFuncCoreQueryBean {
}
