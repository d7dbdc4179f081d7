package com.belvalia.hrs.android.data;

/**
 * Embedded Business Object for table PrjEmpMap
 */
public class PrjEmpMapEbo extends PrjEmpMapCoreEbo {
    /**
     * Concrete type over the abstract core class.
     */
    public PrjEmpMapEbo() {
        super();
    }
}
