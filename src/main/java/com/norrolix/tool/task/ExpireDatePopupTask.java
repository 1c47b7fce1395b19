/*
 * Periodically warns the user about database connections whose expiry date is seven or fewer days
 * away. The schedule overrides only start the timer when the preference is on, and scheduleTask
 * checks it again at every run. scheduleTask collects sessions from the resource navigator's tree
 * and from open editors into a map keyed by host:port, so each server is reported once per run. It
 * then shows one warning dialog per entry that falls inside the window. It needs a Display set
 * beforehand, since scheduleTask reads the active shell from it.
 */
package com.norrolix.tool.task;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.gui.navigator.ResourceNavigator;
import com.norrolix.common.gui.navigator.ResourceViewer;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.session.ISessionProvider;
import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.common.util.DateUtil;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.tool.WorkbenchManager;
import com.norrolix.tool.preference.ToolPreference;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;

public class ExpireDatePopupTask extends BaseScheduleTask {
	//过期时间内容提示信息的验证
	private static final int POPUP_DAY = 7;

	private String navigatorId;

	//判断弹框的状态，以此来表达弹框只能显示一个
	private boolean dialogFlag = false;


	private static ExpireDatePopupTask instance;

	public ExpireDatePopupTask() {
		super();
		// A daemon timer thread does not keep the JVM alive on its own.
		this.setDaemon(true);
	}

	public String getNavigatorId() {
		return navigatorId;
	}

	public void setNavigatorId(String navigatorId) {
		this.navigatorId = navigatorId;
	}

	/**
	 * Lazily creates the one instance the task manager starts and cancels; the class lock stops
	 * two first calls from each building one.
	 */
	public static ExpireDatePopupTask getInstance() {
		if (instance == null) {
			synchronized (ExpireDatePopupTask.class) {
				if (instance == null) {
					instance = new ExpireDatePopupTask();
				}
			}
		}
		return instance;
	}

	@Override
	public int getTaskType() {
		return ScheduleTaskManager.EXPIRE_DATE_POPUP_TASK;
	}

	@Override
	public void schedule(long delay, long period) {
		//首选项者设置开启过期日期显示提示
		if (ToolPreference.isEnableExpireDateNotice()) {
			super.schedule(delay, period);
		}
	}

	@Override
	public void scheduleAtFixedRate(long delay, long period) {
		//首选项者设置开启过期日期显示提示
		if (ToolPreference.isEnableExpireDateNotice()) {
			super.scheduleAtFixedRate(delay, period);
		}
	}

	@Override
	public void scheduleTask() {
		// A null shell, such as when no window of the display is active, skips the whole run.
		Shell shell = this.getDisplay().getActiveShell();
		if (shell != null) {
			//首选项者设置开启过期日期显示提示
			if (ToolPreference.isEnableExpireDateNotice() && !dialogFlag) {
				//弹出框内容需要信息
				HashMap<String, String> expireDateMap = new HashMap<>();

				//从左侧数据库浏览器中抓取信息
				ResourceNavigator resourceNavigator = null;
				IViewPart viewPart = WorkbenchManager.getView(navigatorId);
				if (viewPart != null && viewPart instanceof ResourceNavigator) {
					resourceNavigator = (ResourceNavigator) viewPart;
				}
				if (resourceNavigator != null) {
					ResourceViewer resourceViewer = (ResourceViewer) resourceNavigator.getCommonViewer();
					ITreeNode rootNode = resourceViewer.getRoot();
					//先获取连接
					for (ITreeNode subNode : rootNode.getChildren()) {
						if (subNode instanceof ISessionProvider) {
							Session session = ((ISessionProvider) subNode).getSession();
							//从打开的连接中获取过期时间
							if (session == null) {
								//获取用户
								for (ITreeNode node : subNode.getChildren()) {
									//从打开的用户中获取过期时间
									if (node instanceof ISessionProvider) {
										session = ((ISessionProvider) node).getSession();
										if (session == null) {
											break;
										}
										getIPPortBySession(session, expireDateMap);
									}
								}
								continue;
							}
							getIPPortBySession(session, expireDateMap);
						}
					}
				}

				//从打开的查询编辑器中获取信息
				IWorkbenchPage activePage = WorkbenchManager.getActivePage();
				IEditorReference[] editorRefs = activePage.getEditorReferences();
				for (IEditorReference editorRef : editorRefs) {
					// Passing false returns only editors that are already created and never
					// instantiates one, so unopened editors are skipped.
					IEditorPart editor = editorRef.getEditor(false);
					if (editor != null && editor instanceof ISessionProvider) {
						Session session = ((ISessionProvider) editor).getSession();
						if (session != null) {
							getIPPortBySession(session, expireDateMap);
						}
					}
				}

				expireDateMap.forEach((key, value) -> {
					showExpireMessage(shell, key, value);
				});
			}
		}
	}

	/**
	 * Builds the host:port key and stores the expiry date only for keys not yet in the map, so
	 * later sessions to the same server skip the metadata reset.
	 */
	private void getIPPortBySession(Session session, HashMap<String, String> expireDateMap) {
		//防止IP和端口重复弹框
		StringBuilder databaseIPPort = new StringBuilder();
		String host = session.getHost();
		String port = session.getPort();

		try {
			// The host and port from the session are the fallback; any failure of these reflective
			// calls is swallowed and keeps them.
			host = (String) ReflectUtil.executeMethod(session.getCurrentConnection(), "getHostName");
		} catch (Throwable throwable) {
		}
		try {
			Integer iport = (Integer) ReflectUtil.executeMethod(session.getCurrentConnection(), "getHostPort");
			if (iport != null) {
				port = iport.toString();
			}
		} catch (Throwable throwable) {
		}
		databaseIPPort.append(host);
		databaseIPPort.append(':');
		databaseIPPort.append(port);
		if (!expireDateMap.containsKey(databaseIPPort.toString())) {
			//重置为去服务器获取的信息
			session.resetSessionMetaData();
			// A key looks like "dbhost:5000"; its value is the expiry date string later parsed as
			// yyyy-MM-dd.
			expireDateMap.put(databaseIPPort.toString(), session.getSessionMetaData().getExpiredDate());
		}
	}

	private void showExpireMessage(Shell shell, String databaseIPPort, String expiredDate) {
		//防止非有效的时间以及显示日期和过期时间相差7天以内的信息
		Date targerDate = DateUtil.parse(expiredDate, "yyyy-MM-dd");
		// Today is round-tripped through the same pattern so the time of day is dropped and both
		// dates compare at midnight.
		Date currentDate = DateUtil.parse(DateUtil.getDate(), "yyyy-MM-dd");
		long daysBetween = DateUtil.daysOfTwoWithTime(currentDate, targerDate);
		// Example: expiry three days ahead gives 3 and a dialog; an expiry already past gives a
		// negative value and eight days gives 8, and both are skipped.
		if (0 <= daysBetween && daysBetween <= POPUP_DAY) {
			String popupString = Messages.getMessage("com.norrolix.tool.task.expire_date_popup_task.notice_info");
			// Host:port, the raw date string and the day count are the format arguments, in that
			// order.
			String message = MessageFormat.format(popupString, databaseIPPort, expiredDate, daysBetween);
			//弹框状态标志
			dialogFlag = true;
			SimpleMessageDialog.openWarning(shell, message);
			dialogFlag = false;
		}
	}
}
