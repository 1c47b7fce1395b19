/*
 * Reads the rows of one Excel sheet as string arrays for an import. init opens the workbook and
 * the sheet named in the task info, and counts its data rows. For .xlsx files it also opens the
 * file as a zip and gets a streaming XML reader for the sheet. nextRow returns rows from that
 * stream, rewriting scientific-notation numbers as plain decimals; for other files it reads cell
 * by cell, using rowTransported as the row index.
 */
package com.norrolix.tool.transport.imp.tasks;

import com.norrolix.common.excel.ExcelHandlerFactory;
import com.norrolix.common.excel.ExcelReader;
import com.norrolix.common.excel.ExcelStreamReader;
import com.norrolix.common.excel.WorkBook;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.xml.XMLStreamReader;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;

import java.math.BigDecimal;
import java.util.concurrent.BlockingQueue;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

public class ReadExcelFileTask extends AbstractReadFileTask {

    /**
     * Matches e.g. 1.5E3 or -2e-4, but not .5e3 or 1e, which lack digits on one side of the
     * exponent marker.
     */
    protected static final Pattern SCIENTIFIC_NOTATION_PATTERN =
            Pattern.compile("^[+-]?\\d+(\\.\\d+)?[eE][+-]?\\d+$");

    ExcelReader excelReader;
    Object workbook;
    Object sheet;
    ZipFile zipFile = null;
    XMLStreamReader xmlReader = null;
    XMLStreamReader xmlHandler;

    //sheet中的数据行数(表头在第一行时不含表头)
    int rowCount = 0;

    public ReadExcelFileTask(TransportTaskInfo taskInfo, BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
        super(taskInfo, buffer, metaData);
    }

    @Override
    public void init() throws Exception {
        fullFileName = taskInfo.getFileName();
        excelReader = ExcelHandlerFactory.getExcelReader(fullFileName, true, -1);
        workbook = excelReader.getWorkbook(fullFileName);
        sheet = excelReader.getSheet(workbook, ((ImportMetaData.ImportTaskInfo) taskInfo).getExcelSheetName());
        // 如果表头在第一行,rowCount需要自减1
        rowCount = excelReader.getRowCount(sheet) - (metaData.isColNameAtFirstRow() ? 1 : 0);

        if (fullFileName.toLowerCase().endsWith(".xlsx")) {
            zipFile = new ZipFile(((WorkBook) workbook).getExcelFile());
            xmlReader = ((ExcelStreamReader) excelReader).getSheetStreamReader(zipFile, workbook, sheet);
        }
    }

    @Override
    public Object nextRow() throws Exception {
        // A sheet that is empty or holds only its header row yields no rows at all, not even the
        // header for getColumns.
        if (rowCount == 0) {
            return null;
        }
        // Lets rowCount rows through, plus the header row when it is present.
        if (rowTransported >= rowCount + (metaData.isColNameAtFirstRow() ? 1 : 0)) {
            return null;
        }
        if (fullFileName.toLowerCase().endsWith(".xlsx")) {
            String[] strings = ((ExcelStreamReader) excelReader).getRow(xmlReader, workbook, sheet);

            //对数据进行一些处理，比如处理科学计数法问题
            for (int i = 0; i < strings.length; i++) {
                if (isScientificNotation(strings[i])) {
                    // e.g. 1.5E3 becomes 1500 and 1E-2 becomes 0.01.
                    BigDecimal bigDecimalValue = new BigDecimal(strings[i]);
                    strings[i] = bigDecimalValue.toPlainString();
                }
            }

            return strings;
        } else {
            int columnCount = excelReader.getColumnCount(sheet);
            String[] row = new String[columnCount];
            for (int col = 0; col < columnCount; col++) {
                // Using rowTransported as the sheet row index makes the header, when present, row
                // 0, and it reads rows in order only as rowTransported grows by one per returned
                // row.
                row[col] = excelReader.getRealCellValue(sheet, rowTransported, col).toString();
            }
            return row;
        }
    }


    protected boolean isScientificNotation(String str) {
        if (StringUtil.isNotEmpty(str)) {
            //正则判断科学计数法
            return SCIENTIFIC_NOTATION_PATTERN.matcher(str).matches();
        } else {
            return false;
        }
    }

    @Override
    public Object getColumns() throws Exception {
        // The header is simply the next row, so this must be called before any data rows are read.
        return nextRow();
    }

    @Override
    public void closeResource() {
        // Only .xlsx files open the stream reader and zip; close errors from the stream reader are
        // ignored.
        if (xmlReader != null) {
            try {
                xmlReader.close();
            } catch (Exception e) {
            }
        }
        MiscUtil.close(zipFile);
    }
}
