package com.norrolix.tool.transport.support.coder;

import com.norrolix.common.excel.ExcelException;
import com.norrolix.common.excel.ExcelWriter;
import com.norrolix.tool.action.ExportAction;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.List;

/**
 * Writes the rows of an export into an Excel workbook, as the quick export's coder does (column
 * names on sheet row 0, data rows below). With the column types given, numeric columns become
 * numeric cells as long as Excel can hold the value exactly (15 significant digits); everything
 * else is written as text.
 */
public class ExcelCoder extends ExportAction.ExcelCoder {

	/** Significant digits an Excel number keeps */
	private static final int EXCEL_DIGITS = 15;

	/**
	 * Writes the values by their column's java.sql.Types code: numbers (or numeric text) of a
	 * numeric column as numbers, booleans as booleans, the rest (null text included) as text.
	 */
	public void writeSheetRow(ExcelWriter writer, Object workbook, Object sheet, int rowIndex, List<Object> valueList, int[] columnsType) throws ExcelException {
		for (int i = 0; i < valueList.size(); i++) {
			// Columns past the type array, or no types at all, fall back to VARCHAR and are
			// written as text.
			int type = columnsType != null && i < columnsType.length ? columnsType[i] : Types.VARCHAR;
			writer.setCellValue(sheet, rowIndex, i, cellValue(valueList.get(i), type), null);
		}
	}

	private Object cellValue(Object value, int type) {
		// Null and Boolean values pass through unchanged whatever the column type.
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
			// Double and Float values pass through unchanged, without the digit check below.
			if (value instanceof Double || value instanceof Float) {
				return value;
			}
			try {
				// Surrounding blanks are trimmed before parsing.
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
