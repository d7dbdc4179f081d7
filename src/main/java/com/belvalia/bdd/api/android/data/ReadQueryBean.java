/*
 * Concrete, empty subclass used to build read entry queries.
 */
package com.belvalia.bdd.api.android.data;

public class ReadQueryBean extends ReadCoreQueryBean {
}
