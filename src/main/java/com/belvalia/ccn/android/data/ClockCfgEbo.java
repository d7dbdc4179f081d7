package com.belvalia.ccn.android.data;

/**
 * Contains core field definitions for C&C configuration of the current user.<br>
 */
public class ClockCfgEbo extends ClockCfgCoreEbo {
}
