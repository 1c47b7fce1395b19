/*
 * Checks the texts LicUtil builds for licence fields. Server type codes map to localized messages
 * and an unknown code maps to "". The gather-key summary is read from lower-case key=value pairs.
 * An empty LicData gives detail rows with empty values.
 */
package com.norrolix.tool.util;

import static org.junit.Assert.*;

import com.norrolix.common.i18n.Messages;
import com.norrolix.console.lic.LicData;

import java.util.List;

import org.junit.Test;

public class LicUtilTest {

	@Test
	public void serverTypeAndSeriesTexts() {
		// The bundle must be registered before any lookup, since both the expected texts and
		// LicUtil's results come from it.
		Messages.registerResource("/com/norrolix/tool/resource/i18n/messages");
		assertEquals(Messages.getMessage("tool.util.lic_util.server_type_formal"), LicUtil.tranServerType((byte) '1'));
		assertEquals(Messages.getMessage("tool.util.lic_util.server_type_trial"), LicUtil.tranServerType((byte) '3'));
		assertEquals("", LicUtil.tranServerType((byte) '7'));
		// An expired_date of all zeros is shown as no limit, and the series letter e maps to the
		// message of series E.
		assertEquals("有效期(无限制) 版本(" + Messages.getMessage("tool.util.lic_util.server_series_E") + ") ",
				LicUtil.tranGatherKeySummary("expired_date=0000-00-00; server_series=e"));
		// The same setting in upper case, with no expired_date, gives an empty summary.
		assertEquals("", LicUtil.tranGatherKeySummary("SERVER_SERIES=E"));

		// no licence is held: the details show empty values
		List<String[]> detail = LicUtil.getLicDetail(new LicData());
		assertEquals(Messages.getMessage("tool.util.lic_util.server_series"), detail.get(2)[0]);
		assertEquals("", detail.get(2)[1]);
		assertEquals("", detail.get(3)[1]);
	}
}
