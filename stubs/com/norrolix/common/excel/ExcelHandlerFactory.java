// Stand-in for the maker's common library class com.norrolix.common.excel.ExcelHandlerFactory (not available here): the members this project calls.
package com.norrolix.common.excel;

/**
 * Gives out the Excel reader or writer for a file.
 */
public class ExcelHandlerFactory {

	static {
		// POI logs through the Log4j API, which finds no logging back end here and reports that as
		// an error: its simple logger instead
		if (System.getProperty("log4j2.loggerContextFactory") == null) {
			System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		}
	}

	/**
	 * @param fileName the Excel file
	 * @param stream read an .xlsx row by row (an ExcelStreamReader) instead of loading it
	 * @param rowLimit rows counted at most, -1 for all
	 */
	public static ExcelReader getExcelReader(String fileName, boolean stream, int rowLimit) {
		if (stream && fileName.toLowerCase().endsWith(".xlsx")) {
			return new ExcelStreamReader(rowLimit);
		}
		return new ExcelReader(rowLimit);
	}

	/**
	 * @param fileName the file to write; the workbook made by the writer picks the format from it
	 */
	public static ExcelWriter getExcelWriter(String fileName) {
		return new ExcelWriter();
	}
}
