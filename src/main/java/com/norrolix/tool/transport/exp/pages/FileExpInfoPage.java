/*
 * Wizard page where the user sets where export files go: a directory, a file name with a suffix
 * and optional timestamp, optional size-based splitting, and what happens after export or when a
 * file already exists. lazyCreateControl builds the widgets and seeds the file name from the first
 * task or from result-set placeholders. validatePage controls whether the page counts as complete.
 * beforeNextPageShow rejects a directory that cannot be written to. saveToMetaData copies the
 * choices into the shared metaData. The timestamp field carries the generated suffix between the
 * checkbox listener, afterCurrentPageShow and saveToMetaData.
 */
package com.norrolix.tool.transport.exp.pages;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.TransportMetaData.SupportFileType;
import com.norrolix.tool.model.TransportMetaData.TransportSourceType;
import com.norrolix.tool.transport.support.gui.BaseTransportWizardPage;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class FileExpInfoPage  extends BaseTransportWizardPage{
	Text fileDirText;
	Text fileNameText;
	Label fileSuffixLabel;
	Button genTimestampSuffixButton;
	Button splitFileButton;
	Button openDestFolderButton;
	Button overWriteButton;
	String timestamp;
	Text fileSizeText;
	//文件名默认为表名
	String tableName = "{table_name}";


	public FileExpInfoPage(String pageName, String title, String description) {
		super(pageName,title, description);
	}
	
	public void lazyCreateControl(Composite parent) {
		
		int taskCount = metaData.getTaskCount();
		// The file name can only be edited when exactly one task is exported. With more tasks,
		// names are generated in saveToMetaData.
		boolean singleResultSetExoprt = (taskCount == 1)?true:false;
		//文件存放路径及名称
		Composite rootContainer = getRootContainer(parent);
		Group fileNameGroup = getGroup(rootContainer, 
				Messages.getMessage("tool.export.page.file_exp_info.file_setting"), 1, 1);
		
		//fileDirText
		Composite fileDirContainer = getSubContainer(fileNameGroup, 1, 3);
		Label fileDirLabel = new Label(fileDirContainer, SWT.NONE);
		fileDirLabel.setText(Messages.getMessage("tool.export.page.file_exp_info.file_dir"));
		fileDirText = getTextItem(fileDirContainer, "", 1, true, -1);
		
		//Browse button
		Button browseButton = getNormalButton(fileDirContainer, Messages.getMessage("common.button.browse"), 1, -1);
		browseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				openFileDialog();
			}
		});
		
		//filenameText + timestamp
		Composite fileNameContainer = getSubContainer(fileNameGroup, 1, 3);
		Label fileNameLabel = new Label(fileNameContainer, SWT.NONE);
		fileNameLabel.setText(Messages.getMessage("page.label.filename"));
		fileNameText=getTextItem(fileNameContainer, Messages.getMessage("page.label.filename"), 1, false, 208);
		fileNameText.setEnabled(singleResultSetExoprt);
		
		// Reads task 0, so at least one task must exist when this page is built.
		tableName = metaData.getTaskInfo(0).getSourceOrDestTable();

		Point sizeFileDir = fileDirLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		Point sizeFileName = fileNameLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		int maxWidth = Math.max(sizeFileDir.x, sizeFileName.x);
		// The same width hint goes on both labels so the directory and file-name fields line up,
		// sized to the wider of the two labels.
		GridData lableWidthData = new GridData();lableWidthData.widthHint=maxWidth;
		fileDirLabel.setLayoutData(lableWidthData);
		fileNameLabel.setLayoutData(lableWidthData);
		
		// Result-set exports show a generic name instead of a table name. The ResultSet${i} text
		// is only displayed; saveToMetaData writes its own numbered names.
		if(metaData.getTransportSourceType() == TransportSourceType.RESULTSET){
			if(singleResultSetExoprt){
				tableName = "ResultSet";
			}else if(metaData.isMultiSetInSingleFile()){
				tableName = "ResultSets";
			}else{
				tableName = "ResultSet${i}";
			}
		}
		fileNameText.setText(tableName);
		//timestampSuffix Label
		fileSuffixLabel = new Label(fileNameContainer,SWT.NONE);
		// Sets the initial suffix label from the stored timestamp suffix. afterCurrentPageShow
		// rewrites it each time the page is shown.
		fileSuffixLabel.setText(metaData.getTimestampSuffix()+metaData.getSelectedFileType().getFileSuffix());
		fileSuffixLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		//timestamp suffix
		genTimestampSuffixButton=getCheckButton(fileNameGroup, Messages.getMessage("tool.export.page.file_exp_info.timestamp"), 1);
		genTimestampSuffixButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button) e.getSource();
				if (source.getSelection()) {
					// Generates a new timestamp on every check, so unchecking and checking again
					// gives a later suffix. Unchecking clears it to an empty string.
					timestamp = generateTimestamp();
					fileSuffixLabel.setText(timestamp + metaData.getSelectedFileType().getFileSuffix());
				} else {
					fileSuffixLabel.setText(metaData.getSelectedFileType().getFileSuffix());
					timestamp = "";
				}
			}
		});
	
		//splitFile
		Composite splitFileContainer = getSubContainer(fileNameGroup, 1, 3);
		splitFileButton = getCheckButton(splitFileContainer, Messages.getMessage("tool.export.page.file_exp_info.split_file"), 1);
		// Splitting starts enabled only for single-task exports, but afterCurrentPageShow resets
		// this based only on the file type.
		splitFileButton.setEnabled(taskCount==1);
		
		Label fileSizeLabel = new Label(splitFileContainer,SWT.NONE);
		fileSizeLabel.setText(Messages.getMessage("tool.export.page.file_exp_info.split_file_size"));
		fileSizeText=getTextItem(splitFileContainer, 
				String.valueOf(10),1,false,100);
		splitFileButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button) e.getSource();
				fileSizeLabel.setEnabled(source.getSelection());
				fileSizeText.setEnabled(source.getSelection());
			}
		});
		// Fires the listener once with the button unchecked, so the size label and field start
		// disabled until splitting is selected.
		splitFileButton.notifyListeners(SWT.Selection, null);
		
		//open dest folder 、overwritten
		Group finishGroup = getGroup(rootContainer, 
				Messages.getMessage("tool.export.page.file_exp_info.after_finish"), 1, 1);
	
		//openDestFolder
		openDestFolderButton = getCheckButton(finishGroup, Messages.getMessage("tool.export.page.file_exp_info.open_dest"), 1);
	
		//fileOverwriteStrategy
		Group fileExistGroup = getGroup(finishGroup, 
				Messages.getMessage("tool.export.page.file_exp_info.file_exist"), 1, 2);
		
		overWriteButton = new Button(fileExistGroup, SWT.RADIO);
		overWriteButton.setText(Messages.getMessage("tool.export.page.file_exp_info.overwrite"));
		Button renameButton = new Button(fileExistGroup, SWT.RADIO);
		renameButton.setText(Messages.getMessage("tool.export.page.file_exp_info.rename"));
		// The two radios form one group, and rename starts selected, so overwrite is off unless
		// the user picks it.
		renameButton.setSelection(true);
		
		addListeners();
	}

	protected void openFileDialog() {
		DirectoryDialog dlg = new DirectoryDialog(getShell(), SWT.OPEN);
		dlg.setMessage(Messages.getMessage("page.label.savedir"));

        String fileName = dlg.open();
        // open returns null when the dialog is cancelled, which leaves the current directory text
        // unchanged.
        if (fileName != null) {
            fileDirText.setText(fileName);
        }
	}
	
	protected boolean validateDir(String dir){
		try{
			// A malformed path makes Paths.get throw InvalidPathException, which is treated as
			// invalid. A path that does not exist or cannot be written to gives false from
			// canWrite.
			Path p = Paths.get(dir);
			File file = p.toFile();
			return file.canWrite();
		}catch(InvalidPathException e){
			return false;
		}
	}

	@Override
	protected void validatePage() {
		String dir = fileDirText.getText();
		String fName = fileNameText.getText();
		// The page is complete only when the directory and file name are non-empty, and also the
		// size field when splitting is checked. The disabled multi-task name field still holds its
		// placeholder, so it passes.
		if(splitFileButton.getSelection()){
			String fileSize = fileSizeText.getText();
			setPageComplete(StringUtil.isEmpty(dir) || StringUtil.isEmpty(fName) 
					|| StringUtil.isEmpty(fileSize)?false:true);
		}else{
			setPageComplete(StringUtil.isEmpty(dir) || StringUtil.isEmpty(fName)?false:true);
		}
	}
	
	@Override
	protected void addListeners() {
		setModifyListener(fileDirText);
		setModifyListener(fileNameText);
		// The size field gets a numeric verify listener before the modify listener, so edits to it
		// also re-run validatePage.
		setNumTextVerifyListener(fileSizeText);
		setModifyListener(fileSizeText);
	}

	protected int defaultSplitFileSize(){
		return 10;
	}

	@Override
	protected void saveToMetaData() {
		
		metaData.setFileDir(fileDirText.getText());
		// Multi-task names use zero-based indexes. For example, 3 separate tasks become
		// ResultSet0, ResultSet1 and ResultSet2, while merged sets all get ResultSets.
		if(metaData.getTaskCount() !=1 ){
			if(metaData.isMultiSetInSingleFile()){
				for(int i=0;i<metaData.getTaskCount();i++){
					metaData.getTaskInfo(i).setFileName("ResultSets");
				}
			}else{
				for(int i=0;i<metaData.getTaskCount();i++){
					metaData.getTaskInfo(i).setFileName("ResultSet"+i);
				}
			}
		}else{
			//单个表、视图、查询导出到文件时 
			metaData.getTaskInfo(0).setFileName(fileNameText.getText());
		}
		
		//是否添加时间后缀
		metaData.setGenTimestampSuffix(genTimestampSuffixButton.getSelection());
		// When the checkbox is unchecked, timestamp is empty here, so no suffix is stored.
		metaData.setTimestampSuffix(timestamp);
		//是否分割文件
		metaData.setSplitFile(splitFileButton.getSelection());
		if(splitFileButton.getSelection()){
			//最大文件大小
			int fileSize;
			// Any parse failure, including text beyond int range, is rethrown as
			// NumberFormatException with a localized message that contains the entered text.
			try{
				fileSize=Integer.parseInt(fileSizeText.getText());
			}catch(Exception e){
				throw new NumberFormatException(Messages.getMessage("tool.export.page.file_format.error.num_exceed")+": "+fileSizeText.getText());
			}
			// A zero split size is rejected with a localized IllegalArgumentException before
			// anything is stored.
			if(fileSize == 0){
				throw new IllegalArgumentException(
						Messages.getMessage("tool.export.page.summary.para_name.file_size")
						+Messages.getMessage("tool.export.page.file_format.error.zero"));
			}
			metaData.setFileSplitSize(fileSize);
		}
	
		metaData.setOpenDestFolder(openDestFolderButton.getSelection());
		metaData.setOverwriteExistFile(overWriteButton.getSelection());
	}
	

	@Override
	public boolean beforeNextPageShow() {
		String dir = fileDirText.getText();

		// An unwritable or malformed directory stops navigation by throwing InvalidPathException
		// instead of returning false.
		if (!validateDir(dir)) {
			throw new java.nio.file.InvalidPathException(dir, 
					Messages.getMessage("tool.export.page.file_exp_info.invalid_dir"));
		}
		
		return super.beforeNextPageShow();
	};

	@Override
	public void afterCurrentPageShow() {
		//所选文件类型可能已改变，刷新文件后缀
		if (genTimestampSuffixButton.getSelection()) {
			//改变文件后缀为选定类型的默认后缀
			fileSuffixLabel.setText(timestamp + metaData.getSelectedFileType().getFileSuffix());
		} else {
			// With the timestamp off, the cached timestamp is also cleared, so saveToMetaData
			// stores an empty suffix.
			fileSuffixLabel.setText(metaData.getSelectedFileType().getFileSuffix());
			timestamp = "";
		}
		
		// The file type may have changed on an earlier page, so the split option is re-evaluated
		// each time this page is shown.
		SupportFileType fileType = metaData.getSelectedFileType();
		//文件类型为Excel或sql时不可分割文件
		splitFileButton.setEnabled(!(fileType==SupportFileType.SQL
				||fileType==SupportFileType.EXCEL));
			
		super.afterCurrentPageShow();
	}
	
	protected String generateTimestamp() {
		// A 14-digit local date and time with a leading underscore, such as _20240105093015 for 5
		// Jan 2024 09:30:15.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return "_"+dateFormat.format(new Date());
	}
}
