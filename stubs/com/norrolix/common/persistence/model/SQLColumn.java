// Stand-in for the maker's common library class com.norrolix.common.persistence.model.SQLColumn (not available here): the members this project calls.
package com.norrolix.common.persistence.model;

/**
 * Metadata of one result column: name, JDBC type, type name, size, scale, nullability.
 */
public class SQLColumn {
	private String name;
	private int type;
	private String typeName;
	private int size;
	private int scale;
	private boolean allowNull = true;
	private boolean identity;
	private int index;

	public SQLColumn(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	/**
	 * The java.sql.Types code of the column.
	 */
	public int getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public boolean isAllowNull() {
		return allowNull;
	}

	public void setAllowNull(boolean allowNull) {
		this.allowNull = allowNull;
	}

	public void setIdentity(boolean identity) {
		this.identity = identity;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
