// Stand-in for the maker's common library class com.norrolix.common.osservice.dm.Typeable (not available here): the members this project calls.
package com.norrolix.common.osservice.dm;

/**
 * Predicates on the service type strings of DmOsServiceTypeUtil ("DB", "ASM", ...).
 */
public class Typeable {

	/** Database instance service type. */
	private static final String DB = "DB";

	/** True when the type is the database instance type. */
	public static boolean isDb(String type) {
		return equals(type, DB);
	}

	/** Compares two type strings, ignoring case; null matches nothing. */
	public static boolean equals(String type, String other) {
		if (type == null || other == null) {
			return false;
		}
		return type.trim().equalsIgnoreCase(other.trim());
	}
}
