/*
 * OSGi bundle activator that, on start, points ImageFactory at the tool's image package and class
 * loader and registers the tool's message resources with Messages, then creates the registry
 * singleton depending on Product.PRODUCT_ID. On stop it disposes the image, color and font
 * resources that the three factories hold.
 */
package com.norrolix.tool;

import com.norrolix.common.gui.util.ColorFactory;
import com.norrolix.common.gui.util.FontFactory;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.registry.RegistryActivator;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * 工具程序Bundle.
 */
public class ToolActivator implements BundleActivator {

	/**
	 * Called by the OSGi framework when the bundle starts. Image lookup is configured first, then
	 * twenty message resource paths are registered, each paired with this activator instance, and
	 * only after that does the registry check run.
	 */
	public void start(BundleContext context) throws Exception {
		ImageFactory.addImagePackage("/com/norrolix/tool/resource/image");
		ImageFactory.addClassLoader(ToolActivator.class.getClassLoader());
		Messages.registerResource("/com/norrolix/tool/resource/i18n/base/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_swing/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_chart/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_dao/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_gui/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_sql/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_remote/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/commons_script/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/analyzer/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/console/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/monitor/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/manager/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/isql/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/dts/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/dbca/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/serviceviewer/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/compare/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/deploy/messages", this);
		Messages.registerResource("/com/norrolix/tool/resource/i18n/dmagent/messages", this);

		// The registry activator is created only when a product id is set and does not contain
		// "norrolix"; a null id skips it.
		if (Product.PRODUCT_ID != null
				&& Product.PRODUCT_ID.indexOf("norrolix") == -1) {
			// Only the side effect of getInstance is used here; the returned instance is
			// discarded.
			RegistryActivator.getInstance();
		}

	}

	/**
	 * Called by the OSGi framework when the bundle stops; it releases the factories' shared
	 * images, colors and fonts in that order, and does not unregister the message resources added
	 * in start.
	 */
	public void stop(BundleContext context) throws Exception {
		ImageFactory.dispose();
		ColorFactory.dispose();
		FontFactory.dispose();
	}

}
