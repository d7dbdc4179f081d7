package com.belvalia.bdd.api.android.data;

/**
 * BrandL10N
 */
public class BrandL10NEbo extends BrandL10NCoreEbo {
}
