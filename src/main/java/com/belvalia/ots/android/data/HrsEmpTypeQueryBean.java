/*
 * Concrete employee type query that adds nothing to its core criteria.
 */
package com.belvalia.ots.android.data;

public class HrsEmpTypeQueryBean extends HrsEmpTypeCoreQueryBean {}
