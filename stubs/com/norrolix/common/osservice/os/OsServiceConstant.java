// Stand-in for the maker's common library class com.norrolix.common.osservice.os.OsServiceConstant (not available here): the members this project calls.
package com.norrolix.common.osservice.os;

/**
 * Constants of the OS service manager.
 */
public class OsServiceConstant {

	/** Directory of the SysV init scripts (on Red Hat systems a link to /etc/rc.d/init.d). */
	public static final String LINUX_INITD_SERVICE_DIR = "/etc/init.d";
}
