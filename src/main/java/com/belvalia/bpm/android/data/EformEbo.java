package com.belvalia.bpm.android.data;

/**
 * 流程表單
 */
public class EformEbo extends EformCoreEbo {
}
