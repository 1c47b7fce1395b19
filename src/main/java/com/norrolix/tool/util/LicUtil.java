/*
 * Turns license data into display text. getLicDetail builds ordered label/value rows for the
 * LicData fields, mapping coded fields to localized messages through tranServerSeries,
 * tranServerType and inline checks. tranGatherKeySummary condenses a 'KEY=VALUE;' summary string
 * into expiry and series text. Most unknown codes map to an empty string, while unknown cluster
 * types are shown as they are.
 */
package com.norrolix.tool.util;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.console.lic.LicData;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LicUtil {
	/**
	 * These keys are looked up in tranGatherKeySummary after its parsed keys are upper-cased.
	 */
	private static final String SERVER_SERIES = "SERVER_SERIES";
	private static final String EXPIRED_DATE = "EXPIRED_DATE";

	/**
	 * Each row holds a label and then a value, and the order here is the display order. Byte-array
	 * fields are decoded with the platform default charset unless noted.
	 */
	public static List<String[]> getLicDetail(LicData licData) {
		List<String[]> licDetailList = new ArrayList<String[]>();
		String[] keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.lic_version");
		keyValue[1] = new String(licData.getLic_version());
		licDetailList.add(keyValue);
		// A fresh array is needed before every row because the list keeps references; reusing one
		// array would make every row show the last pair.
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.series_no");
		keyValue[1] = new String(licData.getSeries_no());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.server_series");
		keyValue[1] = tranServerSeries(licData);
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.server_type");
		keyValue[1] = tranServerType(licData.getServer_type());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.server_ver");
		keyValue[1] = new String(licData.getServer_ver());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.expiry_date");
		keyValue[1] = new String(licData.getExpiry_date());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.authorized_customer");
		try {
			// The customer name is decoded as GBK and trimmed; if GBK is unsupported, the value is
			// left empty.
			keyValue[1] = StringUtil.trimToEmpty(new String(licData.getAuthorized_customer(),"GBK"));
		} catch (UnsupportedEncodingException e) {
			keyValue[1] = "";
		}
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.authorized_user_number");
		keyValue[1] = new String(licData.getAuthorized_user_number());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.concurrency_user_number");
		keyValue[1] = new String(licData.getConcurrency_user_number());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.max_cpu_num");
		keyValue[1] = new String(licData.getMax_cpu_num());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.noactive_deadline");
		keyValue[1] = new String(licData.getNoactive_deadline());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.hardware_id");
		keyValue[1] = new String(licData.getHardware_id());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.check_code");
		keyValue[1] = new String(licData.getCheck_code());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.product_type");
		keyValue[1] = new String(licData.getProduct_type());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.project_name");
		// The project name may be null, and then it shows as empty.
		keyValue[1] = licData.getProject_name() == null ? "" : new String(licData.getProject_name());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.cpu_type");
		keyValue[1] = new String(licData.getCpu_type());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.os_type");
		keyValue[1] = new String(licData.getOs_type());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.max_core_num");
		keyValue[1] = new String(licData.getMax_core_num());
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.hardware_type");
		// A trimmed code of '1', '2' or '3' picks a localized hardware type; anything else,
		// including blank, shows empty.
		String hardwareType = StringUtil.trimToEmpty(new String(licData.getHardware_type()));
		if (hardwareType.equalsIgnoreCase("1")) {
			keyValue[1] = Messages.getMessage("tool.util.lic_util.hardware_type_1");
		}else if (hardwareType.equalsIgnoreCase("2")) {
			keyValue[1] = Messages.getMessage("tool.util.lic_util.hardware_type_2");
		}else if (hardwareType.equalsIgnoreCase("3")) {
			keyValue[1] = Messages.getMessage("tool.util.lic_util.hardware_type_3");
		}else {
			keyValue[1] = "";
		}
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.cluster_type");
		String clusterType = StringUtil.trimToEmpty(new String(licData.getCluster_type()));
		// A blank cluster type shows the cluster_type_0 message, and an integer 1 or 2 is replaced
		// by its message. Any other value, for example '5' or 'abc', is shown trimmed.
		if (StringUtil.isEmpty(clusterType)) {
			clusterType = Messages.getMessage("tool.util.lic_util.cluster_type_0");
		}  else if (StringUtil.isInteger(clusterType)) {
			switch (Integer.parseInt(clusterType)) {
			case 1:
				clusterType = Messages.getMessage("tool.util.lic_util.cluster_type_1");
				break;
			case 2:
				clusterType = Messages.getMessage("tool.util.lic_util.cluster_type_2");
				break;
			}
		}
		keyValue[1] = clusterType;
		licDetailList.add(keyValue);
		keyValue = new String[2];
		keyValue[0] = Messages.getMessage("tool.util.lic_util.date_gen");
		keyValue[1] = new String(licData.getDate());
		licDetailList.add(keyValue);
		return licDetailList;
	}
	
	/**
	 * 转换产品类型 
	 * @param licData
	 * @return
	 */
	public static String tranServerSeries(LicData licData) {
		// Delegates with showSsn set, so getLicDetail's series row shows the SSN for code X.
		return tranServerSeries(licData, true);
	}
	
	/**
	 * 转换产品类型 
	 * @param licData
	 * @param showSsn
	 * @return
	 */
	public static String tranServerSeries(LicData licData, boolean showSsn) {
		// The server series is one byte turned into a one-character string. The SSN bytes are
		// decoded as GBK only when showSsn is set, and are otherwise passed as empty.
		return tranServerSeries(new String(new byte[]{licData.getServer_series()}), showSsn ? new String(licData.getSsn(),Charset.forName("GBK")) : "");
	}
	
	/**
	 * Matches the trimmed one-letter code case-insensitively, so 'e' and 'E' give the same
	 * message; blank or unknown codes give empty.
	 */
	private static String tranServerSeries(String serverSeries, String ssn) {
		serverSeries = StringUtil.trimToEmpty(serverSeries);
		if(StringUtil.isEmpty(serverSeries)){
			return "";
		}
		if (serverSeries.equalsIgnoreCase("P")) {
			return Messages.getMessage("tool.util.lic_util.server_series_P");
		} else if (serverSeries.equalsIgnoreCase("S")) {
			return Messages.getMessage("tool.util.lic_util.server_series_S");
		} else if (serverSeries.equalsIgnoreCase("E")) {
			return Messages.getMessage("tool.util.lic_util.server_series_E");
		} else if (serverSeries.equalsIgnoreCase("A")) {
			return Messages.getMessage("tool.util.lic_util.server_series_A");
		} else if (serverSeries.equalsIgnoreCase("D")) {
			return Messages.getMessage("tool.util.lic_util.server_series_D");
		} else if (serverSeries.equalsIgnoreCase("C")) {
			return Messages.getMessage("tool.util.lic_util.server_series_C");
		} else if (serverSeries.equalsIgnoreCase("X")) {
			// For X, a non-blank SSN is shown as is, in place of the generic X message.
			ssn = StringUtil.trimToEmpty(ssn);
			if(StringUtil.isEmpty(ssn)){
				return Messages.getMessage("tool.util.lic_util.server_series_X");
			}else{
				return ssn;
			}
		} else if (serverSeries.equalsIgnoreCase("T")) {
			return Messages.getMessage("tool.util.lic_util.server_series_T");
		}
		return "";
	}
	
	/**
	 * 转换服务器类型
	 * @param serverType
	 * @return
	 */
	public static String tranServerType(byte serverType){
		// The byte becomes a one-character string, so only the characters '1', '2' and '3' map;
		// other codes give empty.
		return tranServerType(new String(new byte[]{serverType}));
	}
	
	private static String tranServerType(String serverType){
		serverType = StringUtil.trimToEmpty(serverType);
		if(StringUtil.isEmpty(serverType)){
			return "";
		}
		if (serverType.equalsIgnoreCase("1")) {
			return Messages.getMessage("tool.util.lic_util.server_type_formal");
		} else if (serverType.equalsIgnoreCase("2")) {
			return Messages.getMessage("tool.util.lic_util.server_type_test");
		} else if (serverType.equalsIgnoreCase("3")) {
			return Messages.getMessage("tool.util.lic_util.server_type_trial");
		}
		return "";
	}
	
	/**
	 * 转换校验信息摘要
	 * @param keySummary
	 * @return
	 */
	public static String tranGatherKeySummary(String keySummary){
		// An empty summary gives an empty string.
		if(StringUtil.isEmpty(keySummary)){
			return "";
		}
		StringBuilder sb = new StringBuilder();
		Map<String, String> map = new HashMap<String, String>();
		String[] keyValueArr = keySummary.split(";");
		for (int i = 0; i < keyValueArr.length; i++) {
			String keyValue = StringUtil.trimToEmpty(keyValueArr[i]);
			if(StringUtil.isEmpty(keyValue)){
				continue;
			}
			// Both 'KEY=' and 'KEY' store an empty value, entries with more than one '=' are
			// dropped, and a repeated key keeps its last value. Keys are upper-cased, so
			// 'expired_date' matches EXPIRED_DATE.
			String[] tmpStrArr = keyValue.split("=");
			if(tmpStrArr.length == 2){
				map.put(StringUtil.trimToEmpty(tmpStrArr[0]).toUpperCase(), StringUtil.trimToEmpty(tmpStrArr[1]));
			} else if(tmpStrArr.length == 1){
				map.put(StringUtil.trimToEmpty(tmpStrArr[0]).toUpperCase(), "");
			}
		}
		// Nothing is produced unless EXPIRED_DATE is present, and the series is appended only in
		// that case too.
		if(map.containsKey(EXPIRED_DATE)){
			String expiryDate = map.get(EXPIRED_DATE);
			// An empty value or '0000-00-00' is replaced by the fixed unlimited label. So
			// 'expired_date=0000-00-00;server_series=e' gives the expiry part with that label,
			// then the series part with the E message, each in parentheses and followed by a
			// space.
			sb.append("有效期(")
			.append((expiryDate.equalsIgnoreCase("0000-00-00") || StringUtil.isEmpty(expiryDate)) ? "无限制" : expiryDate)
			.append(") ");
			if(map.containsKey(SERVER_SERIES)){
				// No SSN is passed, so code X shows the generic X message here.
				sb.append("版本(")
				.append(LicUtil.tranServerSeries(map.get(SERVER_SERIES), ""))
				.append(") ");
			}
			return sb.toString();
		}
		return sb.toString();
	}
	
}
