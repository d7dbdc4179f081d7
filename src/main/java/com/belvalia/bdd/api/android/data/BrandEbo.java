package com.belvalia.bdd.api.android.data;

/**
 * Brand
 */
public class BrandEbo extends BrandCoreEbo {
}
