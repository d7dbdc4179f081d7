/*
 * Concrete subclass that adds nothing; its abstract parent, whose constructor is protected, cannot
 * be created directly.
 */
package com.cydador.acc.android.data;

public class UserBlockListQueryBean extends UserBlockListCoreQueryBean {
}
