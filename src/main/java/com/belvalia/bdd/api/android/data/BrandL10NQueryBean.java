package com.belvalia.bdd.api.android.data;

/**
 * Query bean of BrandL10N
 */
public class BrandL10NQueryBean extends BrandL10NCoreQueryBean {
}
