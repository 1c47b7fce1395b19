/*
 * Property tester whose test method answers false for every receiver, property, argument list and
 * expected value.
 */
package com.norrolix.tool.expression;

import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * 判断是否在某些类型下执行扩展的操作器
 */
public class PlatformPropertyTester extends PropertyTester {
	public PlatformPropertyTester() {
	}

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		return false;
	}
}
