/*
 * Bootstraps the standalone tool. start first runs the module registry over a list of bundles,
 * then installs the exception handler, captures the current thread's SWT Display, applies the
 * external locale, registers message resources and configures image lookup. stop releases the
 * factory caches, shuts down the help system and disposes the captured Display, which is the only
 * state the two methods share. Subclasses can add registry handlers by overriding
 * getRegistryHandlers.
 */
package com.norrolix.tool;

import com.norrolix.common.gui.util.ColorFactory;
import com.norrolix.common.gui.util.ExceptionHandler;
import com.norrolix.common.gui.util.FontFactory;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.registry.IRegistryHandler;
import com.norrolix.common.registry.manager.IRegistryManager;
import com.norrolix.common.registry.manager.spi.RegistryManagerProvider;
import com.norrolix.common.service.registry.handler.DefaultServiceRegistryHandler;
import com.norrolix.common.util.JarUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.help.HelpSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.widgets.Display;

/**
 * 工具启动管理类
 */
public class ToolStartup {

	/**
	 * 当前线程的Display，停止时释放.
	 */
	private Display display = null;

	/**
	 * 构造一个默认的工具启动管理类实例.
	 */
	public ToolStartup() {
		Globals.DUMMY();
	}

	/**
	 * 做一些初始化工作.
	 */
	public void start() {
		// The registry is started before anything else in start, and startRegistry calls
		// waitFinish before returning, so the locale, message and image setup below all come after
		// it.
		startRegistry();

		ExceptionHandler.init();

		// Display.getCurrent returns null on a thread without a Display, and in that case stop
		// skips the disposal.
		display = Display.getCurrent();

		// The same externally configured locale goes to both Messages and SystemUtil, so lookups
		// through either use one locale.
		Locale locale = SystemUtil.getExternalLocale();
		Messages.setDefaultLocale(locale);
		SystemUtil.setDefaultLocale(locale);

		Messages.registerResource("/com/norrolix/tool/resource/i18n/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/base/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_swing/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_chart/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_dao/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_gui/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_sql/messages", this);
		// These four paths use the single-argument overload, so they are registered without this
		// instance.
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_gui/messages");
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_script/messages");
		Messages.registerResource("/com/norrolix/tool/resource/i18n/nca/messages");
		Messages.registerResource("/com/norrolix/tool/resource/i18n/serviceviewer/messages");
		Messages.registerResource("/com/norrolix/tool/resource/i18n/dbca/messages", this);

		ImageFactory.addImagePackage("/com/norrolix/tool/resource/image");
		ImageFactory.addClassLoader(ToolStartup.class.getClassLoader());

	}

	/**
	 * 启动模块注册中心
	 */
	protected void startRegistry() {
		List<Object> bundles = new ArrayList<Object>();
		String classpath = System.getProperty("norrolix.registry.classpath");
		// With no norrolix.registry.classpath, every file in the directory holding this class's jar
		// becomes a bundle; if that jar cannot be located, the list stays empty.
		if (classpath == null || classpath.trim().length() == 0) {
			File file = JarUtil.getPackageFile(ToolStartup.class);
			if (file != null) {
				for (File f : file.getParentFile().listFiles()) {
					bundles.add(f);
				}
			}
		} else {
			// The property is split with SystemUtil.PATH_SEPARATOR as a regular expression, and
			// each piece is added as a String, whereas the other branch adds File objects.
			String[] pathes = classpath.split(SystemUtil.PATH_SEPARATOR);
			for (String path : pathes) {
				bundles.add(path);
			}
		}

		IRegistryManager registryManager = RegistryManagerProvider.provider().createRegistryManager();
		// The default service handler is added before any handlers from getRegistryHandlers, so it
		// comes first in the manager's handler order.
		registryManager.addHandler(new DefaultServiceRegistryHandler());
		IRegistryHandler[] handlers = getRegistryHandlers();
		if (handlers != null) {
			for (IRegistryHandler registryHandler : handlers) {
				registryManager.addHandler(registryHandler);
			}
		}
		registryManager.addBundles(bundles.toArray());
		registryManager.start();
		registryManager.waitFinish();
	}

	/**
	 * 获取注册中心事件处理器列表
	 * 
	 * @return 注册中心事件处理器列表
	 */
	protected IRegistryHandler[] getRegistryHandlers() {
		// Hook for subclasses; returning null, as here, adds no handlers beyond the default one.
		return null;
	}

	/**
	 * 做一些清理工作.
	 */
	public void stop() {
		// The display is disposed last, and the field is cleared so that a repeated stop leaves it
		// alone.
		ImageFactory.dispose();
		ColorFactory.dispose();
		FontFactory.dispose();

		HelpSystem.shutdown();

		if (display != null) {
			display.dispose();
			display = null;
		}
	}

}
