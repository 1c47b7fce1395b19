// Stand-in for the maker's native licence data class com.norrolix.console.lic.LicData (not available here): the members this project calls.
package com.norrolix.console.lic;

/**
 * Licence record that the maker's native library fills from a licence file. No such library is
 * here, so nothing is ever read: every field stays empty, which the callers show as "no licence".
 * No key is made and no check is passed.
 */
public class LicData {

	private final byte[] authorized_customer = new byte[0];
	private final byte[] ssn = new byte[0];
	private final byte server_series = 0;
	private final String server_type = "";
	private final StringBuffer authorized_user_number = new StringBuffer();
	private final StringBuffer check_code = new StringBuffer();
	private final StringBuffer cluster_type = new StringBuffer();
	private final StringBuffer concurrency_user_number = new StringBuffer();
	private final StringBuffer cpu_type = new StringBuffer();
	private final StringBuffer date = new StringBuffer();
	private final StringBuffer expiry_date = new StringBuffer();
	private final StringBuffer hardware_id = new StringBuffer();
	private final StringBuffer hardware_type = new StringBuffer();
	private final StringBuffer lic_version = new StringBuffer();
	private final StringBuffer max_core_num = new StringBuffer();
	private final StringBuffer max_cpu_num = new StringBuffer();
	private final StringBuffer noactive_deadline = new StringBuffer();
	private final StringBuffer os_type = new StringBuffer();
	private final StringBuffer product_type = new StringBuffer();
	private final StringBuffer project_name = new StringBuffer();
	private final StringBuffer series_no = new StringBuffer();
	private final StringBuffer server_ver = new StringBuffer();

	public byte[] getAuthorized_customer() {
		return authorized_customer;
	}

	public byte[] getSsn() {
		return ssn;
	}

	public byte getServer_series() {
		return server_series;
	}

	public String getServer_type() {
		return server_type;
	}

	public StringBuffer getAuthorized_user_number() {
		return authorized_user_number;
	}

	public StringBuffer getCheck_code() {
		return check_code;
	}

	public StringBuffer getCluster_type() {
		return cluster_type;
	}

	public StringBuffer getConcurrency_user_number() {
		return concurrency_user_number;
	}

	public StringBuffer getCpu_type() {
		return cpu_type;
	}

	public StringBuffer getDate() {
		return date;
	}

	public StringBuffer getExpiry_date() {
		return expiry_date;
	}

	public StringBuffer getHardware_id() {
		return hardware_id;
	}

	public StringBuffer getHardware_type() {
		return hardware_type;
	}

	public StringBuffer getLic_version() {
		return lic_version;
	}

	public StringBuffer getMax_core_num() {
		return max_core_num;
	}

	public StringBuffer getMax_cpu_num() {
		return max_cpu_num;
	}

	public StringBuffer getNoactive_deadline() {
		return noactive_deadline;
	}

	public StringBuffer getOs_type() {
		return os_type;
	}

	public StringBuffer getProduct_type() {
		return product_type;
	}

	public StringBuffer getProject_name() {
		return project_name;
	}

	public StringBuffer getSeries_no() {
		return series_no;
	}

	public StringBuffer getServer_ver() {
		return server_ver;
	}
}
