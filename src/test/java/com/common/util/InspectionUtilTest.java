/*
 * Checks that getSearchValue turns known DTCs into their fault categories and gives an unknown
 * code back unchanged.
 */
package com.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InspectionUtilTest {

    @Test
    public void givesTheCategoryAtTheCodesIndexAndUnknownCodesUnchanged() {
        InspectionUtil inspectionUtil = new InspectionUtil();
        assertEquals("CAN网络", inspectionUtil.getSearchValue("U0089"));
        assertEquals("尿素泵建压类故障", inspectionUtil.getSearchValue("P03D3"));
        assertEquals("缸内制动阀", inspectionUtil.getSearchValue("P0604"));
        assertEquals("进气压力温度传感器", inspectionUtil.getSearchValue("P04AD"));
        // A code with no category returns the code itself, not null or an empty string.
        assertEquals("P9999", inspectionUtil.getSearchValue("P9999"));
    }
}
