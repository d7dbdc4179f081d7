/*
 * A concrete subclass that adds nothing, so CassandraCfgCoreEbo can be instantiated.
 */
package com.belvalia.bdc.android.data;

public class CassandraCfgEbo extends CassandraCfgCoreEbo {

}
