/*
 * Maps the current OS account name to a DM administrator user name and to an integer
 * OS-authentication code. It also converts between those codes, user-type strings and a position
 * in Session.OS_AUTH_USER_TYPES, which is used as a combo selection index. Only root, secadm and
 * auditadm are recognised; any other account falls back to the automatch code or an empty user
 * name.
 */
package com.norrolix.tool.util;

import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.util.SystemUtil;

/**
* 存放运行程序时获取的OS验证信息，信息是通过SystemUtil方法获取到。
 */
public class OSAuthUtil {
	
    public static final String OS_USER_ROOT = "root";

    public static final String OS_USER_SECADM = "secadm";
    
    public static final String OS_USER_AUDITADM = "auditadm";

    public static final int LOGIN_OSAUTH_OFF = 0;

    public static final int LOGIN_OSAUTH_DBA = 1;

    public static final int LOGIN_OSAUTH_SSO = 2;

    public static final int LOGIN_OSAUTH_AUDITOR = 3;

    public static final int LOGIN_OSAUTH_AUTOMATCH = 4;
    
	/**
	 * 使用操作系统验证（自动匹配）时，获取的数据库用户类型 
	 * @return 操作系统验证（自动匹配）时，获取的数据库用户类型
	 */
	public static String getOSAuthDBUserName() {
		String osUserName = SystemUtil.getCurrentOSUserName();
		if (osUserName.equals(OS_USER_ROOT)) {
			return "SYSDBA";
		} else if (osUserName.equals(OS_USER_SECADM)) {
			return "SYSSSO";
		} else if (osUserName.equals(OS_USER_AUDITADM)) {
			return "SYSAUDITOR";
		} else {		
			// Any other OS account gets no user name.
			return "";
		}
	}
	
	public static int getJdbcUrlOsAuthUserType() {
		String osUserName = SystemUtil.getCurrentOSUserName();
		if (osUserName.equals(OS_USER_ROOT)) {
			return LOGIN_OSAUTH_DBA;
		} else if (osUserName.equals(OS_USER_SECADM)) {
			return LOGIN_OSAUTH_SSO;
		} else if (osUserName.equals(OS_USER_AUDITADM)) {
			return LOGIN_OSAUTH_AUDITOR;
		} else {		
			// An unrecognised account maps to automatch, not to LOGIN_OSAUTH_OFF.
			return LOGIN_OSAUTH_AUTOMATCH;
		}
	}
	
	/**
	 * 根据String类型的操作系统验证方式数据库用户类型，获得int类型的操作系统验证方式数据库用户类型
	 * @param userTypeStr
	 * @return
	 */
	public static int getOsAuthUserType(String userTypeStr) {
		// The default covers any string that does not match exactly. The comparison is
		// case-sensitive, so "sysdba" yields LOGIN_OSAUTH_AUTOMATCH.
		int osAuthUserType = LOGIN_OSAUTH_AUTOMATCH;

		if (userTypeStr.equals("SYSDBA")) {
			osAuthUserType = LOGIN_OSAUTH_DBA;
		} else if (userTypeStr.equals("SYSAUDITOR")) {
			osAuthUserType = LOGIN_OSAUTH_AUDITOR;
		} else if (userTypeStr.equals("SYSSSO")) {
			osAuthUserType = LOGIN_OSAUTH_SSO;
		}
		
		return osAuthUserType;
	}
	
	/**
	 * 根据int类型的操作系统验证方式数据库用户类型，获得String类型的操作系统验证方式数据库用户类型
	 * @param osAuthUserType
	 * @return
	 */
	public static String getOsAuthUserTypeStr(int osAuthUserType) {
		// LOGIN_OSAUTH_AUTOMATCH, LOGIN_OSAUTH_OFF and any unknown code all fall back to the first
		// entry of Session.OS_AUTH_USER_TYPES.
		String userTypeStr = Session.OS_AUTH_USER_TYPES[0];
		if (osAuthUserType == LOGIN_OSAUTH_DBA) {
			userTypeStr = "SYSDBA";
		} else if (osAuthUserType == LOGIN_OSAUTH_AUDITOR) {
			userTypeStr = "SYSAUDITOR";
		} else if (osAuthUserType == LOGIN_OSAUTH_SSO) {
			userTypeStr = "SYSSSO";
		}

		return userTypeStr;
	}
	
	/**
	 * 根据INT类型的数据库用户验证方式数据库用户类型（LOGIN_OSAUTH_AUTOMATCH、LOGIN_OSAUTH_DBA、
	 * LOGIN_OSAUTH_SSO、LOGIN_OSAUTH_AUDITOR），获取其在Combo中被选中的Index索引
	 * @return 操作系统验证方式类型（自动匹配，SYSDBA，SYSSSO，SYSAUDITOR）在其Combo中被选中的Index索引
	 */
	public static int getOsAuthComboSelectIndex(int osAuthUserType) {
		// Index 0 is kept when the string is not found. For example, LOGIN_OSAUTH_SSO becomes
		// "SYSSSO", and the result is the position of "SYSSSO" in Session.OS_AUTH_USER_TYPES.
		int selectIndex = 0;

		String userTypeStr = getOsAuthUserTypeStr(osAuthUserType);
		
		for (int i = 0; i < Session.OS_AUTH_USER_TYPES.length; i ++) {
			if (userTypeStr.equals(Session.OS_AUTH_USER_TYPES[i])) {
				selectIndex = i;
				break;
			}
		}
		
		return selectIndex;
	}


}
