package com.norrolix.tool.transport.imp;

import static org.junit.Assert.*;

import com.norrolix.common.persistence.dao.DaoFactory;
import com.norrolix.common.persistence.dao.IJdbcDao;
import com.norrolix.common.persistence.jdbc.LazyResultSetProcessor;
import com.norrolix.common.persistence.model.SQLResultSet;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.TransportMetaData.SupportFileType;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.model.TransportTaskInfo.TransportTaskStatus;
import com.norrolix.tool.transport.StandInDatabase;
import com.norrolix.tool.transport.imp.tasks.AbstractReadFileTask;
import com.norrolix.tool.transport.imp.tasks.ImportToDatabaseTask;
import com.norrolix.tool.transport.imp.tasks.ReadExcelFileTask;
import com.norrolix.tool.transport.imp.tasks.ReadJsonFileTask;
import com.norrolix.tool.transport.imp.tasks.ReadTextFileTask;
import com.norrolix.tool.transport.support.BufItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;

/**
 * The import of each file kind into a table of the stand-in server by its reading task and
 * ImportToDatabaseTask, as ImportProgressPage joins them.
 */
public class ImportTasksTest extends StandInDatabase {

	@Before
	public void table() throws Exception {
		// The table is rebuilt before each test; booleanColumnTakesOneAsTrue then replaces it with
		// a BOOLEAN column.
		sql("DROP SCHEMA IF EXISTS S CASCADE", "CREATE SCHEMA S",
				"CREATE TABLE S.I(ID INT PRIMARY KEY, NAME VARCHAR(40), PAY DECIMAL(10,2))");
	}

	/** The settings of the strategy page, and the table's columns mapped to file columns 1, 2, 3 or as given */
	private ImportMetaData metaData(SupportFileType type, File file, boolean header, int... fileColumns) {
		ImportMetaData metaData = new ImportMetaData();
		metaData.setSelectedFileType(type);
		metaData.setEncoding("UTF-8");
		metaData.setNullString("NULL");
		metaData.setRowSeparator("\r\n");
		metaData.setColSeparator(",");
		metaData.setTextQuota("\"");
		metaData.setColNameAtFirstRow(header);
		metaData.setReadBatchSize(100);
		metaData.setBufferSize(2);
		metaData.setCommitBatchSize(100);
		ImportMetaData.ImportTaskInfo info = metaData.addTaskInfo("S", "I", null, null);
		info.setFileName(file.getPath());
		info.setExcelSheetName("Sheet1");
		// The column names and types are read from a query on the table itself, and the result set
		// is closed once they are copied into info.
		SQLResultSet columns = (SQLResultSet) DaoFactory.getDao(IJdbcDao.class).execute("SELECT * FROM \"S\".\"I\" WHERE 1=1;", null,
				new LazyResultSetProcessor());
		info.setAllColumns(columns.getColumnNames());
		info.setColumnsInfo(columns.getColumns());
		columns.close();
		// Maps the table's first three columns in order, and file column indexes start at 1.
		// Without arguments, table column i takes file column i + 1. With 2, 1, 3, ID takes file
		// column 2, NAME takes column 1 and PAY takes column 3. Any given fileColumns must have at
		// least three entries.
		for (int i = 0; i < 3; i++) {
			info.addColumnMap(info.getAllColumns()[i]);
			info.getColumnMap(i).setFileColumnIndex(fileColumns.length > 0 ? fileColumns[i] : i + 1);
		}
		return metaData;
	}

	private TransportTaskInfo importFile(ImportMetaData metaData, Class<? extends AbstractReadFileTask> reader) throws Exception {
		TransportTaskInfo info = metaData.getTaskInfo(0);
		// The queue's capacity is the buffer size, which is 2 here.
		BlockingQueue<BufItem> buffer = new ArrayBlockingQueue<BufItem>(metaData.getBufferSize());
		// The reader is built through its constructor, whose third parameter is declared as
		// TransportMetaData and receives the ImportMetaData.
		run(reader.getConstructor(TransportTaskInfo.class, BlockingQueue.class, com.norrolix.tool.model.TransportMetaData.class)
				.newInstance(info, buffer, metaData), new ImportToDatabaseTask(info, buffer, metaData));
		return info;
	}

	private File file(String name, String content) throws Exception {
		// Files are written to the class-wide temporary root, so a name used again overwrites the
		// earlier file.
		File file = new File(dir.getRoot(), name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void csvWithHeaderQuotesAndNullTextGivesItsRowsByTheColumnMap() throws Exception {
		// Quoted Smith, Al keeps its comma, and the unquoted NULL becomes SQL NULL. DECIMAL(10,2)
		// turns 7 into 7.00, and Zoë checks the UTF-8 decoding.
		File csv = file("i.csv", "\"NAME\",\"ID\",\"PAY\"\r\n\"Smith, Al\",\"1\",\"12.50\"\r\nNULL,2,NULL\r\n\"Zoë\",3,7\r\n");
		TransportTaskInfo info = importFile(metaData(SupportFileType.CSV, csv, true, 2, 1, 3), ReadTextFileTask.class);
		assertEquals(TransportTaskStatus.SUCCESS, info.getStatus());
		assertEquals(Arrays.asList("1|Smith, Al|12.50", "2|null|null", "3|Zoë|7.00"), rows("SELECT * FROM S.I ORDER BY ID"));
	}

	@Test
	public void xlsxImportsItsSheetWithOrWithoutHeaderRow() throws Exception {
		File xlsx = new File(dir.getRoot(), "i.xlsx");
		// The same file is written twice, first with a header row and then with the data moved up
		// to row 0, and each version is imported into an emptied table.
		for (boolean header : new boolean[] { true, false }) {
			try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
				Sheet sheet = workbook.createSheet("Sheet1");
				Object[][] cells = { { "ID", "NAME", "PAY" }, { 1, "a", 1.5 }, { 2, "b", "NULL" } };
				for (int r = header ? 0 : 1; r < cells.length; r++) {
					Row row = sheet.createRow(header ? r : r - 1);
					for (int c = 0; c < 3; c++) {
						// Numbers become numeric cells, so 1 is stored as 1.0. Strings become text
						// cells, including the NULL in PAY, which the null text turns into SQL
						// NULL.
						if (cells[r][c] instanceof Number) {
							row.createCell(c).setCellValue(((Number) cells[r][c]).doubleValue());
						} else {
							row.createCell(c).setCellValue((String) cells[r][c]);
						}
					}
				}
				workbook.write(out);
			}
			sql("DELETE FROM S.I");
			TransportTaskInfo info = importFile(metaData(SupportFileType.EXCEL, xlsx, header), ReadExcelFileTask.class);
			assertEquals(String.valueOf(info.getStatusInfo()), TransportTaskStatus.SUCCESS, info.getStatus());
			assertEquals(Arrays.asList("1|a|1.50", "2|b|null"), rows("SELECT * FROM S.I ORDER BY ID"));
		}
	}

	@Test
	public void jsonArrayImports() throws Exception {
		// After Java unescaping, the JSON name is j \"q\", which parses to j "q".
		File json = file("i.json", "[{\"ID\": 1, \"NAME\": \"j \\\"q\\\"\", \"PAY\": 2.25},\n {\"ID\": 2, \"NAME\": null, \"PAY\": null}]");
		TransportTaskInfo info = importFile(metaData(SupportFileType.JSON, json, true), ReadJsonFileTask.class);
		assertEquals(TransportTaskStatus.SUCCESS, info.getStatus());
		assertEquals(Arrays.asList("1|j \"q\"|2.25", "2|null|null"), rows("SELECT * FROM S.I ORDER BY ID"));
	}

	@Test
	public void badRowStopsTheImportAndRollsBack() throws Exception {
		File csv = file("bad.csv", "ID,NAME,PAY\r\n1,a,1\r\nx,b,2\r\n3,c,3\r\n");
		ImportMetaData metaData = metaData(SupportFileType.CSV, csv, true);
		// the rows before the bad one are already handed on
		metaData.setReadBatchSize(1);
		TransportTaskInfo info = importFile(metaData, ReadTextFileTask.class);
		// x cannot be stored in the INT column ID. The status is FAIL, its info contains the bad
		// value, and the table ends empty even though row 1 had already been handed on.
		assertEquals(TransportTaskStatus.FAIL, info.getStatus());
		assertTrue(String.valueOf(info.getStatusInfo()), String.valueOf(info.getStatusInfo()).contains("x"));
		assertEquals(0, rows("SELECT * FROM S.I").size());
	}

	@Test
	public void booleanColumnTakesOneAsTrue() throws Exception {
		// The replacement table has a BOOLEAN column OK in second place. The file has no header,
		// so the default mapping to columns 1, 2 and 3 applies.
		sql("DROP TABLE S.I", "CREATE TABLE S.I(ID INT PRIMARY KEY, OK BOOLEAN, PAY DECIMAL(10,2))");
		File csv = file("b.csv", "1,1,0\r\n2,0,0\r\n3,true,0\r\n");
		TransportTaskInfo info = importFile(metaData(SupportFileType.CSV, csv, false), ReadTextFileTask.class);
		assertEquals(TransportTaskStatus.SUCCESS, info.getStatus());
		// 1 and the text true are stored as TRUE and 0 as FALSE, and getString returns them in
		// upper case.
		assertEquals(Arrays.asList("1|TRUE", "2|FALSE", "3|TRUE"), rows("SELECT ID, OK FROM S.I ORDER BY ID"));
	}
}
