/*
 * Concrete employee type entity that adds nothing to its core base.
 */
package com.belvalia.ots.android.data;

public class HrsEmpTypeEbo extends HrsEmpTypeCoreEbo {}
