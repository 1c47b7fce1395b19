/*
 * Checks DMIni's static ini item tables: which array getIniItems returns for each file type, the
 * dm.ini lookup map with each item's default, range and mode, and the format string that renders
 * an item as an ini file line.
 */
package com.norrolix.tool.model;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

public class DMIniTest {

	@Test
	public void getIniItemsReturnsEachSectionByFileType() {
		IniItem[] dm = DMIni.getIniItems(DMIni.DM_INI);
		assertEquals("DSC_N_CTLS", dm[0].getName());
		assertEquals("DSC_PI_MODE", dm[DMIni.DM_INI_DSC.length - 1].getName());
		// Type DM_INI builds a new array on each call, while every other known type returns its
		// stored array.
		assertNotSame("type 0 builds a fresh array", dm, DMIni.getIniItems(DMIni.DM_INI));
		assertSame(DMIni.ARCH_INI, DMIni.getIniItems(DMIni.DMARCH_INI));
		assertSame(DMIni.MAL_INI, DMIni.getIniItems(DMIni.DMMAL_INI));
		assertSame(DMIni.WATCH_INI, DMIni.getIniItems(DMIni.DMWATCH_INI));
		assertSame(DMIni.WMON_INI, DMIni.getIniItems(DMIni.DMMON_INI));
		assertSame(DMIni.MPP_INI, DMIni.getIniItems(DMIni.DMMPP_INI));
		assertSame(DMIni.TIMER_INI, DMIni.getIniItems(DMIni.DMTIMER_INI));
		// An unknown file type gives null.
		assertNull(DMIni.getIniItems(99));
	}

	@Test
	public void getDMIniMapFindsAnItemWithItsDefaultRangeAndMode() {
		Map<String, IniItem> map = DMIni.getDMIniMap();
		IniItem item = map.get("DSC_N_POOLS");
		assertEquals("19", item.valueDef);
		assertEquals("2", item.minValid);
		assertEquals("1024", item.maxValid);
		assertEquals(DMIni.STATICAL, item.getProperties());
		assertEquals(DMIni.DYNAMIC_SYSTEM, map.get("DSC_TRX_CMT_LSN_SYNC").getProperties());
		assertNull("items of other ini files are not in the dm.ini map", map.get("MPP_INST_NAME"));
	}

	@Test
	public void templateLineFormatsTheValueAsTheIniFileHoldsIt() {
		IniItem item = DMIni.getDMIniMap().get("DSC_N_POOLS");
		// descEng is a format template; the default "19", parsed to an int, fills its value.
		String line = String.format(item.descEng, Integer.parseInt(item.valueDef));
		// Two tabs, the name, padding, "= 19", padding and the trailing comment, ending in a
		// newline.
		assertTrue(line, line.matches("\t\tDSC_N_POOLS\\s+= 19\\s+#Number Of LBS/GBS pools\n"));
		// the first item carries the section header
		assertTrue(DMIni.DM_INI_DSC[0].descEng.startsWith("\n#dsc\n"));
	}
}
