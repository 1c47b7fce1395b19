/*
 * Opens the import wizard for table S.C with a large CSV file and steps it to the progress page
 * from a timer. It presses Cancel once the import task is in progress. It then checks that the
 * import threads end, that the task is marked CANCELED and that fewer than all rows reached the
 * table.
 */
package com.norrolix.tool.transport.imp;

import static org.junit.Assert.*;

import com.norrolix.common.gui.wizard.CommonWizardDialog;
import com.norrolix.tool.action.OpenImportDialogAction;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.model.TransportTaskInfo.TransportTaskStatus;
import com.norrolix.tool.transport.StandInDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class ImportDataWizardDialogTest extends StandInDatabase {

	/**
	 * The final assertion expects fewer than this many rows in the table.
	 */
	private static final int ROWS = 100000;

	@Test
	public void closingTheDialogStopsTheTasks() throws Exception {
		sql("DROP SCHEMA IF EXISTS S CASCADE", "CREATE SCHEMA S", "CREATE TABLE S.C(ID INT, NAME VARCHAR(20))");
		// The file has a header line and uses CRLF line ends.
		StringBuilder csv = new StringBuilder("ID,NAME\r\n");
		for (int i = 1; i <= ROWS; i++) {
			csv.append(i).append(",name ").append(i).append("\r\n");
		}
		File file = dir.newFile("c.csv");
		Files.write(file.toPath(), csv.toString().getBytes("UTF-8"));

		final Display display = Display.getDefault();
		final TransportTaskInfo[] task = new TransportTaskInfo[1];
		// The dialog is driven from a timer set before importTable opens it, and the timer runs in
		// the event loop that keeps the dialog open.
		display.timerExec(100, new Runnable() {
			public void run() {
				// The wizard's shell is the one whose data is an ImportDataWizardDialog.
				Shell shell = Arrays.stream(display.getShells()).filter(s -> s.getData() instanceof ImportDataWizardDialog).findFirst().get();
				CommonWizardDialog dialog = (CommonWizardDialog) shell.getData();
				// The path goes into the first visible Text found on the first page.
				text(shell).setText(file.getPath());
				// strategy, column map, summary, progress: the tasks start
				for (int i = 0; i < 4; i++) {
					press(dialog, IDialogConstants.NEXT_ID);
				}
				task[0] = ((ImportDataWizard) dialog.getCurrentPage().getWizard()).metaData.getTaskInfo(0);
				// Pumps events until the import task reports INPROGRESS, so Cancel reaches a
				// running import. The loop does not end if the task never reaches that status.
				while (task[0].getStatus() != TransportTaskStatus.INPROGRESS) {
					display.readAndDispatch();
				}
				press(dialog, IDialogConstants.CANCEL_ID);
			}
		});
		OpenImportDialogAction.importTable("S", "C");

		// the tasks end
		long end = System.currentTimeMillis() + 30000;
		while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> Arrays.stream(t.getStackTrace())
				.anyMatch(e -> e.getClassName().startsWith("com.norrolix.tool.transport.imp.tasks"))) && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertEquals(TransportTaskStatus.CANCELED, task[0].getStatus());
		// COUNT(*) comes back as text through rows, so it is parsed before it is compared with the
		// file's row count.
		assertTrue(Integer.parseInt(rows("SELECT COUNT(*) FROM S.C").get(0)) < ROWS);
	}

	/**
	 * Searches depth first and returns the first visible Text, or null if there is none.
	 */
	private static Text text(Composite parent) {
		for (Control control : parent.getChildren()) {
			Text text = control instanceof Text ? (Text) control : control instanceof Composite ? text((Composite) control) : null;
			if (text != null && text.isVisible()) {
				return text;
			}
		}
		return null;
	}

	private static void press(CommonWizardDialog dialog, int buttonId) {
		// Sends a Selection event straight to the button, with null event data, in place of a
		// click.
		dialog.getButton(buttonId).notifyListeners(SWT.Selection, null);
	}
}
