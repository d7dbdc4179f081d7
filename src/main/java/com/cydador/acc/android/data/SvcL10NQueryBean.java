package com.cydador.acc.android.data;

/**
 * Specific query bean implementation. Extends from {@link SvcL10NCoreQueryBean}.
 */
public class SvcL10NQueryBean extends SvcL10NCoreQueryBean {
}
