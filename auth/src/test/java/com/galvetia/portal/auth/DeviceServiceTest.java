/*
 * Drives DeviceService through the Spring context and H2 database that PortalContextTest builds
 * anew for each test. Each test checks both the answer of activate and the row it leaves, by
 * reading the device back by its id through DeviceDao. The refusal cases fix which exception type
 * each kind of bad input must raise.
 */
package com.galvetia.portal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.galvetia.portal.auth.dao.DeviceDao;
import com.galvetia.portal.auth.model.DeviceInfo;
import com.galvetia.portal.auth.service.DeviceService;

import java.io.FileNotFoundException;
import java.sql.SQLException;
import java.util.HashMap;

import org.junit.Test;

public class DeviceServiceTest extends PortalContextTest {

    private DeviceService service() {
        return context.getBean("deviceService", DeviceService.class);
    }

    @Test
    public void activateStoresTheDeviceOnItsAuthNumber() throws Exception {
        // The test expects AUTH-NEW with 010-1111 to activate, to answer PRIVATE, and to store the
        // device with approval status END and that phone number.
        assertEquals("PRIVATE", service().activate("DEV-NEW", "AUTH-NEW", "010-1111"));

        DeviceInfo device = context.getBean(DeviceDao.class).getDeviceByDeviceId("DEV-NEW");
        assertEquals("END", device.getApprovalStatus());
        assertEquals("010-1111", device.getPhoneNumber());
    }

    @Test
    public void activateWithExtraFieldsStoresThemWithTheRest() throws Exception {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("COMPANY_ID", "C002");
        // The extra map goes in as a fourth argument, and its COMPANY_ID is expected to come back
        // on the stored device beside the approval status.
        assertEquals("PRIVATE", service().activate("DEV-NEW", "AUTH-NEW", "010-1111", extra));

        DeviceInfo device = context.getBean(DeviceDao.class).getDeviceByDeviceId("DEV-NEW");
        assertEquals("END", device.getApprovalStatus());
        assertEquals("C002", device.getCompanyId());
    }

    @Test
    public void activateRefusesWhatItCannotActivate() {
        // Each line changes one input against the successful call above: a blank auth number,
        // AUTH-NONE, AUTH-OFF, 010-2222 in place of 010-1111, and a device id of 101 characters,
        // which is expected to fail as SQLException.
        assertThrows(IllegalArgumentException.class, () -> service().activate("DEV-NEW", " ", "010-1111"));
        assertThrows(FileNotFoundException.class, () -> service().activate("DEV-NEW", "AUTH-NONE", "010-1111"));
        assertThrows(IllegalStateException.class, () -> service().activate("DEV-NEW", "AUTH-OFF", "010-1111"));
        assertThrows(IllegalArgumentException.class, () -> service().activate("DEV-NEW", "AUTH-NEW", "010-2222"));
        assertThrows(SQLException.class, () -> service().activate("D".repeat(101), "AUTH-NEW", "010-1111"));
    }

    @Test
    public void activateAgainAnswersForTheSameDeviceOnly() throws Exception {
        // DEV-KIM with AUTH-KIM comes from the test rows, and activating it here is expected to
        // answer PRIVATE.
        assertEquals("PRIVATE", service().activate("DEV-KIM", "AUTH-KIM", "010-1111"));
        // The same auth number offered by another device id must be refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> service().activate("DEV-OTHER", "AUTH-KIM", "010-1111"));
    }
}
