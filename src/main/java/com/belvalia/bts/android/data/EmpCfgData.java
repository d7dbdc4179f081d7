package com.belvalia.bts.android.data;

/**
 * Concrete, empty subclass that makes the abstract work-configuration fields instantiable.
 */
public class EmpCfgData extends EmpCfgCoreData {
}
