/*
 * Carries a BrandTypeEnum argument, null until set, in a serializable holder that prints it for
 * logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListByBrandTypeArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListByBrandTypeArgData.class);


	public BrandTypeEnum brandType = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// The enum value is rendered through its own toString, and an unset brandType shows as
			// brandType=null.
			builder.append("brandType=").append(brandType).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	/**
	 * Excluded from toString, so its contents never appear in the logged text.
	 */
	public Integer[] batchKeyItems;

 }
