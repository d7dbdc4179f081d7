package com.belvalia.bdd.api.android.data;

/**
 * Query bean of Brand
 */
public class BrandQueryBean extends BrandCoreQueryBean {
}
