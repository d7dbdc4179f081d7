/*
 * Holds a brand type and a tenant type enum as the two arguments of one call; both stay null until
 * a caller sets them.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListByBrandTypeTenantTypeArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListByBrandTypeTenantTypeArgData.class);


	public BrandTypeEnum brandType = null;
	public TenantTypeEnum tenantType = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// Fields print in declaration order, separated by commas, e.g.
			// [brandType=X,tenantType=null] when only the brand type is set.
			builder.append("brandType=").append(brandType).append(",");
			builder.append("tenantType=").append(tenantType).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	/**
	 * Public like the other fields, but absent from toString.
	 */
	public Integer[] batchKeyItems;

 }
