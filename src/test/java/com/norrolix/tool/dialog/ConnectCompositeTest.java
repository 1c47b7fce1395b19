/*
 * Checks how ConnectComposite turns its fields into a Session and which texts it shows. Each test
 * builds the composite in a new shell, and the display is disposed afterwards. The first test
 * fills the fields, expects checkFields(false) to return null when nothing is wrong, and reads
 * back what resetSession put into the session, catching the URL by overriding setJdbcURL. It then
 * switches to OS authentication and finally makes a property invalid. The second test runs
 * ToolStartup before building the composite and checks the English texts of the dialog and both
 * wizards.
 */
package com.norrolix.tool.dialog;

import static org.junit.Assert.*;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.tool.ToolStartup;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.transport.exp.ExportDataWizard;
import com.norrolix.tool.transport.imp.ImportDataWizard;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConnectCompositeTest {
	private Display display;
	private ConnectComposite comp;

	@Before
	public void setUp() {
		display = Display.getDefault();
		comp = new ConnectComposite(new Shell(display), SWT.NONE, true);
	}

	@After
	public void tearDown() {
		display.dispose();
	}

	@Test
	public void buildsTheUrlAndPropertiesOfTheConnection() {
		// A one-element array lets the anonymous Session record the URL it is given.
		final String[] url = new String[1];
		Session session = new Session() {
			public void setJdbcURL(String jdbcURL) {
				url[0] = jdbcURL;
				super.setJdbcURL(jdbcURL);
			}
		};
		// The spaces around the host and the property name are there to check that both are
		// trimmed.
		comp.getHostCombo().setText(" 127.0.0.1 ");
		comp.getPortText().setText("5301");
		comp.getPasswordText().setText("secret");
		comp.getPropsTableViewer().add(new UrlProperty(" socketTimeout ", "100"));
		// a new row left empty is skipped, and editing it starts from empty texts
		comp.getPropsTableViewer().addNewElement();
		Object newRow = comp.getPropsTableViewer().getElement(1);
		comp.getPropsTableViewer().getProxy().editElement(newRow, 1);
		assertNull(comp.checkFields(false));
		comp.resetSession(session);
		assertEquals("jdbc:dm://127.0.0.1:5301?dmclient=true", url[0]);
		// The user name field was never filled, so this is the composite's default user.
		assertEquals("SYSDBA", session.getUserName());
		assertEquals("secret", session.getPassword());
		Properties expected = new Properties();
		expected.setProperty("socketTimeout", "100");
		assertEquals(expected, session.getConnProps());

		// OS authentication: this machine, no password, the user type in the URL
		comp.getAuthTypeCombo().select(3);
		comp.afterAuthTypeChange();
		comp.getUserTypeCombo().select(1);
		assertNull(comp.checkFields(false));
		comp.resetSession(session);
		// With OS authentication, the host becomes LOCALHOST, the selected user type is added to
		// the URL as osAuthType, and the password is left empty.
		assertEquals("jdbc:dm://LOCALHOST:5301?dmclient=true&osAuthType=1", url[0]);
		assertEquals("", session.getPassword());

		// a property with a name and no value is refused
		((UrlProperty) newRow).setKey("schema");
		assertEquals(Messages.getMessage("tool.dialog.connect_composite.prop_empty"), comp.checkFields(false));
	}

	@Test
	public void theStartAloneGivesTheTextsOfTheDialogAndTheWizards() {
		// ToolStartup must run first; the expected English texts are checked against the state it
		// sets up.
		new ToolStartup().start();
		ConnectComposite shown = new ConnectComposite(new Shell(display), SWT.NONE, true);
		assertEquals("Save password", shown.getSavePasswordButton().getText());
		assertEquals("Production environment", shown.getProductEnvButton().getText());
		assertEquals("Database Manager", new ExportDataWizard(new TransportMetaData()).getWindowTitle());
		assertEquals("Database Manager", new ImportDataWizard(new TransportMetaData()).getWindowTitle());
	}
}
