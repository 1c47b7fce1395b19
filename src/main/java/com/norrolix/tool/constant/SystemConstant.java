/*
 * Account names; ROOT matches ServiceConstant.STR_ROOT in value.
 */
package com.norrolix.tool.constant;

public class SystemConstant {
	
	public static final String DMDBA = "dmdba";
	public static final String ROOT = "root";
	
}
