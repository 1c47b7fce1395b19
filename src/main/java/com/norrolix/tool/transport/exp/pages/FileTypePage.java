/*
 * Lets the user pick the export file type. Each SupportFileType gets a radio button followed by
 * its description label, and a click writes the type into the shared metaData at once and
 * revalidates. TXT is selected during creation, so a type is already set before later pages read
 * it. The page is complete whenever a type is set, and saveToMetaData has nothing left to copy.
 */
package com.norrolix.tool.transport.exp.pages;

import com.norrolix.common.i18n.Messages;
import com.norrolix.tool.model.TransportMetaData.SupportFileType;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * 导出文件类型页面
 * 
 *
 */
public class FileTypePage extends BaseTransportWizardPage {
	public FileTypePage(String pageName, String title,
			String description) {
		super(pageName, title, description);
	}

	@Override
	public void lazyCreateControl(Composite parent) {
		Composite rootContainer = getRootContainer(parent);
		Group radioGroup = getGroup(rootContainer, Messages.getMessage("tool.export.page.file_type.support_type"), 1, 2);

		// 支持的类型都在这里
		for (final SupportFileType fileFormat : SupportFileType.values()) {
			Button radio = new Button(radioGroup, SWT.RADIO);
			radio.setText(fileFormat.getTypeText());
			radio.setLayoutData(new GridData());

			radio.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					metaData.setSelectedFileType(fileFormat);
					validatePage();
				}
			});

			if (fileFormat == SupportFileType.TXT) {
                radio.setSelection(true);
                // In SWT, setSelection alone fires no selection event, so the listener is
                // triggered by hand to record TXT in metaData.
                radio.notifyListeners(SWT.Selection, null);
            }
			
			Label descriptionLabel = getLabel(radioGroup, fileFormat.getDescription(), 1);
			// 调整一下描述文字标签的布局数据:靠右对齐并占满剩余空间
			GridData labelData = (GridData) descriptionLabel.getLayoutData();
			labelData.horizontalAlignment = SWT.END;
			labelData.grabExcessHorizontalSpace = true;

		}
	}

	@Override
	protected void validatePage() {
		if (metaData.getSelectedFileType() != null) {
			setPageComplete(true);
		} else {
			setPageComplete(false);
		}
	}

	@Override
	protected void saveToMetaData() {
	}

	@Override
	protected void addListeners() {
		
	}

}
