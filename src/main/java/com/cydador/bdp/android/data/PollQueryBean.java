/*
 * Concrete subclass that makes the protected PollCoreQueryBean constructor usable with its
 * defaults.
 */
package com.cydador.bdp.android.data;

public class PollQueryBean extends PollCoreQueryBean {
}
