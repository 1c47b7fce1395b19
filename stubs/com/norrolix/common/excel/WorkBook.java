// Stand-in for the maker's common library class com.norrolix.common.excel.WorkBook (not available here): the members this project calls.
package com.norrolix.common.excel;

import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Workbook handle given out by ExcelReader, ExcelStreamReader and ExcelWriter: the file it
 * belongs to and either a POI workbook or, for streamed .xlsx reading, the shared strings,
 * date styles and sheets read from the package.
 */
public class WorkBook {

	private final String excelFile;

	/** POI workbook, null for a streamed .xlsx */
	Workbook workbook;

	/** Streamed .xlsx: shared strings, by index */
	List<String> sharedStrings;

	/** Streamed .xlsx: true at the index of each cell style with a date format */
	boolean[] dateStyles;

	/** Streamed .xlsx: sheets in workbook order */
	List<ExcelStreamReader.SheetPart> sheets;

	boolean closed = false;

	WorkBook(String excelFile) {
		this.excelFile = excelFile;
	}

	/**
	 * @return the path of the Excel file
	 */
	public String getExcelFile() {
		return excelFile;
	}
}
