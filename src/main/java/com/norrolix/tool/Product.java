/*
 * Reads identity details of the running Eclipse product once at class load: its defining bundle,
 * id, name, and the bundle's Bundle-Version manifest header.
 */
package com.norrolix.tool;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * A holder of product-specific constants.
 */
public class Product {

	public static final Bundle PRODUCT_BUNDLE = Platform.getProduct().getDefiningBundle();
	public static final String PRODUCT_ID = Platform.getProduct().getId();
	public static final String PRODUCT_NAME = Platform.getProduct().getName();
	public static final String PRODUCT_VERSION = (String)PRODUCT_BUNDLE.getHeaders().get("Bundle-Version");

}
