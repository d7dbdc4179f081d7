/*
 * A concrete subclass that adds nothing, making CassandraCfgCoreQueryBean instantiable.
 */
package com.belvalia.bdc.android.data;

public class CassandraCfgQueryBean extends CassandraCfgCoreQueryBean {
}
