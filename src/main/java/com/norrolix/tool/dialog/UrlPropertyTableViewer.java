/*
 * Edits a two-column table of connection URL properties, holding UrlProperty rows with a key and a
 * value. At construction it loads a JDBC driver class by name and asks it for its supported
 * properties. Those properties fill both the key column's drop-down and propList, and each one
 * flagged clientSensitive is added to ENCRYPT_KEY. The label provider and the value editor consult
 * ENCRYPT_KEY to mask sensitive values. The public move, delete and add methods work directly on
 * the inherited elements array and then refresh and reselect.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.cutil.CStringUtil;
import com.norrolix.common.gui.table.CommonTableViewer;
import com.norrolix.common.gui.table.TableCellModifier;
import com.norrolix.common.gui.table.TableComboBoxCellEditorExt;
import com.norrolix.common.gui.table.TableLabelProvider;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;

import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.nebula.widgets.grid.CommonGrid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class UrlPropertyTableViewer extends CommonTableViewer {

	/**
	 * Upper-cased names of sensitive properties, matched case-insensitively against row keys. It
	 * is static, so it is shared by every viewer and only grows as each viewer's constructor adds
	 * to it.
	 */
	private static final HashSet<String> ENCRYPT_KEY = new HashSet<>();
	/**
	 * columnNames
	 */
	private static final String[] columnNames = { Messages.getMessage("tool.dialog.connect_composite.propName"),
			Messages.getMessage("tool.dialog.connect_composite.propValue") };

	private TableComboBoxCellEditorExt propNameCellEditor = null;
	/**
	 * Filled in the same loop and order as the combo's item list, so a combo index chosen by the
	 * user is also an index into this list (see modify).
	 */
	private List<DriverPropertyInfo> propList = new ArrayList<DriverPropertyInfo>();

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	public UrlPropertyTableViewer(Composite parent) {
		super(parent,
				SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		initTableViewer();
	}

	/**
	 * Initialize table viewer.
	 */
	private void initTableViewer() {

		// Set columns.
		setElements(columnNames, null);

		// The property string passed in is the column index in text form, so "0" yields the key
		// and "1" the value.
		proxy.setCellModifier(new TableCellModifier(this) {

			public Object getValue(Object element, String property) {
				UrlProperty up = (UrlProperty) element;
				Object object;
				Integer columnIndex = Integer.valueOf(property);
				switch (columnIndex) {
				case 0:
					object = up.getKey();
					break;
				case 1:
					object = up.getValue();
					break;
				default:
					object = "";
					break;
				}
				return object;
			}

		});

		// Set label provider.
		proxy.setLabelProvider(new TableLabelProvider(this) {

			public String getColumnText(Object element, int columnIndex) {
				if (columnIndex == -1) {
					return super.getText(element);
				}
				UrlProperty up = (UrlProperty) element;
				Object object = null;
				switch (columnIndex) {
				case 0:
					object = up.getKey();
					break;
				case 1:
					// A sensitive value is displayed as one "●" per character, so "secret" shows
					// as six dots; a null value stays null and renders as an empty string.
					if (ENCRYPT_KEY.contains(up.getKey().toUpperCase())) {
						object = up.getValue() == null ? null : CStringUtil.repeat("●",up.getValue().length());
					} else {
						object = up.getValue();
					}
					break;
					default:
						break;
				}
				if (object == null) {
					return "";
				} else {
					// When getOS returns 1 the text is returned unchanged; otherwise each tab,
					// newline or carriage return becomes a space so the cell stays on one line.
					if(SystemUtil.getOS()==1) {
						return object.toString();
					}else {
						return object.toString().replaceAll("[\t\n\r]", " ");
					}
				}
			}

		});

		List<String> propNameList = new ArrayList<String>();
		MiscUtil.execute(() -> {
			// The driver is created only to list its properties; getPropertyInfo is called with a
			// null URL and null Properties.
			Class<?> clazz = Class.forName("dm.jdbc.driver.DmDriver");
			Driver driver = (Driver) clazz.newInstance();
			DriverPropertyInfo[] infos = driver.getPropertyInfo(null, null);
			for (DriverPropertyInfo info : infos) {
				propList.add(info);
				String propName = info.name + " - " + info.description;

				// Long combo entries are cut to 100 characters plus "...", so a 130-character
				// "name - description" becomes 103 characters.
				if (propName.length() > 100) {
					propName = propName.substring(0, 100);
					propName += "...";
				}

				propNameList.add(propName);

				try{
					// The clientSensitive flag is read by reflection, and any exception leaves the
					// property unmarked.
					if((boolean)ReflectUtil.getFieldValue(info, "clientSensitive")){
						ENCRYPT_KEY.add(info.name.toUpperCase());
					}
				}catch (Exception e){
				}
			}
		});

		propNameCellEditor = new TableComboBoxCellEditorExt(this, propNameList.toArray(new String[0]), SWT.BORDER);
		propNameCellEditor.setVisibleItemCount(10);

		setCellEditor(0, propNameCellEditor);

		TextCellEditor propValueCellEditor = new TextCellEditor(getTable(), SWT.PASSWORD);
		Text text = (Text) propValueCellEditor.getControl();
		// The editor is created with SWT.PASSWORD, and its default echo character is saved here so
		// it can be restored after plain-text editing.
		char echoChar = text.getEchoChar();
		// Values are shown in plain text unless the property is sensitive
		text.addFocusListener(new FocusListener() {

			public void focusLost(FocusEvent e) {
				text.setEchoChar(echoChar);
			}

			// On focus the row under edit is located through the grid's selection index; for a
			// non-sensitive key the echo character is set to 0, which shows plain text.
			public void focusGained(FocusEvent e) {
				CommonGrid parent = (CommonGrid) ((Text) e.getSource()).getParent();
				GridItem rootItem = parent.getRootItem(parent.getSelectionIndex());
				UrlProperty data = (UrlProperty) rootItem.getData();
				if (!ENCRYPT_KEY.contains(data.getKey().toUpperCase())) {
					text.setEchoChar((char) 0);
				} else {
					text.setEchoChar(echoChar);
				}
			}
		});

		setCellEditor(1, propValueCellEditor);
	}

	/**
	 * 下移选定元素
	 */
	public void downSelectedElement() {
		Object[] elements = getSelectionElements();
		// Moving acts only on a single selected row; the row swaps places with its lower
		// neighbour, and nothing happens when it is already last.
		if (elements.length != 1) {
			return;
		}
		int index = indexOf(elements[0]);
		if (index == getElementCount() - 1) {
			return;
		}
		Object temp = super.elements[index + 1];
		super.elements[index + 1] = elements[0];
		super.elements[index] = temp;

		refresh();
		selectElements(elements);
	}

	/**
	 * 上移选定元素
	 */
	public void upSelectedElement() {
		Object[] elements = getSelectionElements();
		if (elements.length != 1) {
			return;
		}
		int index = indexOf(elements[0]);
		if (index == 0) {
			return;
		}
		Object temp = super.elements[index - 1];
		super.elements[index - 1] = elements[0];
		super.elements[index] = temp;

		refresh();
		selectElements(elements);
	}

	/**
	 * 删除选定元素
	 */
	public void deleteSelectedElement() {
		Object[] elements = getSelectionElements();
		if (elements.length == 0) {
			return;
		}

		Object element = null;
		int firstIndex = indexOf(elements[0]);
		int lastIndex = indexOf(elements[elements.length - 1]);
		// After deletion the selection moves to the row following the last selected element, or
		// failing that to the row before the first one; when every row is deleted nothing is
		// selected.
		if (lastIndex < getElementCount() - 1) {
			element = getElement(lastIndex + 1);
		} else if (firstIndex > 0) {
			element = getElement(firstIndex - 1);
		}

		remove(elements);
		refresh();
		if (element != null) {
			selectElements(new Object[] { element });
		}
	}

	/**
	 * 增加新元素
	 */
	public void addNewElement() {
		UrlProperty up = new UrlProperty();
		addNewRows(new Object[] { up });
		selectElement(up);
		reveal(up);
	}

	/**
	 * 是否显示行头
	 * 
	 * @return
	 */
	public boolean isRowHeaderVisible() {
		return true;
	}

	/**
	 * 获得指定元素指定列的文本
	 * 
	 * @param element
	 * @param columnIndex
	 * @return
	 */
	protected Object getColumnText(Object element, int columnIndex) {
		// Returns raw values without masking, unlike the label provider.
		UrlProperty up = (UrlProperty) element;
		switch (columnIndex) {
		case 0:
			return up.getKey();
		case 1:
			return up.getValue();
		default:
			return "";
		}
	}

	/**
	 * 获得缺省的列宽
	 * 
	 * @param columnIndex
	 * @return
	 * @see com.norrolix.common.gui.table.CommonTableViewer#getColumnWidth(int)
	 */
	@Override
	protected int getColumnWidth(int columnIndex) {
		return 220;
	}

	/**
	 * 是否允许修改指定元素的指定列
	 * 
	 * @param element
	 * @param columnIndex
	 * @return
	 */
	protected boolean canModify(Object element, int columnIndex) {
		return true;
	}

	/**
	 * 修改指定元素指定列
	 * 
	 * @param element
	 * @param columnIndex
	 * @param newValue
	 * @see com.norrolix.common.gui.table.CommonTableViewer#modify(java.lang.Object,
	 *      int, java.lang.Object)
	 */
	@Override
	protected void modify(Object element, int columnIndex, Object newValue) {
		UrlProperty up = (UrlProperty) element;
		String newText = StringUtil.trimToEmpty(newValue.toString());
		if (columnIndex == 0) {
			// "-1" from the key editor means the text was typed rather than picked, so the typed
			// text becomes the key. Any other value is a combo index: for example "2" takes
			// propList entry 2, setting both its name as the key and the driver's default value.
			if (StringUtil.equals(newValue.toString(), "-1")) {
				newText = propNameCellEditor.getText();
				up.setKey(newText);
			} else {
				DriverPropertyInfo prop = propList.get(Integer.valueOf(newText));
				newText = prop.name;
				up.setKey(newText);
				up.setValue(prop.value);
			}
		} else {
			up.setValue(newText);
		}
		// For the key column the resolved property name is passed on, not the combo index.
		super.modify(element, columnIndex, newText);
		refresh(element);
	}

	/**
	 * 获得指定列的样式
	 * 
	 * @param columnIndex
	 * @return
	 */
	protected int getColumnStyle(int columnIndex) {
		return SWT.LEFT;
	}

}
