/*
 * Concrete request serial-number object; everything comes from RequestSnCoreEbo.
 */
package com.belvalia.rfa.android.data;

public class RequestSnEbo extends RequestSnCoreEbo  {

    public RequestSnEbo() {
        super();
    }

}
