package com.norrolix.tool.transport.support.coder;

import com.norrolix.common.excel.ExcelException;
import com.norrolix.common.excel.ExcelHandlerFactory;
import com.norrolix.common.excel.ExcelWriter;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.List;

/**
 * Writes the rows of an export into an Excel workbook through an ExcelWriter: column names on
 * sheet row 0, data rows below. With the column types given, numeric columns become numeric
 * cells as long as Excel can hold the value exactly (15 significant digits); everything else is
 * written as text.
 */
public class ExcelCoder {

	/** Significant digits an Excel number keeps */
	private static final int EXCEL_DIGITS = 15;

	public ExcelWriter createWriter(String fileName) {
		return ExcelHandlerFactory.getExcelWriter(fileName);
	}

	public Object createWorkbook(String fileName, ExcelWriter writer) {
		return writer.createWorkbook(fileName);
	}

	/**
	 * @param sheetIndex sequence number of the sheet, from 0
	 */
	public Object createSheet(ExcelWriter writer, Object workbook, String sheetName, int sheetIndex) {
		return writer.createSheet(workbook, sheetName, sheetIndex);
	}

	public void writeSheetColumnHeader(ExcelWriter writer, Object workbook, Object sheet, List<String> columnList) {
		for (int i = 0; i < columnList.size(); i++) {
			writer.setCellValue(sheet, 0, i, columnList.get(i), null);
		}
	}

	/**
	 * Writes the values as text.
	 * @param rowIndex sheet row, from 0 (row 0 holds the column names when they are written)
	 */
	public void writeSheetRow(ExcelWriter writer, Object workbook, Object sheet, int rowIndex, List<String> valueList) throws ExcelException {
		for (int i = 0; i < valueList.size(); i++) {
			writer.setCellValue(sheet, rowIndex, i, valueList.get(i), null);
		}
	}

	/**
	 * Writes the values by their column's java.sql.Types code: numbers (or numeric text) of a
	 * numeric column as numbers, booleans as booleans, the rest (null text included) as text.
	 */
	public void writeSheetRow(ExcelWriter writer, Object workbook, Object sheet, int rowIndex, List<Object> valueList, int[] columnsType) throws ExcelException {
		for (int i = 0; i < valueList.size(); i++) {
			int type = columnsType != null && i < columnsType.length ? columnsType[i] : Types.VARCHAR;
			writer.setCellValue(sheet, rowIndex, i, cellValue(valueList.get(i), type), null);
		}
	}

	public void writeWorkbook(ExcelWriter writer, Object workbook) {
		writer.write(workbook);
	}

	/**
	 * Releases the workbook; closing it again does nothing.
	 */
	public void closeWorkbook(ExcelWriter writer, Object workbook) {
		writer.close(workbook);
	}

	private Object cellValue(Object value, int type) {
		if (value == null || value instanceof Boolean) {
			return value;
		}
		switch (type) {
		case Types.BIT:
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
		case Types.BIGINT:
		case Types.REAL:
		case Types.FLOAT:
		case Types.DOUBLE:
		case Types.NUMERIC:
		case Types.DECIMAL:
			if (value instanceof Double || value instanceof Float) {
				return value;
			}
			try {
				BigDecimal number = new BigDecimal(value.toString().trim());
				// longer numbers would lose digits in Excel: keep them as text
				if (number.stripTrailingZeros().precision() <= EXCEL_DIGITS) {
					return number;
				}
			} catch (NumberFormatException e) {
				// e.g. the null text: written as text
			}
			return value.toString();
		default:
			return value.toString();
		}
	}
}
