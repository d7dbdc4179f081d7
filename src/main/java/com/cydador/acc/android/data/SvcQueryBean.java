package com.cydador.acc.android.data;

/**
 * Specific query bean implementation. Extends from {@link SvcCoreQueryBean}.
 */
public class SvcQueryBean extends SvcCoreQueryBean {
}
