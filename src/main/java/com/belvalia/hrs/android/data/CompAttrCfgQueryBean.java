package com.belvalia.hrs.android.data;

/**
 * Concrete, empty subclass that makes the attribute setting query criteria instantiable.
 */
public class CompAttrCfgQueryBean extends CompAttrCfgCoreQueryBean {
}
