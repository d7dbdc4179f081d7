package com.belvalia.hrs.android.data;

/**
 * Embedded Business Object for table PrjEmpLog
 */
public class PrjEmpLogEbo extends PrjEmpLogCoreEbo {
    /**
     * Concrete type over the abstract core class.
     */
    public PrjEmpLogEbo() {
        super();
    }
}
