/*
 * Concrete subclass adding nothing, so the abstract short URL query bean can be created.
 */
package com.belvalia.bdd.api.android.data;

public class ShortenUrlQueryBean extends ShortenUrlCoreQueryBean {

}
