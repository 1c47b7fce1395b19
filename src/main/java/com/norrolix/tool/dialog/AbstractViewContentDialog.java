/*
 * Shows one database value in a modal dialog and, when editing is allowed, lets the user replace
 * it, set it to null, load it from a file or save it to a file. Subclasses supply an optional
 * summary table and say whether the value is an image, a GIS value or plain text. The value comes
 * from the operator and is loaded into the shared fields data, bytes and txt. The content area is
 * then rebuilt for that kind of value. On OK the edited text or the chosen file path goes back to
 * the operator, first to check and then to save. Both loading and saving go through doService, and
 * the saveData flag picks the direction.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.event.AbstractNotifiable;
import com.norrolix.common.gui.dialog.AbstractDialog;
import com.norrolix.common.gui.dialog.ProgressDialog;
import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.sql.util.SQLUtil;
import com.norrolix.common.util.Encoding;
import com.norrolix.common.util.EncodingDetector;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.JdbcUtil;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.word.WordHandlerFactory;
import com.norrolix.common.word.WordReader;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.preference.ToolPreference;
import com.norrolix.tool.resource.image.Images;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Struct;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;

public abstract class AbstractViewContentDialog extends AbstractDialog {

	/**
	 * Custom button ids; they are kept apart from the OK and Cancel ids so buttonPressed can route
	 * each press by id alone.
	 */
	private final int BUTTON_ID_MODIFY = 101;

	private final int BUTTON_ID_SET_NULL = 102;

	private final int BUTTON_ID_OPEN = 103;

	private final int BUTTON_ID_SAVE_AS = 104;

	private final int BUTTON_ID_OK = IDialogConstants.OK_ID;

	private final int BUTTON_ID_CANCEL = IDialogConstants.CANCEL_ID;

	/**
	 * Shell title; when null, configureShell uses a localized default.
	 */
	private String title;

	/**
	 * Empty holder that loadOrSaveData clears and refills each time a value is loaded, so its
	 * children change with the kind of value.
	 */
	private Composite contentComposite;

	private TextViewer txtText;

	private Text imageHexText;

	private Canvas imageCanvas;

	private TextViewer imageTxtText;

	protected ToolBarManager toolBarManager;

	private TabItem gisTxtTabItem;

	private TextViewer gisTxtText;

	private TabItem imageTxtTabItem;

	/**
	 * Source and sink of the value: getData supplies it, check validates an edit, and saveData
	 * writes it back.
	 */
	protected AbstractViewContentOperator operator = null;

	/**
	 * Decides only whether the Modify button stays enabled after creation.
	 */
	private boolean editable = false;

	/**
	 * True while edit mode is on; the Modify button toggles it, and okPressed saves only when it
	 * is set.
	 */
	private boolean modify = false;

	/**
	 * Passed to the operator's check and saveData so it can store a null instead of the field
	 * content; each Open, and each Modify press, clears it.
	 */
	private boolean setNull = false;

	/**
	 * Last file chosen through Open; passed to the operator when the edit field is read-only,
	 * because the value then comes from the file.
	 */
	private String path = null;

	public AbstractViewContentDialog(Shell parent, String title, AbstractViewContentOperator operator, boolean editable) {
		super(parent, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.MAX | SWT.CLOSE);
		setBlockOnOpen(false);
		this.title = title;
		this.operator = operator;
		this.editable = editable;
	}

	/**
	 * Sets the size from getSize, a localized title when none was given, the dialog icon and the
	 * help context.
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setSize(getSize());
		shell.setText(title == null ? Messages.getMessage("tool.dialog.view_content_dialog.viewdata") : title);
		shell.setImage(ImageFactory.getImage(Images.VIEW_CONTENT));
		WorkbenchManager.setHelp(shell, "com.norrolix.manager.ViewContentDialog");
	}

	/**
	 * Default shell size of 1000 by 600; subclasses may override it.
	 */
	protected Point getSize() {
		return new Point(1000, 600);
	}

	/**
	 * Builds a ten-pixel-margin column with an optional fixed-height summary table above the
	 * content holder; the holder stays empty until a value is loaded.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite rootComposite = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 10;
		rootComposite.setLayout(gridLayout);
		rootComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Subclasses return true here to hide the summary table.
		if (!isNullOperatorSrc()) {
			CommonTableViewer tableViewer = new CommonTableViewer(rootComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY) {

				protected Object getColumnText(Object element, int columnIndex) {
					// Each element is one row of strings, indexed by column.
					String[] row = (String[]) element;
					return row[columnIndex];
				}

				protected int getColumnWidth(int columnIndex) {
					// The first column is 100 pixels wide and every other column is 180.
					return columnIndex == 0 ? 100 : 180;
				}

				public boolean isRowHeaderVisible() {
					return false;
				}

				protected int getColumnStyle(int columnIndex) {
					return SWT.LEFT;
				}
			};

			GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, false);
			// A fixed height of 155 pixels, not grabbing vertical space, keeps the table small and
			// leaves the rest of the dialog to the content area.
			gridData.heightHint = 155;
			tableViewer.getTable().setLayoutData(gridData);
			tableViewer.setElements(getColumnNamesOfElement(), getElements());
		}

		contentComposite = new Composite(rootComposite, SWT.NONE);
		contentComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		contentComposite.setLayout(gridLayout);
		return rootComposite;
	}

	public abstract String[][] getElements();

	public abstract String[] getColumnNamesOfElement();

	public abstract boolean isImage();

	public abstract boolean isGis();

	public abstract boolean isNullOperatorSrc();

	/**
	 * Cancel is the default button; afterCreate sets the starting enabled states of the others.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, BUTTON_ID_MODIFY, Messages.getMessage("tool.dialog.view_content_dialog.modify"), false);
		createButton(parent, BUTTON_ID_SET_NULL, Messages.getMessage("tool.dialog.view_content_dialog.setnull"), false);
		createButton(parent, BUTTON_ID_OPEN, Messages.getMessage("tool.dialog.view_content_dialog.open"), false);
		createButton(parent, BUTTON_ID_SAVE_AS, Messages.getMessage("tool.dialog.view_content_dialog.saveas"), false);
		createButton(parent, BUTTON_ID_OK, Messages.getMessage("tool.dialog.view_content_dialog.ok"), false);
		createButton(parent, BUTTON_ID_CANCEL, Messages.getMessage("tool.dialog.view_content_dialog.cancel"), true);
	}

	/**
	 * Starting state is read-only: Set Null, Open and OK are disabled until Modify is pressed, and
	 * Modify itself is disabled unless the dialog was created editable.
	 */
	protected void afterCreate() {
		Button button = null;
		if (!editable) {
			button = getButton(BUTTON_ID_MODIFY);
			if (button != null) {
				button.setEnabled(false);
			}
		}
		button = getButton(BUTTON_ID_SET_NULL);
		if (button != null) {
			button.setEnabled(false);
		}
		button = getButton(BUTTON_ID_OPEN);
		if (button != null) {
			button.setEnabled(false);
		}
		button = getButton(BUTTON_ID_OK);
		if (button != null) {
			button.setEnabled(false);
		}
		button = getButton(BUTTON_ID_CANCEL);
		if (button != null) {
			button.setFocus();
		}
	}

	/**
	 * Edit-state helpers skip a null widget, because only the widgets for the current kind of
	 * value exist after a rebuild.
	 */
	private void setTxtTextEditable(boolean editable) {
		if (txtText != null) {
			txtText.setEditable(editable);
		}
	}

	/**
	 * Read-only or not yet built both report false, which okPressed and the save branch take to
	 * mean the value comes from path.
	 */
	private boolean isTxtTextEditable() {
		if (txtText != null) {
			return txtText.isEditable();
		}
		return false;
	}

	private void setImageHexTextEditable(boolean editable) {
		if (imageHexText != null) {
			imageHexText.setEditable(editable);
		}
	}

	private boolean isImageHexTextEditable() {
		if (imageHexText != null) {
			return imageHexText.getEditable();
		}
		return false;
	}

	/**
	 * Blocking on open is turned off in the constructor, so after the shell opens this fetches the
	 * value, loads and renders it, and reports any failure in an exception dialog.
	 */
	public int open() {
		int result = super.open();

		// Forces the load branch of loadOrSaveData.
		saveData = false;
		data = operator.getData();

		Throwable t = doService();

		if (t != null) {
			ExceptionDialog.showException(getShell(), t.getMessage(), t);
		}

		// Falls back to Cancel when no OK button exists.
		Button button = getButton(BUTTON_ID_OK);
		if (button == null) {
			button = getButton(BUTTON_ID_CANCEL);
		}
		if (button != null) {
			button.setFocus();
		}

		setTxtTextEditable(false);

		return result;
	}

	/**
	 * Wraps loadOrSaveData in a notifiable and returns whatever the base doService yields; the
	 * callers here treat a non-null result as a failure.
	 */
	protected Throwable doService() {
		return doService(new AbstractNotifiable() {

			protected void execute() throws Throwable {
				loadOrSaveData();
			}
		});
	}

	/**
	 * Loads and renders the value when saveData is false; otherwise sends it to the operator.
	 * Callers must set data and saveData first.
	 */
	protected void loadOrSaveData() throws Throwable {

		if (!saveData) {
			try {
				loadData();
				// Tries to decode the loaded bytes as a picture; createImage returns null for text
				// values or bytes that are not a readable image.
				image = createImage(bytes);
				// Resets the lazy text decoding so the content tab decodes the new bytes on its
				// next selection.
				imageTxtHasInited = false;
			} catch (Exception ex) {
				throw ex;
			}
			// All widget work runs through syncExec so it happens on the display's thread.
			getShell().getDisplay().syncExec(new Runnable() {

				public void run() {
					// rebuild the content area for the current data type
					Control[] controls = contentComposite.getChildren();
					// Old children are disposed and the widget fields cleared so that helpers
					// keyed on null see only the new layout.
					for (Control control : controls) {
						control.dispose();
					}
					txtText = null;
					imageTabFolder = null;
					gisTabFolder = null;
					if (isImage()) {
						imageTabFolder = new TabFolder(contentComposite, SWT.TOP);
						GridData gridData1 = new GridData(GridData.FILL_BOTH);
						imageTabFolder.setLayoutData(gridData1);
						imageTabFolder.addSelectionListener(new SelectionAdapter() {

							public void widgetSelected(SelectionEvent e) {
								// decode the binary content as text lazily, on first selection of the text tab
								if (e.item != imageTxtTabItem) {
									// Any tab other than the content tab needs nothing.
									return;
								}
								if (imageTxtHasInited) {
									return;
								}
								// The detected encoding index selects a Java charset name from
								// Encoding.javaname; the empty string stays if that work does not
								// complete.
								imageTxt = "";
								MiscUtil.execute(() -> {
									int detectEncoding = new EncodingDetector().detectEncoding(bytes);
									imageTxt = new String(bytes, Encoding.javaname[detectEncoding]);
								});
								imageTxtText.getTextWidget().setText((imageTxt != null ? imageTxt : ""));
								imageTxtHasInited = true;
							}
						});
						// Tab order is hex (0), image (1), content (2); actionSetNull relies on
						// the image tab being index 1.
						imageHexTabItem = new TabItem(imageTabFolder, SWT.NONE);
						imageHexTabItem.setText(Messages.getMessage("tool.dialog.view_content_dialog.hexadecimalstring"));

						imageHexText = new Text(imageTabFolder, SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
						imageHexText.setLayoutData(new GridData(GridData.FILL_BOTH));
						if (font != null) {
							imageHexText.setFont(font);
						}
						imageHexText.setRedraw(false);
						// For binary values txt holds the hex string built by loadData.
						imageHexText.setText(txt != null ? txt : "");
						imageHexText.setRedraw(true);
						imageHexTabItem.setControl(imageHexText);

						imageTabItem = new TabItem(imageTabFolder, SWT.NONE);
						imageTabItem.setText(Messages.getMessage("tool.dialog.view_content_dialog.image"));
						// Returns null when no image was decoded; the tab then gets an empty
						// read-only text box and the hex tab stays selected.
						imageCanvas = createImageCanvas(imageTabFolder);
						if (imageCanvas != null) {
							imageTabItem.setControl(imageCanvas);
							// Opens on the picture when one could be decoded.
							imageTabFolder.setSelection(1);
						} else {
							imageTabItem.setControl(new Text(imageTabFolder, SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY));
						}
						imageTxtTabItem = new TabItem(imageTabFolder, SWT.NONE);
						imageTxtTabItem.setText(Messages.getMessage("tool.dialog.view_content_dialog.content"));

						imageTxtText = new TextViewer(imageTabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
						imageTxtText.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
						if (font != null) {
							imageTxtText.getControl().setFont(font);
						}
						imageTxtText.setRedraw(false);
						imageTxtText.setRedraw(true);
						imageTxtText.setEditable(false);
						imageTxtTabItem.setControl(imageTxtText.getTextWidget());
					}
					else if (isGis()) {
						gisTabFolder = new TabFolder(contentComposite, SWT.TOP);
						GridData gridData1 = new GridData(GridData.FILL_BOTH);
						gisTabFolder.setLayoutData(gridData1);
						gisMapTabItem = new TabItem(gisTabFolder, SWT.NONE);
						gisMapTabItem.setText(Messages.getMessage("tool.dialog.view_content_dialog.map"));

						try {
							// SWT throws SWTError when no browser can be created; the user is
							// told, and the map tab is left without a control.
							gisBrowser = new Browser(gisTabFolder, SWT.NONE);
						} catch (SWTError e) {
							SimpleMessageDialog.openInformation(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.map_browser"));
						} finally {
							if (gisBrowser != null) {
								gisMapTabItem.setControl(gisBrowser);
								gisBrowser.setLayoutData(new GridData(GridData.FILL_BOTH));
							}
						}
						gisTxtTabItem = new TabItem(gisTabFolder, SWT.NONE);
						gisTxtTabItem.setText(Messages.getMessage("tool.dialog.view_content_dialog.content"));

						gisTxtText = new TextViewer(gisTabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
						gisTxtText.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
						if (font != null) {
							gisTxtText.getControl().setFont(font);
						}
						gisTxtText.setRedraw(false);
						gisTxtText.getTextWidget().setText(txt != null ? txt : "");
						gisTxtText.setRedraw(true);
						gisTxtText.setEditable(false);
						gisTxtTabItem.setControl(gisTxtText.getTextWidget());

						Composite bottomPanel = new Composite(contentComposite, SWT.NONE);
						bottomPanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

						GridLayout gridLayout = new GridLayout();
						gridLayout.marginWidth = 0;
						gridLayout.marginHeight = 0;
						bottomPanel.setLayout(gridLayout);

						// The toolbar manager is kept protected so subclasses can add actions
						// before renderGisViewer runs.
						ToolBar bottomToolbar = new ToolBar(bottomPanel, SWT.RIGHT | SWT.FLAT | SWT.HORIZONTAL);
						toolBarManager = new ToolBarManager(bottomToolbar);

						renderGisViewer();

					} else {
						// Plain values get a single text viewer; it is created editable, and open
						// or the actions set its edit state afterwards.
						txtText = new TextViewer(contentComposite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
						txtText.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
						if (font != null) {
							txtText.getControl().setFont(font);
						}
						txtText.setRedraw(false);
						txtText.getTextWidget().setText(txt != null ? txt : "");
						txtText.setRedraw(true);
					}
					contentComposite.layout();
					// Set by loadData when a LOB was longer than the size limit and only its start
					// was read.
					if (dataCut) {
						SimpleMessageDialog.openInformation(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.columnsizetoolong"));
					}
				}
			});
		} else {
			getShell().getDisplay().syncExec(new Runnable() {

				public void run() {
					// a non-editable field means the value comes from the chosen file path
					if (isImage()) {
						// A read-only field means the value came from a file, so the path is sent
						// with the third argument true; otherwise the edited data is sent. The
						// fourth argument marks image content.
						if (!isImageHexTextEditable()) {
							operator.saveData(path, setNull, true, true);
						} else {
							operator.saveData(data, setNull, false, true);
						}

					} else {
						if (!isTxtTextEditable()) {
							operator.saveData(path, setNull, true, false);
						} else {
							operator.saveData(data, setNull, false, false);
						}
					}
				}
			});
		}
	}

	/**
	 * Optional font for every content text widget; when null, the widgets keep their default font.
	 */
	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Limit in megabytes for reading CLOB and BLOB values; the default is 10.
	 */
	public void setMaxLobSize(int maxLobSize) {
		this.maxLobSize = maxLobSize;
	}

	/** Loads the data as text; LOBs larger than maxLobSize megabytes are truncated. */
	private void loadData() throws Exception {
		// Clob length: 12,000,000 with the default limit 10 exceeds 10 × 1024 × 1024 = 10,485,760,
		// so only that many characters are read from position 1 and dataCut is set.
		dataCut = false;
		if (data == null) {
			txt = getNullStr();
		} else if (data instanceof Clob) {
			Clob clob = (Clob) data;
			long length = clob.length();
			if (length > maxLobSize * 1024 * 1024) {
				txt = JdbcUtil.getClobData((Clob) data, 1, maxLobSize * 1024 * 1024);
				dataCut = true;
			} else {
				txt = JdbcUtil.getClobData((Clob) data, 1, length);
				dataCut = false;
			}
		} else if (data instanceof Blob) {
			// Binary content goes into bytes, and its hex form becomes the display text.
			Blob blob = (Blob) data;
			long length = blob.length();
			if (length > maxLobSize * 1024 * 1024) {
				bytes = JdbcUtil.getBlobData(blob, 1, maxLobSize * 1024 * 1024);
				dataCut = true;
			} else {
				bytes = JdbcUtil.getBlobData(blob, 1, length);
				dataCut = false;
			}
			txt = StringUtil.bytesToHexString(bytes, true);
		} else if (data instanceof byte[]) {
			bytes = (byte[]) data;
			txt = StringUtil.bytesToHexString(bytes, true);
		} else if (data instanceof Struct || data instanceof Array) {
			try {
				txt = SQLUtil.convertStructTOstr(data);
			} catch (SQLException e) {
				txt = String.valueOf(data);
			}
		} else {
			// When the preference disables scientific notation, numbers are rendered in plain
			// decimal form.
			if (ToolPreference.isScientificNotationDisable()) {
				txt = String.valueOf(StringUtil.floatToPlainString(data));
			} else {
				txt = String.valueOf(data);
			}
		}
	}

	private Image image = null;

	/**
	 * Whether the content tab already holds the decoded text of the current bytes.
	 */
	private boolean imageTxtHasInited;
	private String imageTxt = null;

	private byte[] bytes = null;

	private Object data = null;

	private boolean dataCut = false;

	private String txt = null;

	/**
	 * Decodes the bytes with SWT on the current display; any failure, including non-image data, is
	 * swallowed and gives null.
	 */
	private Image createImage(byte[] bytes) {
		if (bytes == null) {
			return null;
		}

		Image image = null;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			ImageData imageData = new ImageData(bais);
			image = new Image(Display.getCurrent(), imageData);
		} catch (Throwable e) {
		}
		return image;
	}

	/**
	 * Builds a scrollable canvas that draws the image at origin, a point each scroll bar and
	 * resizeCanvas shift; returns null when no image exists.
	 */
	private Canvas createImageCanvas(Composite parent) {
		if (image == null) {
			return null;
		}
		final Canvas imageCanvas = new Canvas(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.NO_BACKGROUND);
		imageCanvas.setLayoutData(new GridData(GridData.FILL_BOTH));
		final Point origin = new Point(0, 0);

		ScrollBar hBar = imageCanvas.getHorizontalBar();
		hBar.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event e) {
				if (image == null) {
					return;
				}
				int hSelection = hBar.getSelection();
				// origin.x is the negative of the old offset. Moving from 0 to 50 gives destX −50,
				// so the drawn pixels shift 50 left and origin becomes −50.
				int destX = -hSelection - origin.x;
				Rectangle rect = image.getBounds();
				imageCanvas.scroll(destX, 0, 0, 0, rect.width, rect.height, false);
				origin.x = -hSelection;
			}
		});

		final ScrollBar vBar = imageCanvas.getVerticalBar();
		vBar.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event e) {
				if (image == null) {
					return;
				}
				int vSelection = vBar.getSelection();
				int destY = -vSelection - origin.y;
				Rectangle rect = image.getBounds();
				imageCanvas.scroll(0, destY, 0, 0, rect.width, rect.height, false);
				origin.y = -vSelection;
			}
		});

		imageCanvas.addListener(SWT.MouseWheel, new Listener() {

			public void handleEvent(Event event) {
				if (image == null) {
					return;
				}
				// one scroll step per three wheel notches
				int c = event.count;
				// Wheel counts are divided by three and rounded up: count 3 gives one step up, and
				// count −6 gives two steps down.
				c = (int) Math.ceil(c / 3f);

				while (c < 0) {
					vBar.setSelection(vBar.getSelection() + vBar.getIncrement());
					c++;
				}
				while (c > 0) {
					vBar.setSelection(vBar.getSelection() - vBar.getIncrement());
					c--;
				}
			}
		});

		imageCanvas.addMouseTrackListener(new MouseTrackAdapter() {

			public void mouseEnter(MouseEvent e) {
				if (image == null) {
					return;
				}
				// Focus is taken on hover so wheel events reach the canvas without a click.
				imageCanvas.forceFocus();
			}
		});

		imageCanvas.addListener(SWT.Resize, new Listener() {

			public void handleEvent(Event e) {
				if (image == null) {
					return;
				}
				resizeCanvas(imageCanvas, hBar, vBar, origin);
			}
		});

		imageCanvas.addListener(SWT.Paint, new Listener() {

			public void handleEvent(Event e) {
				GC gc = e.gc;
				Rectangle client = imageCanvas.getClientArea();
				if (image == null) {
					gc.fillRectangle(client);
					return;
				}
				// After drawing, the strips to the right of and below the image are filled with
				// the background. For a 400×300 image on a 500×400 client area, that fills
				// (400,0,100,400) and (0,300,500,100).
				gc.drawImage(image, origin.x, origin.y);
				Rectangle rect = image.getBounds();
				int marginWidth = client.width - rect.width;
				if (marginWidth > 0) {
					gc.fillRectangle(rect.width, 0, marginWidth, client.height);
				}
				int marginHeight = client.height - rect.height;
				if (marginHeight > 0) {
					gc.fillRectangle(0, rect.height, client.width, marginHeight);
				}
			}
		});
		resizeCanvas(imageCanvas, hBar, vBar, origin);
		return imageCanvas;
	}

	/**
	 * Sizes the scroll bars to the image and clamps origin when the view has grown past the
	 * scrolled range. Example: a 800-wide image in a 500-wide client has maximum 800, thumb 500
	 * and page 300. A selection of 300 or more then sets origin.x to minus the selection.
	 */
	private void resizeCanvas(Canvas canvas, ScrollBar hBar, ScrollBar vBar, Point origin) {
		if (image == null) {
			return;
		}

		Rectangle rect = image.getBounds();
		Rectangle client = canvas.getClientArea();

		hBar.setMaximum(rect.width);
		vBar.setMaximum(rect.height);
		hBar.setThumb(Math.min(rect.width, client.width));
		vBar.setThumb(Math.min(rect.height, client.height));

		int hPage = rect.width - client.width;
		int vPage = rect.height - client.height;
		int hSelection = hBar.getSelection();
		int vSelection = vBar.getSelection();
		if (hSelection >= hPage) {
			// When the image fits, as with 400 wide in 500, the page is negative and the offset is
			// reset to zero.
			if (hPage <= 0) {
				hSelection = 0;
			}
			origin.x = -hSelection;
		}
		if (vSelection >= vPage) {
			if (vPage <= 0) {
				vSelection = 0;
			}
			origin.y = -vSelection;
		}

		canvas.redraw();
	}

	/**
	 * Hook for subclasses to show the GIS value; by default the browser shows an empty page.
	 */
	protected void renderGisViewer() {
		if (gisBrowser != null) {
			gisBrowser.setUrl("about:blank");
		}
	}

	private TabItem imageTabItem;
	private TabFolder imageTabFolder;
	private TabFolder gisTabFolder;
	private TabItem gisMapTabItem;
	private TabItem imageHexTabItem;
	protected Browser gisBrowser;
	private int maxLobSize = 10;
	private Font font;
	private boolean saveData = false;
	
	/**
	 * Routes every button id, including OK and Cancel, to its own action.
	 */
	protected void buttonPressed(int buttonID) {
		if (buttonID == BUTTON_ID_MODIFY) {
			actionModify();
		} else if (buttonID == BUTTON_ID_SET_NULL) {
			actionSetNull();
		} else if (buttonID == BUTTON_ID_OPEN) {
			actionOpen();
		} else if (buttonID == BUTTON_ID_SAVE_AS) {
			actionSaveAs();
		} else if (buttonID == BUTTON_ID_OK) {
			okPressed();
		} else if (buttonID == BUTTON_ID_CANCEL) {
			cancelPressed();
		}
	}

	/**
	 * The first press enters edit mode and relabels the button as Reset. The second press reloads
	 * the original value from the operator, discards edits and returns to read-only. OK is enabled
	 * only in edit mode.
	 */
	private void actionModify() {
		Button button = getButton(BUTTON_ID_MODIFY);
		if (!modify) {
			modify = true;
			button.setText(Messages.getMessage("tool.dialog.view_content_dialog.reset"));
			getButton(BUTTON_ID_SET_NULL).setEnabled(true);
			getButton(BUTTON_ID_OPEN).setEnabled(true);
			setTxtTextEditable(true);
			setImageHexTextEditable(true);

		} else {
			modify = false;
			button.setText(Messages.getMessage("tool.dialog.view_content_dialog.modify"));
			getButton(BUTTON_ID_SET_NULL).setEnabled(false);
			getButton(BUTTON_ID_OPEN).setEnabled(false);

			data = operator.getData();
			saveData = false;
			doService();

			setTxtTextEditable(false);
			setImageHexTextEditable(false);
		}
		button = getButton(BUTTON_ID_OK);
		if (button != null) {
			button.setEnabled(modify);
		}
		setNull = false;
	}

	private void actionSetNull() {

		// Only the display changes here; the null is stored when OK passes setNull to the
		// operator.
		data = null;
		setNull = true;
		if (!isImage() && !isGis()) {
			txtText.getTextWidget().setText(getNullStr());
			setTxtTextEditable(false);
		} else if (isImage()) {
			imageHexText.setText(getNullStr());
			imageTxtText.getTextWidget().setText("");
			if (image != null) {
				image.dispose();
				image = null;
			}
			if (imageCanvas != null) {
				imageCanvas.dispose();
				imageCanvas = null;
				// Index 1 is the image tab, which gets a placeholder after its canvas is disposed.
				imageTabFolder.getItem(1).setControl(new Text(imageTabFolder, SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY));
			}
			imageTabFolder.setSelection(0);
			setImageHexTextEditable(false);
		} else if (isGis()) {
			gisTxtText.getTextWidget().setText("");
			if (gisBrowser != null) {
				gisBrowser.dispose();
				gisBrowser = null;
			}
			// For GIS, the content tab (index 1) is shown after the map browser is disposed.
			gisTabFolder.setSelection(1);
		}
	}

	protected String getNullStr() {
		return "NULL";
	}

	/**
	 * The style dialog decides how a file is used: NO clears the value, EDIT loads the file into
	 * an editable field, and any other style loads it read-only so that the save uses the path.
	 */
	private void actionOpen() {
		FileOpenStyleDialog fsDialog = new FileOpenStyleDialog(getShell());
		if (fsDialog.open() == IDialogConstants.OK_ID) {
			String[] filterNames = null;
			String[] filterExtensions = null;
			if (isImage()) {
				filterNames = new String[] { Messages.getMessage("file.filter.bmp"), Messages.getMessage("file.filter.gif"), Messages.getMessage("file.filter.jpg"), Messages.getMessage("file.filter.jpeg"),
						Messages.getMessage("file.filter.png"), Messages.getMessage("file.filter.all") };
				filterExtensions = new String[] { "*.bmp", "*.gif", "*.jpg", "*.jpeg", "*.png", "*.*;*" };
			} else {
				filterNames = new String[] { Messages.getMessage("file.filter.txt"), Messages.getMessage("file.filter.doc"), Messages.getMessage("file.filter.docx"), Messages.getMessage("file.filter.all") };
				filterExtensions = new String[] { "*.txt", "*.doc;", "*.docx", "*.*;*" };
			}

			FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
			dialog.setFilterNames(filterNames);
			dialog.setFilterExtensions(filterExtensions);
			// A cancelled or empty choice leaves everything unchanged.
			path = dialog.open();
			if (StringUtil.isEmpty(path)) {
				return;
			}
			if (fsDialog.getOpenStyle() != FileOpenStyleDialog.NO) {
				try {
					if (isImage()) {
						data = FileUtil.readBytes(new File(path));
						if (image != null) {
							image.dispose();
						}
					} else if (path.toLowerCase().endsWith(".doc") || path.toLowerCase().endsWith(".docx")) {
						try {
							WordReader wordRead = WordHandlerFactory.getWordReader(path);
							data = wordRead.getText(path);
						} catch (Exception ex) {
							data = "";
						}
					} else {
						File file = new File(path);
						EncodingDetector detector = new EncodingDetector();
						int encoding = detector.detectEncoding(file);
						String encodingStr = null;
						try {
							// If the detected index has no Java name, the name stays null and is
							// passed to readText as null.
							encodingStr = Encoding.javaname[encoding];
						} catch (Exception e) {
						}
						data = FileUtil.readText(file, encodingStr);
					}
					saveData = false;
					doService();
					setNull = false;
					setTxtTextEditable(fsDialog.getOpenStyle() == FileOpenStyleDialog.EDIT);
					setImageHexTextEditable(fsDialog.getOpenStyle() == FileOpenStyleDialog.EDIT);
				} catch (IOException e) {
					SimpleMessageDialog.openError(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.filereadfail"));
				} catch (OutOfMemoryError e) {
					// retry with only the beginning of the file
					data = null;
					// Memory ran out while reading, so the file is read again with a limit of
					// 4000; Word files become empty text, and the fields stay read-only.
					SimpleMessageDialog.openInformation(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.filetoobig"));
					System.gc();
					try {

						if (isImage()) {
							data = FileUtil.readBytes(new File(path), 4000);
							if (image != null) {
								image.dispose();
							}
						} else if (path.toLowerCase().endsWith(".doc") || path.toLowerCase().endsWith(".docx")) {
							data = "";
						} else {
							data = FileUtil.readText(new File(path), 4000);
						}
						saveData = false;
						doService();
						setNull = false;
						setTxtTextEditable(false);
						setImageHexTextEditable(false);
					} catch (IOException e1) {
						SimpleMessageDialog.openError(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.filereadfail"));
					}
				}
			}
			else {
				if (isImage()) {
					// Choosing NO replaces the value with empty content of the matching type.
					data = new byte[0];
					if (image != null) {
						image.dispose();
					}
				} else {
					data = "";
				}
				saveData = false;
				doService();
				setNull = false;
				setTxtTextEditable(false);
				setImageHexTextEditable(false);
			}
		}
	}

	/**
	 * In edit mode this takes the field text as data. The operator checks it first, then doService
	 * saves it, with saveData set to true. A failed check or save keeps the dialog open. For an
	 * image with a read-only field, a file or Set Null is needed first.
	 */
	protected void okPressed() {
		if (modify) {
			if (!isImage() && !isGis()) {
				data = txtText.getTextWidget().getText();
			} else if (isImage()) {
				if (!isImageHexTextEditable() && StringUtil.isEmpty(path) && !setNull) {
					SimpleMessageDialog.openError(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.noassignuploadfile"));
					getButton(BUTTON_ID_OPEN).setFocus();
					return;
				}
				data = imageHexText.getText();
			} else if (isGis()) {
				data = gisTxtText.getTextWidget().getText();
			}
			saveData = true;
			boolean isValid = true;
			if (saveData) {
				if (isImage()) {
					if (!isImageHexTextEditable()) {
						isValid = operator.check(path, setNull, true, true);
					} else {
						isValid = operator.check(data, setNull, false, true);
					}

				} else {
					if (!isTxtTextEditable()) {
						isValid = operator.check(path, setNull, true, false);
					} else {
						isValid = operator.check(data, setNull, false, false);
					}
				}
			}

			if (!isValid) {
				return;
			}
			Throwable t = doService();
			if (t != null) {
				ExceptionDialog.showException(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.datarefreshfail"), t);
				return;
			}
		}

		// Releases the decoded image before the base class closes the dialog.
		if (image != null) {
			image.dispose();
		}
		super.okPressed();
	}

	/**
	 * Frees the image only when the close really happened.
	 */
	public boolean close() {
		boolean closed = super.close();
		if (closed && image != null) {
			image.dispose();
		}
		return closed;
	}

	private void actionSaveAs() {
		String[] filterNames = null;
		String[] filterExtensions = null;
		// Image filters are offered only when a decoded picture exists; otherwise the choices are
		// text files or all files.
		if (image != null) {
			filterNames = new String[] { Messages.getMessage("file.filter.bmp"), Messages.getMessage("file.filter.gif"), Messages.getMessage("file.filter.jpg"), Messages.getMessage("file.filter.jpeg"),
					Messages.getMessage("file.filter.png"), Messages.getMessage("file.filter.all") };
			filterExtensions = new String[] { "*.bmp", "*.gif", "*.jpg", "*.jpeg", "*.png", "*.*;*" };
		} else {
			filterNames = new String[] { Messages.getMessage("file.filter.txt"), Messages.getMessage("file.filter.all") };
			filterExtensions = new String[] { "*.txt", "*.*;*" };
		}

		FileDialog fileDialog = new FileDialog(getShell(), SWT.SAVE);
		fileDialog.setFilterNames(filterNames);
		fileDialog.setFilterExtensions(filterExtensions);

		String fileName = fileDialog.open();

		if (fileName == null) {
			return;
		}

		File file = new File(fileName);
		if (file.exists()) {
			// ask before overwriting an existing file
			int result = SimpleMessageDialog.openCustom(getShell(), 4, Messages.getMessage("tool.dialog.view_content_dialog.title.saveas"), fileName + Messages.getMessage("tool.dialog.view_content_dialog.exist"),
					new String[] { Messages.getMessage("tool.dialog.view_content_dialog.yes"), Messages.getMessage("tool.dialog.view_content_dialog.no") }, new int[] { 0, 3 }, 3);
			// The custom dialog maps Yes to 0 and No to 3, and 3 is the default; any result but 0,
			// including dismissal, cancels the save.
			if (result != 0) {
				return;
			}
		}

		try {
			// Saves through a progress dialog, using the operator's original value along with the
			// current text and bytes.
			ProgressDialog.runWithProgress(getShell(), new SaveDataTask(fileName, operator.getData(), txt, bytes));
			SimpleMessageDialog.openInformation(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.savesucc"));
		} catch (Exception e) {
			ExceptionDialog.showException(getShell(), Messages.getMessage("tool.dialog.view_content_dialog.savefail"), e);
		}
	}

}
