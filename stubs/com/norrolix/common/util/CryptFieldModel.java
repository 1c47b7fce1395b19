// Stand-in for the maker's common library class com.norrolix.common.util.CryptFieldModel (not available here): the members this project calls.
package com.norrolix.common.util;

import java.io.Serializable;

/**
 * Holds a text field kept obscured in memory and in serialized form (StringUtil.encrypt); the
 * getter gives the plain text back.
 */
public class CryptFieldModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fieldStr;

	/**
	 * The plain text; empty while none is set.
	 */
	public String getFieldStr() {
		return fieldStr == null ? "" : StringUtil.decrypt(fieldStr);
	}

	public void setFieldStr(String str) {
		this.fieldStr = StringUtil.encrypt(str);
	}
}
