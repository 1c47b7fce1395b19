/*
 * Estimates the heap memory the JVM can still use before reaching its maximum.
 */
package com.norrolix.tool;

public class Environment {

	public static final long maxMemory = Runtime.getRuntime().maxMemory() ;
	
	public static final long getFreeMemory() {
		// Example: max 1024 MB, allocated 256 MB, 100 MB unused: 1024 - 256 + 100 = 868 MB.
		return maxMemory - Runtime.getRuntime().totalMemory()  + Runtime.getRuntime().freeMemory();
	}

}
