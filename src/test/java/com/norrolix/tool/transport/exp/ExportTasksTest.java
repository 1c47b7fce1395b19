package com.norrolix.tool.transport.exp;

import static org.junit.Assert.*;

import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportMetaData.SupportFileType;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.model.TransportTaskInfo.TransportTaskStatus;
import com.norrolix.tool.transport.StandInDatabase;
import com.norrolix.tool.transport.exp.tasks.AbstractWriteFileTask;
import com.norrolix.tool.transport.exp.tasks.ExportResultSetTask;
import com.norrolix.tool.transport.exp.tasks.WriteExcelFileTask;
import com.norrolix.tool.transport.exp.tasks.WriteHtmlFileTask;
import com.norrolix.tool.transport.exp.tasks.WriteJsonFileTask;
import com.norrolix.tool.transport.exp.tasks.WriteSqlFileTask;
import com.norrolix.tool.transport.exp.tasks.WriteTextFileTask;
import com.norrolix.tool.transport.support.BufItem;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Before;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The export of a table of the stand-in server by its reading task and each writing task, as
 * ExportProgressPage joins them.
 */
public class ExportTasksTest extends StandInDatabase {

	/**
	 * Each test gets a fresh folder from the class-wide TemporaryFolder, so splitsTheFileBySize
	 * counts only the files its own export wrote.
	 */
	private File out;

	@Before
	public void table() throws Exception {
		out = dir.newFolder();
		// The server lives for the whole class, so the schema is dropped and rebuilt to reset the
		// table to its two rows. Without this, rows added by splitsTheFileBySize would stay for
		// the other tests.
		sql("DROP SCHEMA IF EXISTS S CASCADE", "CREATE SCHEMA S",
				"CREATE TABLE S.T(ID INT PRIMARY KEY, NAME VARCHAR(40), PAY DECIMAL(10,2))",
				"INSERT INTO S.T VALUES (1, 'O''Brien, <b>&</b>', 1.50), (2, NULL, NULL)");
	}

	private TransportMetaData metaData(SupportFileType type) {
		TransportMetaData metaData = new TransportMetaData();
		metaData.setSelectedFileType(type);
		metaData.setExportType(TransportMetaData.ExportType.FULL);
		metaData.setSqlType(TransportMetaData.SqlType.INSERT);
		metaData.setEncoding("UTF-8");
		metaData.setNullString("NULL");
		metaData.setRowSeparator("\n");
		metaData.setColSeparator(",");
		metaData.setTextQuota("\"");
		metaData.setReadBatchSize(100);
		// The buffer size becomes the queue's capacity in export. With 2, the reading task waits
		// whenever two batches are queued and the writer has not taken them.
		metaData.setBufferSize(2);
		metaData.setFileDir(out.getPath());
		// The file name is T without a suffix, and export adds the suffix of the chosen file type,
		// for example T.csv.
		metaData.addTaskInfo("S", "T", "SELECT * FROM \"S\".\"T\";", null).setFileName("T");
		return metaData;
	}

	private String export(TransportMetaData metaData, Class<? extends AbstractWriteFileTask> writer) throws Exception {
		TransportTaskInfo info = metaData.getTaskInfo(0);
		// Both tasks share this queue: the reader puts BufItems into it and the writer takes them.
		BlockingQueue<BufItem> buffer = new ArrayBlockingQueue<BufItem>(metaData.getBufferSize());
		// The writer is built through its (TransportTaskInfo, BlockingQueue, TransportMetaData)
		// constructor, so any writer class can be passed in. run from StandInDatabase returns
		// after both threads have ended.
		run(new ExportResultSetTask(info, buffer, metaData), writer
				.getConstructor(TransportTaskInfo.class, BlockingQueue.class, TransportMetaData.class)
				.newInstance(info, buffer, metaData));
		// The task's status info is the failure message, so a failed export shows its cause.
		assertEquals(String.valueOf(info.getStatusInfo()), TransportTaskStatus.SUCCESS, info.getStatus());
		return new File(out, "T" + metaData.getSelectedFileType().getFileSuffix()).getPath();
	}

	@Test
	public void csvQuotesTextAndWritesTheNullText() throws Exception {
		String file = export(metaData(SupportFileType.CSV), WriteTextFileTask.class);
		// The header and every value are quoted, numbers included, and the comma stays inside its
		// quotes. NULL is written as the bare null text with no quotes.
		assertEquals("\"ID\",\"NAME\",\"PAY\"\n\"1\",\"O'Brien, <b>&</b>\",\"1.50\"\n\"2\",NULL,NULL\n",
				new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void sqlInsertsLoadBack() throws Exception {
		String file = export(metaData(SupportFileType.SQL), WriteSqlFileTask.class);
		List<String> before = rows("SELECT * FROM S.T ORDER BY ID");
		sql("DELETE FROM S.T");
		// Each line of the SQL file runs as its own statement, so this expects one INSERT per
		// line. The reloaded rows must equal the rows before the delete.
		sql(Files.readAllLines(new File(file).toPath()).toArray(new String[0]));
		assertEquals(before, rows("SELECT * FROM S.T ORDER BY ID"));
	}

	@Test
	public void jsonParsesUnderTheTableName() throws Exception {
		String file = export(metaData(SupportFileType.JSON), WriteJsonFileTask.class);
		try (FileReader reader = new FileReader(file)) {
			// The top-level object holds one array, keyed by schema and table name, with one
			// object per row.
			JsonArray rows = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("S.T");
			assertEquals(2, rows.size());
			JsonObject first = rows.get(0).getAsJsonObject();
			assertEquals("O'Brien, <b>&</b>", first.get("NAME").getAsString());
			// PAY is a JSON number and the NULL name is a JSON null, not the null text.
			assertEquals(1.5, first.get("PAY").getAsDouble(), 0);
			assertTrue(rows.get(1).getAsJsonObject().get("NAME").isJsonNull());
		}
	}

	@Test
	public void xlsxReadsBackWithTheSameCells() throws Exception {
		String file = export(metaData(SupportFileType.EXCEL), WriteExcelFileTask.class);
		try (Workbook workbook = WorkbookFactory.create(new File(file))) {
			Sheet sheet = workbook.getSheet("T");
			DataFormatter format = new DataFormatter();
			// DataFormatter shows the cell text: PAY 1.50 is stored as a number and shows as 1.5,
			// while NULLs are written as the text NULL.
			String[][] expected = { { "ID", "NAME", "PAY" }, { "1", "O'Brien, <b>&</b>", "1.5" }, { "2", "NULL", "NULL" } };
			// Three rows means the header row plus the two data rows.
			assertEquals(3, sheet.getPhysicalNumberOfRows());
			for (int r = 0; r < expected.length; r++) {
				for (int c = 0; c < 3; c++) {
					assertEquals(expected[r][c], format.formatCellValue(sheet.getRow(r).getCell(c)));
				}
			}
		}
	}

	@Test
	public void htmlEscapesTheCells() throws Exception {
		String html = new String(Files.readAllBytes(new File(export(metaData(SupportFileType.HTML), WriteHtmlFileTask.class)).toPath()),
				StandardCharsets.UTF_8);
		// The space becomes a non-breaking space entity, and the angle brackets and ampersand
		// become entities, while the apostrophe is kept.
		assertTrue(html, html.contains("<td>O'Brien,&nbsp;&lt;b&gt;&amp;&lt;/b&gt;</td>"));
		assertTrue(html.contains(">S.T</th>"));
		assertTrue(html.endsWith("</html>"));
	}

	@Test
	public void splitsTheFileBySize() throws Exception {
		// SYSTEM_RANGE from 3 to 30000 adds 29998 rows with a 40-character name, for 30000 rows in
		// all.
		sql("INSERT INTO S.T SELECT X, REPEAT('x', 40), X FROM SYSTEM_RANGE(3, 30000)");
		TransportMetaData metaData = metaData(SupportFileType.CSV);
		metaData.setSplitFile(true);
		// With a split size of 1, the test expects T.csv to reach at least 1024 * 1024 bytes
		// before T_1.csv begins.
		metaData.setFileSplitSize(1);
		export(metaData, WriteTextFileTask.class);
		List<String> first = Files.readAllLines(new File(out, "T.csv").toPath());
		List<String> second = Files.readAllLines(new File(out, "T_1.csv").toPath());
		assertEquals(Arrays.asList(out.list()).toString(), 2, out.list().length);
		assertTrue(new File(out, "T.csv").length() >= 1024 * 1024);
		// Each part starts with the same header line.
		assertEquals(first.get(0), second.get(0));
		// The two line counts minus the two header lines give back all 30000 rows.
		assertEquals(30000, first.size() + second.size() - 2);
	}
}
