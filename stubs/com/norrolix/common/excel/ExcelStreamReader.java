// Stand-in for the maker's common library class com.norrolix.common.excel.ExcelStreamReader (not available here): the members this project calls.
package com.norrolix.common.excel;

import com.norrolix.common.xml.XMLStreamReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.eventusermodel.ReadOnlySharedStringsTable;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;

/**
 * Reads .xlsx files without loading the sheets: the workbook handle holds only the sheet list,
 * the shared strings and the date styles (read with POI's XSSFReader); rows are then pulled one
 * by one from the sheet XML with StAX.
 */
public class ExcelStreamReader extends ExcelReader {

	/**
	 * Sheet handle: name, file and zip entry of the sheet XML.
	 */
	static class SheetPart {
		final String name;
		final String file;
		final String entry;
		int rowCount = -1;

		SheetPart(String name, String file, String entry) {
			this.name = name;
			this.file = file;
			this.entry = entry;
		}
	}

	public ExcelStreamReader(int rowLimit) {
		super(rowLimit);
	}

	@Override
	public Object getWorkbook(String fileName) {
		WorkBook book = new WorkBook(fileName);
		OPCPackage pkg = null;
		try {
			pkg = OPCPackage.open(new File(fileName), PackageAccess.READ);
			// shared strings
			ReadOnlySharedStringsTable strings = new ReadOnlySharedStringsTable(pkg);
			book.sharedStrings = new ArrayList<String>(strings.getUniqueCount());
			for (int i = 0; i < strings.getUniqueCount(); i++) {
				book.sharedStrings.add(strings.getItemAt(i).getString());
			}
			XSSFReader reader = new XSSFReader(pkg);
			// cell styles with a date format
			StylesTable styles = reader.getStylesTable();
			int styleCount = styles == null ? 0 : styles.getNumCellStyles();
			book.dateStyles = new boolean[styleCount];
			for (int i = 0; i < styleCount; i++) {
				XSSFCellStyle style = styles.getStyleAt(i);
				book.dateStyles[i] = style != null && DateUtil.isADateFormat(style.getDataFormat(), style.getDataFormatString());
			}
			// sheets in workbook order
			book.sheets = new ArrayList<SheetPart>();
			XSSFReader.SheetIterator it = (XSSFReader.SheetIterator) reader.getSheetsData();
			while (it.hasNext()) {
				try (InputStream in = it.next()) {
					String entry = it.getSheetPart().getPartName().getName();
					book.sheets.add(new SheetPart(it.getSheetName(), fileName, entry.startsWith("/") ? entry.substring(1) : entry));
				}
			}
		} catch (Exception e) {
			throw new ExcelException(fileName + ": " + e.getMessage(), e);
		} finally {
			if (pkg != null) {
				pkg.revert();
			}
		}
		return book;
	}

	@Override
	public int getSheetCount(Object workbook) {
		return ((WorkBook) workbook).sheets.size();
	}

	@Override
	public Object getSheet(Object workbook, int index) {
		return ((WorkBook) workbook).sheets.get(index);
	}

	@Override
	public Object getSheet(Object workbook, String name) {
		for (SheetPart sheet : ((WorkBook) workbook).sheets) {
			if (sheet.name.equals(name)) {
				return sheet;
			}
		}
		throw new ExcelException("No sheet named " + name);
	}

	@Override
	public String getName(Object sheet) {
		return ((SheetPart) sheet).name;
	}

	/**
	 * Counts the row elements of the sheet XML (one pass over it, done once per sheet handle).
	 */
	@Override
	public int getRowCount(Object sheet) {
		SheetPart part = (SheetPart) sheet;
		if (part.rowCount < 0) {
			int count = 0;
			try (ZipFile zip = new ZipFile(part.file); XMLStreamReader reader = getSheetStreamReader(zip, null, part)) {
				while (reader.hasNext()) {
					if (reader.next() == XMLStreamConstants.START_ELEMENT && "row".equals(reader.getLocalName())) {
						count++;
					}
				}
			} catch (IOException | XMLStreamException e) {
				throw new ExcelException(part.file + ": " + e.getMessage(), e);
			}
			part.rowCount = count;
		}
		return limit(part.rowCount);
	}

	/**
	 * Opens the sheet XML inside the (caller's) zip of the workbook file.
	 */
	public XMLStreamReader getSheetStreamReader(ZipFile zipFile, Object workbook, Object sheet) throws IOException {
		SheetPart part = (SheetPart) sheet;
		ZipEntry entry = zipFile.getEntry(part.entry);
		if (entry == null) {
			throw new ExcelException(part.file + ": no entry " + part.entry);
		}
		try {
			return new XMLStreamReader(zipFile.getInputStream(entry));
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Reads the next row element. Each cell lands at the index of its column, cells left out in
	 * between are "". Numbers are given in plain notation, date-styled numbers as yyyy-MM-dd[ HH:mm:ss],
	 * booleans as true/false. Past the last row an empty array is returned.
	 */
	public String[] getRow(XMLStreamReader reader, Object workbook, Object sheet) {
		WorkBook book = (WorkBook) workbook;
		List<String> values = new ArrayList<String>();
		try {
			// move to the next row
			boolean found = false;
			while (!found && reader.hasNext()) {
				found = reader.next() == XMLStreamConstants.START_ELEMENT && "row".equals(reader.getLocalName());
			}
			if (!found) {
				return new String[0];
			}
			int nextCol = 0;
			while (reader.hasNext()) {
				int event = reader.next();
				if (event == XMLStreamConstants.END_ELEMENT && "row".equals(reader.getLocalName())) {
					break;
				}
				if (event != XMLStreamConstants.START_ELEMENT || !"c".equals(reader.getLocalName())) {
					continue;
				}
				String ref = reader.getAttributeValue(null, "r");
				String type = reader.getAttributeValue(null, "t");
				String style = reader.getAttributeValue(null, "s");
				int col = ref != null ? new CellReference(ref).getCol() : nextCol;
				String value = cellValue(book, type, style, readCell(reader));
				while (values.size() < col) {
					values.add("");
				}
				if (col < values.size()) {
					values.set(col, value);
				} else {
					values.add(value);
				}
				nextCol = col + 1;
			}
		} catch (XMLStreamException e) {
			throw new ExcelException(e.getMessage(), e);
		}
		return values.toArray(new String[values.size()]);
	}

	/**
	 * Reads a c element up to its end: the text of v, or the text runs of an inline string.
	 */
	private String readCell(XMLStreamReader reader) throws XMLStreamException {
		String v = null;
		StringBuilder inline = null;
		int depth = 1;
		while (depth > 0 && reader.hasNext()) {
			int event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				String name = reader.getLocalName();
				if ("v".equals(name)) {
					v = reader.getElementText();
				} else if ("is".equals(name)) {
					inline = new StringBuilder();
					depth++;
				} else if ("t".equals(name) && inline != null) {
					inline.append(reader.getElementText());
				} else if ("rPh".equals(name)) {
					// phonetic run: not part of the text
					skipElement(reader);
				} else {
					depth++;
				}
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				depth--;
			}
		}
		return inline != null ? inline.toString() : v;
	}

	private void skipElement(XMLStreamReader reader) throws XMLStreamException {
		int depth = 1;
		while (depth > 0 && reader.hasNext()) {
			int event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				depth++;
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				depth--;
			}
		}
	}

	private String cellValue(WorkBook book, String type, String style, String raw) {
		if (raw == null) {
			return "";
		}
		if ("s".equals(type)) {
			int index = Integer.parseInt(raw.trim());
			return index < book.sharedStrings.size() ? book.sharedStrings.get(index) : "";
		}
		if ("b".equals(type)) {
			return "1".equals(raw.trim()) ? "true" : "false";
		}
		if ((type == null || "n".equals(type)) && !raw.isEmpty()) {
			try {
				if (style != null) {
					int index = Integer.parseInt(style);
					if (index < book.dateStyles.length && book.dateStyles[index]) {
						double serial = Double.parseDouble(raw);
						if (DateUtil.isValidExcelDate(serial)) {
							return formatDate(DateUtil.getJavaDate(serial), serial);
						}
					}
				}
				// plain notation: "1.0" gives "1", "1.5E3" gives "1500"
				return new BigDecimal(raw).stripTrailingZeros().toPlainString();
			} catch (NumberFormatException e) {
				return raw;
			}
		}
		// inline strings, formula strings (str), errors (e), ISO dates (d)
		return raw;
	}
}
