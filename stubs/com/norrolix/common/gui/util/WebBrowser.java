// Stand-in for the maker's common library class com.norrolix.common.gui.util.WebBrowser (not available here): the members this project calls.
package com.norrolix.common.gui.util;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Opens URLs in the system's web browser.
 */
public class WebBrowser {

	/**
	 * Opens the URL in the system browser: with xdg-open on Linux, else through java.awt.Desktop.
	 * 
	 * @throws IOException when no browser can be started
	 */
	public static void openURL(URL url) throws IOException {
		String os = System.getProperty("os.name", "").toLowerCase();
		if (os.contains("linux")) {
			ProcessBuilder builder = new ProcessBuilder("xdg-open", url.toExternalForm());
			builder.redirectErrorStream(true);
			builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
			builder.start();
			return;
		}
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			try {
				Desktop.getDesktop().browse(url.toURI());
			} catch (URISyntaxException e) {
				throw new IOException("Not a valid URL: " + url, e);
			}
			return;
		}
		throw new IOException("No web browser to open " + url);
	}
}
