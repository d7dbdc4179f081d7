/*
 * Concrete benchmark-log record; every field and toString come from ClientBenchmarkLogCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class ClientBenchmarkLogEbo extends ClientBenchmarkLogCoreEbo {

}
