// Stand-in for the maker's common library class com.norrolix.common.excel.ExcelReader (not available here): the members this project calls.
package com.norrolix.common.excel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads a whole workbook into memory with Apache POI (.xls through HSSF, .xlsx through XSSF).
 * Workbook and sheet handles are a WorkBook and a POI Sheet. Rows and columns are 0-based.
 */
public class ExcelReader {

	/** Rows counted at most, -1 for all */
	protected final int rowLimit;

	private final Map<Object, Integer> columnCounts = new IdentityHashMap<Object, Integer>();

	public ExcelReader(int rowLimit) {
		this.rowLimit = rowLimit;
	}

	/**
	 * Loads the file; the file itself is closed again before this returns.
	 */
	public Object getWorkbook(String fileName) {
		WorkBook book = new WorkBook(fileName);
		try (InputStream in = new FileInputStream(fileName)) {
			book.workbook = WorkbookFactory.create(in);
		} catch (IOException | RuntimeException e) {
			throw new ExcelException(fileName + ": " + e.getMessage(), e);
		}
		return book;
	}

	public int getSheetCount(Object workbook) {
		return ((WorkBook) workbook).workbook.getNumberOfSheets();
	}

	public Object getSheet(Object workbook, int index) {
		return ((WorkBook) workbook).workbook.getSheetAt(index);
	}

	public Object getSheet(Object workbook, String name) {
		Workbook wb = ((WorkBook) workbook).workbook;
		Sheet sheet = wb.getSheet(name);
		if (sheet == null) {
			throw new ExcelException("No sheet named " + name);
		}
		return sheet;
	}

	public String getName(Object sheet) {
		return ((Sheet) sheet).getSheetName();
	}

	/**
	 * @return the number of rows up to the last used one (header included), cut to the row limit
	 */
	public int getRowCount(Object sheet) {
		Sheet sh = (Sheet) sheet;
		int count = sh.getPhysicalNumberOfRows() == 0 ? 0 : sh.getLastRowNum() + 1;
		return limit(count);
	}

	/**
	 * @return the width of the widest row (worked out once per sheet)
	 */
	public int getColumnCount(Object sheet) {
		Integer count = columnCounts.get(sheet);
		if (count == null) {
			int max = 0;
			for (Row row : (Sheet) sheet) {
				max = Math.max(max, row.getLastCellNum());
			}
			count = max;
			columnCounts.put(sheet, count);
		}
		return count;
	}

	/**
	 * The cell's value as text ready to be parsed again: numbers in plain notation without a
	 * needless ".0", dates as yyyy-MM-dd[ HH:mm:ss], formulas by their cached result. Missing and
	 * blank cells give "".
	 */
	public Object getRealCellValue(Object sheet, int rowIndex, int colIndex) {
		Row row = ((Sheet) sheet).getRow(rowIndex);
		Cell cell = row == null ? null : row.getCell(colIndex);
		if (cell == null) {
			return "";
		}
		CellType type = cell.getCellType();
		if (type == CellType.FORMULA) {
			type = cell.getCachedFormulaResultType();
		}
		switch (type) {
		case STRING:
			return cell.getStringCellValue();
		case NUMERIC:
			if (DateUtil.isCellDateFormatted(cell)) {
				return formatDate(cell.getDateCellValue(), cell.getNumericCellValue());
			}
			return formatNumber(cell.getNumericCellValue());
		case BOOLEAN:
			return String.valueOf(cell.getBooleanCellValue());
		case ERROR:
			return FormulaError.forInt(cell.getErrorCellValue()).getString();
		default:
			return "";
		}
	}

	protected int limit(int count) {
		return rowLimit >= 0 && count > rowLimit ? rowLimit : count;
	}

	/**
	 * 12.0 gives "12", 1.5E10 gives "15000000000".
	 */
	static String formatNumber(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return String.valueOf(value);
		}
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	/**
	 * A whole day gives yyyy-MM-dd, a value below one day HH:mm:ss, others yyyy-MM-dd HH:mm:ss.
	 */
	static String formatDate(Date date, double serial) {
		String pattern;
		if (serial == Math.floor(serial)) {
			pattern = "yyyy-MM-dd";
		} else if (serial < 1) {
			pattern = "HH:mm:ss";
		} else {
			pattern = "yyyy-MM-dd HH:mm:ss";
		}
		return new SimpleDateFormat(pattern).format(date);
	}
}
