/*
 * Turns an Eclipse IOConsoleViewer on a MessageConsole into a simple terminal: output goes through
 * the message stream, and a typed line is taken when a line delimiter is verified. A line goes to
 * the executeCommand hook and into the history, or, after changeInputMode, to executeInputCommand
 * with the printed prompt removed. Up and Down arrows walk the history and put the chosen command
 * on the last line. In password mode typed text never reaches the document and is kept in a buffer
 * that getInputPassword hands out and clears.
 */
package com.norrolix.tool.terminal;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.resource.image.Images;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.console.TextConsole;
import org.eclipse.ui.internal.console.IOConsoleViewer;

public class TerminalConsoleViewer {
	private MessageConsole messageConsole;
	private MessageConsoleStream consoleStream;
	private SelfConsoleViewer consoleViewer;
	private List<String> commandList = new ArrayList<String>();
	/**
	 * Set to the list size after each command, one past the last entry, so the first Up shows the
	 * newest command.
	 */
	private int commandIndex = -1;// 记录历史命令索引
	private boolean isPasswordMode = false;// 是否输入密码模式
	/**
	 * Receives each typed chunk in password mode; a deletion removes its last character.
	 */
	private StringBuilder passwordSB = new StringBuilder();
	private InputMode inputMode;
	/**
	 * Prompt texts for user name and password input.
	 */
	public static final String userNameTitle = "用户名:";
	public static final String passwordTitle = "密码:";
	
	public TerminalConsoleViewer(Composite parent) {
		// The stream must exist before the viewer is built so output can be printed once the
		// control is shown.
		messageConsole = new MessageConsole("MSG", ImageFactory.getImageDescriptor(Images.CONSOLE_VIEW), false);
		consoleStream = messageConsole.newMessageStream();
		consoleViewer = new SelfConsoleViewer(parent, messageConsole);
		inputMode = new InputMode();
	}

	public Control getControl() {
		return consoleViewer.getControl();// 获取控制台显示界面控件
	}

	/**
	 * 开放给外部使用类处理命令
	 * @param commandStr
	 */
	protected void executeCommand(String commandStr) {}
	
	/**
	 * 开放给外部使用类在需要用户输入多行命令时使用
	 * @param commandStr
	 */
	protected void executeInputCommand(String commandStr, String value) {}
	
	public void print(String message) {
		consoleStream.print(message);
	}
	
	public void println() {
		consoleStream.println();
	}
	

	public void println(String message) {
		consoleStream.println(message);
	}
	
	class SelfConsoleViewer extends IOConsoleViewer {

		public SelfConsoleViewer(Composite parent, TextConsole console) {
			super(parent, console);
			// 添加按键按下匹配框架是否需要显示下一次/上一次命令
			getControl().addKeyListener(new KeyListener() {
				
				@Override
				public void keyReleased(KeyEvent e) {}
				
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.keyCode == SWT.ARROW_UP) {
						showCommand(getCommand(true));
					} else if (e.keyCode == SWT.ARROW_DOWN) {
						showCommand(getCommand(false));
					} 
				}
			});

			//文档变化后将光标移到末尾
			getDocument().addDocumentListener(new IDocumentListener() {
				
				@Override
				public void documentChanged(DocumentEvent event) {
					setSelectedRange(Integer.MAX_VALUE, 0);
				}
				
				@Override
				public void documentAboutToBeChanged(DocumentEvent event) {
					
				}
			});
		}
		
		/**
		 * Example with history [a, b, c] and index 3: Up gives c (index 2), Up gives b (index 1),
		 * Up gives a (index 0), and further Ups keep giving a; Down at the last index keeps giving
		 * c. An empty history gives "", which showCommand ignores.
		 */
		private String getCommand(boolean up) {
			int size = commandList.size();
			if (size == 0) {
				return "";
			}
			String command = "";
			if (up) {
				if (commandIndex > 0) {
					command = commandList.get(commandIndex - 1);
					commandIndex--;
				} else {
					command = commandList.get(0);
				}
			} else {
				if (commandIndex < (size - 1)) {
					command = commandList.get(commandIndex + 1);
					commandIndex++;
				} else {
					command = commandList.get(size - 1);
				}
			}
			return command;
		}
		
		private void showCommand(String command) {
			if (StringUtil.isEmpty(command)) {
				return;
			}
			for (int i = 0; i < 1000; i++) {
				try {
					Event event = new Event();
					event.type = SWT.MouseDoubleClick;
					event.character = ' ';
					Display.getDefault().post(event);
				} catch (Exception e) {
				}
			}
			
			// The command replaces everything on the last line, from its start to the end of the
			// document.
			IDocument doc = getDocument();
			try {
				int lineNum = doc.getLineOfOffset(doc.getLength());// 获取最后一行索引
				int lineLength = doc.getLineLength(lineNum);// 获取最后一行行长度
				doc.replace(doc.getLineOffset(lineNum), lineLength, command);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
		
		@Override
		protected void handleVerifyEvent(VerifyEvent e) {
			IDocument doc = getDocument();
			// A verified text equal to one of these delimiters is treated as Enter.
			String[] legalLineDelimiters = doc.getLegalLineDelimiters();
			boolean isLineDelimiter = false;// 是否为换行符
			for (int i = 0; i < legalLineDelimiters.length; i++) {
				if (e.text.equals(legalLineDelimiters[i])) {
					isLineDelimiter = true;
					break;
				}
			}
			// Normal input, and Enter in password mode, go through the console's own handling so
			// the line is committed.
			if (!isPasswordMode || isLineDelimiter) {
				super.handleVerifyEvent(e);
			}
			if (isPasswordMode) {
				if (!isLineDelimiter) {
					e.doit = false;// 输入密码模式下，需要将密码输入过程进行遮挡
					// Empty text means a deletion such as Backspace; e.g. typing "a", "b" and then
					// Backspace leaves "a".
					if (e.text.length() != 0) {
						passwordSB.append(e.text);
					} else if (passwordSB.length() > 0){
						passwordSB.delete(passwordSB.length() - 1, passwordSB.length());
					}
				} else {
					isPasswordMode = false;
				}
			}
			if (isLineDelimiter) {
				// 获取输入命令
				try {
					int lineNum = doc.getLineOfOffset(doc.getLength());// 获取最后一行索引
					int lineLength = doc.getLineLength(lineNum);// 获取最后一行行长度
					// After the delimiter is handled the last line can be empty, so the typed line
					// is the one before it; if there is no earlier line, the BadLocationException
					// is swallowed and nothing runs.
					if (lineLength == 0) {
						//最后一行行长度为0，尝试去获取上一行的内容
						lineNum--;
						lineLength = doc.getLineLength(lineNum);// 获取上一行行长度
					}
					String line = doc.get(doc.getLineOffset(lineNum), lineLength);
					line = StringUtil.trim(line);
					if (StringUtil.isNotEmpty(line)) {
						if (inputMode.isInputModeStatus()) {
							String title = inputMode.getTitle();
							String value = "";
							// The prompt was printed on the same line, so its length is cut off;
							// e.g. title "Name:" and line "Name:bob" give "bob", and a line no
							// longer than the title gives "".
							if (title.length() < line.length()) {
								value = line.substring(title.length(), line.length());
							}
							executeInputCommand(inputMode.getCommand(), value);
							// An answer to a prompt ends input mode and is not added to the
							// history.
							inputMode.setInputModeStatus(false);
						} else {
							commandList.add(line);
							commandIndex = commandList.size();
							executeCommand(line);
						}
					}
				} catch (BadLocationException e1) {}
			}
		}
		
	}

	public void changeInputMode(String command, String title) {
		inputMode.setInputModeStatus(true);
		inputMode.setCommand(command);
		inputMode.setTitle(title);
		// The prompt is printed without a newline so the user's answer follows it on the same
		// line.
		print(title);
	}
	
	public void changePasswordMode(boolean isPasswordMode) {
		this.isPasswordMode = isPasswordMode;
	}
	
	public String getInputPassword() {
		String password = passwordSB.toString();
		// Each call returns the collected password once and starts an empty buffer for the next
		// one.
		passwordSB = new StringBuilder();
		return password;
	}
	
	/**
	 * Pending prompt state: the command to pass to executeInputCommand and the title to strip from
	 * the answer line.
	 */
	class InputMode {
		private boolean isPassword;
		private boolean inputModeStatus;
		private String command;
		private String title;
		
		public boolean isInputModeStatus() {
			return inputModeStatus;
		}
		public void setInputModeStatus(boolean inputModeStatus) {
			this.inputModeStatus = inputModeStatus;
		}
		public boolean isPassword() {
			return isPassword;
		}
		public void setPassword(boolean isPassword) {
			this.isPassword = isPassword;
		}
		public String getCommand() {
			return command;
		}
		public void setCommand(String command) {
			this.command = command;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
	}

}
