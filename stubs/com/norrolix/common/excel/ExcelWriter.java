// Stand-in for the maker's common library class com.norrolix.common.excel.ExcelWriter (not available here): the members this project calls.
package com.norrolix.common.excel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Writes a workbook with Apache POI: .xls through HSSF, any other name (.xlsx) through the
 * streaming SXSSF. Several threads may fill different sheets of one workbook, so each change is
 * made under the POI workbook's lock.
 */
public class ExcelWriter {

	/**
	 * @param fileName output file; its extension picks the format
	 * @return workbook handle (a WorkBook)
	 */
	public Object createWorkbook(String fileName) {
		WorkBook book = new WorkBook(fileName);
		if (fileName.toLowerCase().endsWith(".xls")) {
			book.workbook = new HSSFWorkbook();
		} else {
			book.workbook = new SXSSFWorkbook();
		}
		return book;
	}

	/**
	 * Adds a sheet at the end of the workbook. Characters Excel refuses in sheet names are
	 * replaced and the name is cut to 31 characters.
	 * @param sheetIndex the caller's sequence number of the sheet (sheets keep creation order)
	 * @return the POI sheet
	 */
	public Object createSheet(Object workbook, String sheetName, int sheetIndex) {
		Workbook wb = ((WorkBook) workbook).workbook;
		synchronized (wb) {
			try {
				return wb.createSheet(WorkbookUtil.createSafeSheetName(sheetName));
			} catch (RuntimeException e) {
				throw new ExcelException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Sets one cell. A Number becomes a numeric cell, a Boolean a boolean cell, null leaves the
	 * cell blank and anything else is written as its text.
	 * @param style a POI CellStyle of the same workbook, or null for the default
	 */
	public void setCellValue(Object sheet, int rowIndex, int colIndex, Object value, Object style) {
		Sheet sh = (Sheet) sheet;
		synchronized (sh.getWorkbook()) {
			try {
				Row row = sh.getRow(rowIndex);
				if (row == null) {
					row = sh.createRow(rowIndex);
				}
				Cell cell = row.getCell(colIndex);
				if (cell == null) {
					cell = row.createCell(colIndex);
				}
				if (value == null) {
					cell.setBlank();
				} else if (value instanceof Number) {
					cell.setCellValue(((Number) value).doubleValue());
				} else if (value instanceof Boolean) {
					cell.setCellValue(((Boolean) value).booleanValue());
				} else {
					cell.setCellValue(value.toString());
				}
				if (style instanceof CellStyle) {
					cell.setCellStyle((CellStyle) style);
				}
			} catch (RuntimeException e) {
				// e.g. text longer than 32767 characters or a row past the format's limit
				throw new ExcelException(new StringBuilder("Cannot write cell (").append(rowIndex).append(", ").append(colIndex).append("): ").append(e.getMessage()).toString(), e);
			}
		}
	}

	/**
	 * Writes the workbook to its file, replacing the file.
	 */
	public void write(Object workbook) {
		WorkBook book = (WorkBook) workbook;
		synchronized (book.workbook) {
			try (OutputStream out = new FileOutputStream(book.getExcelFile())) {
				book.workbook.write(out);
			} catch (IOException | RuntimeException e) {
				throw new ExcelException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Releases the workbook (and the temporary files of a streamed one). A second call does
	 * nothing.
	 */
	public void close(Object workbook) {
		WorkBook book = (WorkBook) workbook;
		if (book == null) {
			return;
		}
		synchronized (book.workbook) {
			if (book.closed) {
				return;
			}
			book.closed = true;
			try {
				// closing a streamed workbook also deletes its temporary files
				book.workbook.close();
			} catch (IOException e) {
				throw new ExcelException(e.getMessage(), e);
			}
		}
	}
}
