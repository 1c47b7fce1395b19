/*
 * Serializable filter type whose default isUnFilterd returns false; implementations may override
 * it.
 */
package com.norrolix.tool.model;

import java.io.Serializable;

public interface PagedTableViewerFilter extends Serializable{
	
	public default boolean isUnFilterd() {
		return false;
	}

}
