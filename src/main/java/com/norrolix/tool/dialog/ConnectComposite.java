/*
 * Builds a scrollable two-tab connection form: a general tab with host, port, authentication type,
 * user name, password, an optional hidden user-type row and check boxes, and a second tab with a
 * driver file path and an editable table of extra key/value properties. The constructor builds
 * every widget and then calls the afterContentCreate hook; subclasses can also change the auth
 * list through getAuthTypes and the reaction to a type change through afterAuthTypeChange. Callers
 * run checkFields first, which validates the widgets, caches their values in private fields and
 * returns an error message or null. resetSession and resetConnection then copy those cached fields
 * into a Session or ServerConnection, so they only reflect the widgets as of the last checkFields
 * call.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.common.GUIConstant;
import com.norrolix.common.gui.text.CaseTextViewer;
import com.norrolix.common.gui.text.NumberTextViewer;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.model.DBInstance;
import com.norrolix.tool.model.ServerConnection;
import com.norrolix.tool.resource.image.Images;
import com.norrolix.tool.util.OSAuthUtil;

import java.util.Properties;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class ConnectComposite extends ScrolledComposite {
    /**
     * These messages are looked up once per instance, when it is constructed, and checkFields
     * returns them as its error results.
     */
    private final String HOSTNAME_CANNOT_NULL = Messages.getMessage("tool.dialog.connect_composite.hostnamecannotnull");
    private final String USERNAME_CANNOT_NULL = Messages.getMessage("tool.dialog.connect_composite.usernamecannotnull");
    private final String PASSWORD_CANNOT_NULL = Messages.getMessage("tool.dialog.connect_composite.passwordcannotnull");
    private final String USERNAME_OVERLENGTH = Messages.getMessage("tool.dialog.connect_composite.usernametoolong");
    private final String PASSWORD_OVERLENGTH = Messages.getMessage("tool.dialog.connect_composite.passwordtoolong");

    private Composite contentComp;
    /**
     * Widget fields are protected so that subclasses can adjust them in afterContentCreate or
     * afterAuthTypeChange.
     */
    protected Combo hostCombo = null;
    protected Text portText = null;
    protected Combo authTypeCombo = null;
    protected CaseTextViewer userNameTv = null;
    protected Text passwordText = null;
    /**
     * The user-type label and combo stay null when Globals.IS_CUSTOM_OS_AUTH is true, so every use
     * of them is guarded by that same flag.
     */
    protected Label userTypeLabel;
    protected Combo userTypeCombo = null;

    /**
     * savePasswordButton is created only for server connection nodes when Globals.BMJ is false and
     * Globals.SAVE_PWD_ENABLE is true; productEnvButton is created for every server connection
     * node. Otherwise both stay null, and checkFields treats a null button as unchecked.
     */
    protected Button savePasswordButton = null;
    protected Button productEnvButton = null;

    protected ToolBar toolBar = null;

    protected UrlPropertyTableViewer propsTableViewer;
    public Text driverFileText;
    public Button driverFileButton;
    /**
     * Captured once at construction; afterAuthTypeChange writes it into the user name field when
     * OS authentication is chosen.
     */
    protected String currentOSUserName = SystemUtil.getCurrentOSUserName();
    /**
     * These cached values are written only by checkFields. Until it has run, driverFile and props
     * are null and the strings are empty.
     */
    private String host = "", port = "", userName = "", password = "", driverFile;
    /**
     * osAuthUserType keeps this automatch default unless checkFields sees OS authentication
     * without custom OS auth, or setOsAuthUserType is called.
     */
    private int authType = 0, osAuthUserType = OSAuthUtil.LOGIN_OSAUTH_AUTOMATCH;
    /**
     * The flag is read only while createContent builds the button row, so changing it later does
     * not add or remove widgets.
     */
    private boolean isServerConnectionNode = true;
    private boolean savePassword, productEnv;
    private Properties props;

    public ConnectComposite(Composite parent, int style, boolean isServerConnectionNode) {
        super(parent, style | SWT.V_SCROLL | SWT.H_SCROLL);
        this.isServerConnectionNode = isServerConnectionNode;

        // The hook runs after every widget exists. Because it runs inside this constructor, a
        // subclass override runs before that subclass's own field initializers.
        createContent();
        afterContentCreate();
    }

    private void createContent() {
        GridLayout gl = new GridLayout(1, false);
        gl.marginHeight = 0;
        gl.marginWidth = 0;
        this.setLayout(gl);
        GridData gd;
        Label label;

        // All tabs live in contentComp, which becomes the scrolled content at the end of this
        // method.
        this.contentComp = new Composite(this, SWT.NONE);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        this.contentComp.setLayoutData(gd);

        gl = new GridLayout(1, false);
        gl.marginHeight = 0;
        gl.marginWidth = 0;
        this.contentComp.setLayout(gl);

        CTabFolder folder = new CTabFolder(this.contentComp, 134);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        folder.setLayoutData(gd);

        // General
        CTabItem item1 = new CTabItem(folder, 768);
        item1.setText(Messages.getMessage("tool.dialog.connect_composite.general"));
        Composite composite1 = new Composite(folder, SWT.NONE);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Both tab pages request a width of 440 pixels, which feeds into the minimum scroll size
        // computed below.
        gd.widthHint = 440;
        composite1.setLayoutData(gd);
        gl = new GridLayout(3, false);
        gl.numColumns = 3;
        gl.makeColumnsEqualWidth = false;
        composite1.setLayout(gl);

        label = new Label(composite1, SWT.NONE);
        label.setText(Messages.getMessage("tool.dialog.connect_composite.hostname"));
        this.hostCombo = new Combo(composite1, SWT.BORDER);
        gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
        gd.horizontalSpan = 2;
        this.hostCombo.setLayoutData(gd);
        // Besides the default host text, the combo's only item is the browse entry. Picking it
        // triggers the selection listener added below, which opens the instance dialog.
        this.hostCombo.setText("LOCALHOST");
        this.hostCombo.add(Messages.getMessage("tool.dialog.connect_composite.browse2"));

        label = new Label(composite1, SWT.NONE);
        label.setText(Messages.getMessage("tool.dialog.connect_composite.port"));
        // Only the underlying Text of the NumberTextViewer is kept. Its length is capped at
        // Globals.SERVER_PORT_LENGTH, and it starts at Globals.SERVER_PORT.
        this.portText = new NumberTextViewer(composite1, SWT.BORDER).getControl();
        this.portText.setTextLimit(Globals.SERVER_PORT_LENGTH);
        gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
        gd.horizontalSpan = 2;
        this.portText.setLayoutData(gd);
        this.portText.setText(Globals.SERVER_PORT);

        label = new Label(composite1, SWT.NONE);
        label.setText(Messages.getMessage("tool.dialog.connect_composite.verifytype"));
        this.authTypeCombo = new Combo(composite1, SWT.READ_ONLY);
        // The items come from getAuthTypes. afterAuthTypeChange and checkFields both treat index 3
        // as OS authentication, so an overriding list must keep that position.
        this.authTypeCombo.setItems(getAuthTypes());
        gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
        gd.horizontalSpan = 2;
        this.authTypeCombo.setLayoutData(gd);
        this.authTypeCombo.select(0);

        label = new Label(composite1, SWT.NONE);
        label.setText(Messages.getMessage("tool.dialog.connect_composite.username"));
        this.userNameTv = new CaseTextViewer(composite1, SWT.BORDER);
        gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
        gd.horizontalSpan = 2;
        this.userNameTv.getControl().setLayoutData(gd);
        // The SYSDBA default is filled in only when Globals.BMJ is false. The non-OS branch of
        // afterAuthTypeChange writes it again every time the type changes.
        if (!Globals.BMJ) {
            this.userNameTv.getControl().setText("SYSDBA");
        }

        label = new Label(composite1, SWT.NONE);
        label.setText(Messages.getMessage("tool.dialog.connect_composite.password"));
        this.passwordText = new Text(composite1, SWT.BORDER | SWT.PASSWORD);
        gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
        gd.horizontalSpan = 2;
        this.passwordText.setLayoutData(gd);

        // The user-type row is created hidden. Only the OS-auth branch of afterAuthTypeChange
        // shows it, and checkFields reads its selection.
        if (!Globals.IS_CUSTOM_OS_AUTH) {
            userTypeLabel = new Label(composite1, SWT.NONE);
            userTypeLabel.setText(Messages.getMessage("tool.dialog.connect_composite.user_type"));
            userTypeCombo = new Combo(composite1, SWT.BORDER | SWT.READ_ONLY);
            gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
            gd.horizontalSpan = 2;
            userTypeCombo.setLayoutData(gd);
            userTypeCombo.setItems(Session.OS_AUTH_USER_TYPES);
            userTypeCombo.select(0);
            userTypeLabel.setVisible(false);
            userTypeCombo.setVisible(false);
        }

        // Row of check buttons, only for server connection nodes
        if (isServerConnectionNode) {
            // The row spans all three columns. The empty label grabs the spare width, so the check
            // boxes sit at the right edge.
            Composite btnComp = new Composite(composite1, SWT.NONE);
            gd = new GridData(SWT.FILL, GridData.CENTER, true, false, 3, 1);
            btnComp.setLayoutData(gd);

            gl = new GridLayout(3, false);
            gl.numColumns = 3;
            gl.marginWidth = 0;
            btnComp.setLayout(gl);
            Label vlabel = new Label(btnComp, SWT.NONE);
            gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
            vlabel.setLayoutData(gd);

            if (!Globals.BMJ && Globals.SAVE_PWD_ENABLE) {
                this.savePasswordButton = new Button(btnComp, SWT.CHECK | SWT.RIGHT);
                gd = new GridData(GridData.END, GridData.CENTER, false, false);
                this.savePasswordButton
                        .setText(Messages.getMessage("manager.dialog.connection_dialog.label.save_password"));
                this.savePasswordButton.setLayoutData(gd);
            }

            productEnvButton = new Button(btnComp, SWT.CHECK | SWT.RIGHT);
            gd = new GridData(GridData.END, GridData.CENTER, false, false);
            productEnvButton.setText(Messages.getMessage("manager.dialog.connection_dialog.label.product_environment"));
            productEnvButton.setLayoutData(gd);
        }
        item1.setControl(composite1);

        // Advantage
        CTabItem item2 = new CTabItem(folder, 768);
        item2.setText(Messages.getMessage("tool.dialog.connect_composite.advantage"));
        Composite composite2 = new Composite(folder, SWT.NONE);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd.widthHint = 440;
        composite2.setLayoutData(gd);
        gl = new GridLayout();
        gl.verticalSpacing = GUIConstant.VERTICAL_SMALL_SPACING;
        gl.horizontalSpacing = GUIConstant.HORIZONTAL_SPACING;
        gl.marginHeight = GUIConstant.VERTICAL_MAGIN;
        gl.marginWidth = GUIConstant.HORIZONTAL_MAGIN;
        gl.numColumns = 3;
        gl.makeColumnsEqualWidth = false;

        composite2.setLayout(gl);

        Label driverFileLabel = new Label(composite2, SWT.NONE);
        driverFileLabel.setText(Messages.getMessage("tool.dialog.connect_composite.driver_file"));
        driverFileText = new Text(composite2, SWT.BORDER);
        gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
        driverFileText.setLayoutData(gd);
        driverFileButton = new Button(composite2, SWT.NONE);
        driverFileButton.setText(Messages.getMessage("tool.dialog.connect_composite.driver_file_browse"));
        gd = new GridData(SWT.FILL, SWT.FILL, false, false);
        driverFileButton.setLayoutData(gd);
        driverFileButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                // dlg.open returns null when the user cancels, so the isNotEmpty check keeps the
                // current driver path in that case.
                String[] filterExtensions = new String[]{"*.jar", "*.*;*"};
                String[] filterNames = new String[]{Messages.getMessage(
                        "tool.dialog.connect_composite.driver_file_filter_name_jar",
                        new Object[]{Messages.getMessage("tool.dialog.connect_composite.driver_file_filter_name_all")})};
                FileDialog dlg = new FileDialog(getShell(), SWT.SAVE);
                dlg.setFilterNames(filterNames);
                dlg.setFilterExtensions(filterExtensions);
                String fileName = dlg.open();
                if (StringUtil.isNotEmpty(fileName)) {
                    driverFileText.setText(fileName);
                }
            }
        });

        Label toolTitle = new Label(composite2, SWT.NONE);
        toolTitle.setText(Messages.getMessage("tool.dialog.connect_composite.properties"));

        // The toolbar takes the two columns to the right of the title label, and its add and
        // delete items drive the properties table below.
        this.toolBar = new ToolBar(composite2, SWT.FLAT | SWT.HORIZONTAL);
        this.toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 2, 1));
        ToolItem addItem = new ToolItem(this.toolBar, SWT.PUSH);
        addItem.setImage(ImageFactory.getImage(Images.ADD));
        ToolItem deleteItem = new ToolItem(this.toolBar, SWT.PUSH);
        deleteItem.setImage(ImageFactory.getImage(Images.DELETE_ROW));
        this.toolBar.layout();

        // The properties table spans all three columns and takes the remaining height of the tab.
        this.propsTableViewer = new UrlPropertyTableViewer(composite2);
        this.propsTableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
        item2.setControl(composite2);

        folder.setSelection(0);

        // The minimum size is computed once, from the finished content, so scroll bars appear when
        // the area shrinks below its natural size. Widgets shown later through setVisible do not
        // update this size.
        this.setContent(this.contentComp);
        this.setExpandHorizontal(true);
        this.setExpandVertical(true);

        this.setMinSize(this.contentComp.computeSize(SWT.DEFAULT, SWT.DEFAULT));

        // The listener acts only when the combo text equals the browse entry. The combo stays
        // disabled while the dialog is open. Any outcome other than OK with a non-null instance
        // puts back LOCALHOST and Globals.SERVER_PORT, so the browse label never remains as the
        // host.
        this.hostCombo.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (StringUtil.equals(Messages.getMessage("tool.dialog.connect_composite.browse2"),
                        hostCombo.getText())) {
                    hostCombo.setEnabled(false);
                    DBInstanceDialog dialog = new DBInstanceDialog(getShell());
                    if (dialog.open() == Window.OK) {
                        DBInstance inst = dialog.getDBInstance();
                        if (inst != null) {
                            hostCombo.setText(inst.getIp());
                            portText.setText(inst.getPort());
                        } else {
                            hostCombo.setText("LOCALHOST");
                            portText.setText(Globals.SERVER_PORT);
                        }
                    } else {
                        hostCombo.setText("LOCALHOST");
                        portText.setText(Globals.SERVER_PORT);
                    }
                    hostCombo.setEnabled(true);
                }
            }
        });

        // Both a selection listener and a modify listener call afterAuthTypeChange, so one user
        // change may run it twice. Each run rewrites the same field states and clears the password
        // again.
        this.authTypeCombo.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                afterAuthTypeChange();
            }
        });
        this.authTypeCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                afterAuthTypeChange();
            }
        });

        addItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                propsTableViewer.addNewElement();
            }
        });
        deleteItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                propsTableViewer.deleteSelectedElement();
            }
        });
    }

    /**
     * This hook does nothing by default. Subclasses override it to add to or adjust the widgets
     * once createContent has finished.
     */
    protected void afterContentCreate() {
    }

    /**
     * The default list is Session.AUTH_TYPES. An override must still put OS authentication at
     * index 3.
     */
    protected String[] getAuthTypes() {
        return Session.AUTH_TYPES;
    }

    /**
     * Both branches clear the password and untick save-password, so switching the type discards a
     * typed password. The OS branch locks the user name to the OS login and forces and disables
     * LOCALHOST. The other branch restores an editable SYSDBA and re-enables the host combo.
     */
    protected void afterAuthTypeChange() {
        if (authTypeCombo.getSelectionIndex() == 3) {
            // OS AUTH
            this.userNameTv.getControl().setEditable(false);
            this.userNameTv.getControl().setText(currentOSUserName);
            this.passwordText.setText("");
            this.passwordText.setEditable(false);
            if (savePasswordButton != null) {
                this.savePasswordButton.setSelection(false);
                this.savePasswordButton.setEnabled(false);
            }
            this.hostCombo.setText("LOCALHOST");
            this.hostCombo.setEnabled(false);
            if (!Globals.IS_CUSTOM_OS_AUTH) {
                this.userTypeLabel.setVisible(true);
                this.userTypeCombo.setVisible(true);
            }
        } else {
            this.userNameTv.getControl().setEditable(true);
            this.userNameTv.getControl().setEnabled(true);
            this.userNameTv.getControl().setText("SYSDBA");
            this.passwordText.setText("");
            if (savePasswordButton != null) {
                this.savePasswordButton.setEnabled(true);
                this.savePasswordButton.setSelection(false);
            }
            this.passwordText.setEditable(true);
            this.hostCombo.setEnabled(true);
            if (!Globals.IS_CUSTOM_OS_AUTH) {
                this.userTypeLabel.setVisible(false);
                this.userTypeCombo.setVisible(false);
            }
        }
    }

    /**
     * Same as checkFields(true, true): failures move focus to the bad field, and the password is
     * checked.
     */
    public String checkFields() {
        return checkFields(true);
    }

    public String checkFields(boolean focus) {
        return checkFields(focus, true);
    }

    /**
     * The checks run in a fixed order and return the first failing message. Fields cached before
     * the failure keep their new values. For example, a host of " db1 " is stored as "db1"; an
     * empty user name then returns USERNAME_CANNOT_NULL while host and port stay updated.
     */
    public String checkFields(boolean focus, boolean checkPassword) {
        this.host = StringUtil.trimToEmpty(this.hostCombo.getText());
        if (StringUtil.isEmpty(this.host)) {
            if (focus)
                this.hostCombo.setFocus();
            return HOSTNAME_CANNOT_NULL;
        }

        // The port is only trimmed, not checked here, so an empty port is accepted and goes into
        // the URL as is.
        this.port = StringUtil.trimToEmpty(this.portText.getText());

        this.userName = StringUtil.trimToEmpty(this.userNameTv.getControl().getText());
        if (StringUtil.isEmpty(this.userName)) {
            if (focus)
                this.userNameTv.getControl().setFocus();
            return USERNAME_CANNOT_NULL;
        }
        // The limit counts bytes in the platform default charset, not characters. Ten characters
        // that each encode to three bytes count as 30.
        if (this.userName.getBytes().length > Globals.NAME_MAX_LENGTH) {
            if (focus)
                this.userNameTv.getControl().setFocus();
            return USERNAME_OVERLENGTH;
        }

        this.authType = this.authTypeCombo.getSelectionIndex();

        // The password is stored untrimmed and is always cached. The emptiness and 128-byte checks
        // are skipped for OS authentication or when checkPassword is false.
        this.password = this.passwordText.getText();
        if (this.authType != 3 && checkPassword) {
            if (StringUtil.isEmpty(this.password)) {
                if (focus)
                    this.passwordText.setFocus();
                return PASSWORD_CANNOT_NULL;
            }
            if (this.password.getBytes().length > 128) {
                if (focus)
                    this.passwordText.setFocus();
                return PASSWORD_OVERLENGTH;
            }
        }

        if (!Globals.IS_CUSTOM_OS_AUTH && this.authType == 3) {
            // The combo items come from Session.OS_AUTH_USER_TYPES, so the selected index maps
            // straight back into that array.
            String userTypeStr = Session.OS_AUTH_USER_TYPES[userTypeCombo.getSelectionIndex()];
            osAuthUserType = OSAuthUtil.getOsAuthUserType(userTypeStr);
        }

        // A check box that was never created counts as unchecked.
        savePassword = (savePasswordButton != null ? savePasswordButton.getSelection() : false);
        productEnv = (productEnvButton != null ? productEnvButton.getSelection() : false);

        this.driverFile = StringUtil.trimToEmpty(driverFileText.getText());
        // A new Properties object is built on every call. Rows with both key and value empty are
        // skipped. A row with only one of them empty fails, and that row is selected. Trimmed keys
        // go through put, so a later row with the same key replaces an earlier one.
        this.props = new Properties();
        for (Object element : this.propsTableViewer.getElements()) {
            UrlProperty up = (UrlProperty) element;
            if (StringUtil.isEmpty(up.getKey()) && StringUtil.isEmpty(up.getValue()))
                continue;
            if (StringUtil.isEmpty(up.getKey()) || StringUtil.isEmpty(up.getValue())) {
                if (focus) {
                    this.propsTableViewer.getTable().setFocus();
                    this.propsTableViewer.selectElement(up);
                }
                return Messages.getMessage("tool.dialog.connect_composite.prop_empty");
            }
            this.props.put(StringUtil.trimToEmpty(up.getKey()), StringUtil.trimToEmpty(up.getValue()));
        }

        // A null result means every field passed and all cached values are current.
        return null;
    }

    /**
     * "0" and "1" are handled first; any other text goes to Boolean.valueOf, which is true only
     * for "true" in any letter case. For example, " TRUE " gives true and "yes" gives false.
     */
    public static boolean toBoolean(String str) {
        str = StringUtil.trimToEmpty(str);
        if (StringUtil.equals(str, "0"))
            return false;
        if (StringUtil.equals(str, "1"))
            return true;
        boolean ret = false;
        try {
            ret = Boolean.valueOf(str);
        } catch (Exception ex) {
        }
        return ret;
    }

    public Session resetSession(Session session) {
        // The driver class name is fixed whatever driverFile says. driverFile and props are only
        // passed on alongside it.
        session.setDriverClass("dm.jdbc.driver.DmDriver");
        String jdbcUrl = new StringBuilder("jdbc:dm://").append(this.host).append(":").append(this.port)
                .append("?").append("dmclient").append("=").append("true").toString();
        // Only OS authentication appends the osAuthType parameter. The value comes from OSAuthUtil
        // when custom OS auth is on, and otherwise from the type cached by checkFields.
        if (this.authType == 3) {
            jdbcUrl += ("&" + "osAuthType" + "="
                    + (Globals.IS_CUSTOM_OS_AUTH ? OSAuthUtil.getJdbcUrlOsAuthUserType() : this.osAuthUserType));
        }
        session.setJdbcURL(jdbcUrl);
        // If checkFields never ran, driverFile and props are passed on as null.
        session.setDriverFile(driverFile);
        session.setConnProps(props);
        session.setHost(host);
        session.setPort(port);
        session.setUserName(userName);
        session.setPassword(password);
        session.setAuthType(authType);
        session.setOsAuthUserType(osAuthUserType);
        session.setProductEnvironment(this.productEnv);
        session.setSavePassword(this.savePassword);
        return session;
    }

    /**
     * Copies the same cached values as resetSession, but builds no URL or driver class. The
     * caller's object is changed in place and returned.
     */
    public ServerConnection resetConnection(ServerConnection connection) {
        connection.host = this.host;
        connection.port = this.port;
        connection.userName = this.userName;
        connection.password = this.password;
        connection.driverFile = this.driverFile;
        connection.connProps = this.props;
        connection.authType = this.authType;
        connection.osAuthUserType = this.osAuthUserType;

        connection.savePassword = this.savePassword;
        connection.productEnvironment = this.productEnv;
        return connection;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public int getAuthType() {
        return authType;
    }

    public Combo getHostCombo() {
        return hostCombo;
    }

    public Text getPortText() {
        return portText;
    }

    public Combo getAuthTypeCombo() {
        return authTypeCombo;
    }

    public CaseTextViewer getUserNameTv() {
        return userNameTv;
    }

    public Text getPasswordText() {
        return passwordText;
    }

    public Button getSavePasswordButton() {
        return savePasswordButton;
    }

    public Button getProductEnvButton() {
        return productEnvButton;
    }

    public ToolBar getToolBar() {
        return toolBar;
    }

    /**
     * Only replaces the field. The toolbar built in createContent, with its add and delete
     * listeners, stays on screen.
     */
    public void setToolBar(ToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public UrlPropertyTableViewer getPropsTableViewer() {
        return propsTableViewer;
    }

    /**
     * Only updates the flag. The button row was already built or left out during construction.
     */
    public void setServerConnectionNode(boolean isServerConnectionNode) {
        this.isServerConnectionNode = isServerConnectionNode;
    }

    public int getOsAuthUserType() {
        return osAuthUserType;
    }

    public void setOsAuthUserType(int osAuthUserType) {
        this.osAuthUserType = osAuthUserType;
    }

    /**
     * Opens the form alone in a 300 by 200 window as a server connection node, for a manual look
     * at the layout.
     */
    public static void main(String[] args) {
        Display display = new Display();
        Shell shell = new Shell(display, SWT.CLOSE | SWT.MIN | SWT.MAX | SWT.RESIZE);
        shell.setText("TEST");
        shell.setSize(300, 200);
        shell.setLayout(new GridLayout());

        ConnectComposite connectComp = new ConnectComposite(shell, SWT.NONE, true);
        connectComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        shell.layout();

        shell.open();
        // The standard SWT event loop runs until the shell closes, and then the display is
        // released.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
        display.dispose();
    }

    public Combo getUserTypeCombo() {
        return userTypeCombo;
    }

    public Label getUserTypeLabel() {
        return userTypeLabel;
    }

    public boolean isProductEnv() {
        return this.productEnv;
    }

    public boolean isSavePassword() {
        return this.savePassword;
    }

    /**
     * Returns the Properties object built by the last checkFields call. The next call replaces it
     * with a new object instead of changing this one.
     */
    public Properties getConnProps() {
        return this.props;
    }
}
