// Stand-in for the maker's common library class com.norrolix.common.excel.ExcelException (not available here): the members this project calls.
package com.norrolix.common.excel;

/**
 * Unchecked failure of the Excel readers and writers (callers write rows without a try).
 */
public class ExcelException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcelException(String message) {
		super(message);
	}

	public ExcelException(String message, Throwable cause) {
		super(message, cause);
	}
}
