/*
 * Exercises UserService.authenticate against the test rows, always on ANDROID. The tests vary the
 * user, the device, the phone number, the app key, and two flags: emulator and authPhoneNumber.
 * Successful calls are checked for the company and the tester flag on the returned UserInfo.
 * Refusals are told apart by exception type and, where two share a type, by message.
 */
package com.galvetia.portal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.galvetia.portal.auth.model.UserInfo;
import com.galvetia.portal.auth.service.UserService;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;

import org.junit.Test;

public class UserServiceTest extends PortalContextTest {

    /**
     * The OS is fixed to ANDROID, and the two flags pass straight through in this order: emulator,
     * then authPhoneNumber.
     */
    private UserInfo authenticate(String userId, String deviceId, String phoneNumber, String appKey,
            boolean emulator, boolean authPhoneNumber) throws Exception {
        return context.getBean("userService", UserService.class)
                .authenticate(userId, deviceId, phoneNumber, appKey, "ANDROID", emulator, authPhoneNumber);
    }

    @Test
    public void authenticateTheOwnerOfAnActivatedDevice() throws Exception {
        UserInfo user = authenticate("kim", "DEV-KIM", "010-1111", "APP1", false, true);
        assertEquals("kim", user.getUserId());
        assertEquals("C001", user.getCompanyId());
        assertTrue(user.isTester());
        // The tester flag depends on the app key: the same user on the same device is a tester for
        // APP1 but not for APP2.
        assertFalse(authenticate("kim", "DEV-KIM", "010-1111", "APP2", false, true).isTester());
    }

    @Test
    public void authenticateRefusesAnUnusableDevice() {
        // The user stays the same, and only the device id changes. DEV-NONE, DEV-REQ and
        // DEV-NOUSER each expect a different exception type.
        assertThrows(IllegalArgumentException.class, () -> authenticate("kim", "DEV-NONE", "010-1111", "APP1", false, false));
        assertThrows(IllegalStateException.class, () -> authenticate("kim", "DEV-REQ", "010-1111", "APP1", false, false));
        assertThrows(SecurityException.class, () -> authenticate("kim", "DEV-NOUSER", "010-1111", "APP1", false, false));
    }

    @Test
    public void authenticateRefusesAnUnknownLockedOrForeignUser() {
        // An unknown user id fails with FileNotFoundException. The two other users both raise
        // GeneralSecurityException, so only the message separates them.
        assertThrows(FileNotFoundException.class, () -> authenticate("ghost", "DEV-KIM", "010-1111", "APP1", false, false));
        assertEquals("The user account is not available.", assertThrows(GeneralSecurityException.class,
                () -> authenticate("park", "DEV-KIM", "010-1111", "APP1", false, false)).getMessage());
        assertEquals("User Unauthorized!", assertThrows(GeneralSecurityException.class,
                () -> authenticate("lee", "DEV-KIM", "010-1111", "APP1", false, false)).getMessage());
    }

    @Test
    public void authenticateOnAnEmulatorChecksTheUserOnly() throws Exception {
        // With emulator true, the unknown DEV-NONE and a null phone number are accepted. The
        // account that is refused on DEV-KIM is still refused here, so the user check remains.
        assertEquals("kim", authenticate("kim", "DEV-NONE", null, "APP1", true, true).getUserId());
        assertThrows(GeneralSecurityException.class, () -> authenticate("park", "DEV-NONE", null, "APP1", true, true));
    }

    @Test
    public void authenticateChecksThePhoneNumberWhenTheCompanyAsksForIt() throws Exception {
        // The same mismatched number, 010-2222, passes when authPhoneNumber is false and fails
        // with SecurityException when it is true.
        assertEquals("kim", authenticate("kim", "DEV-KIM", "010-2222", "APP1", false, false).getUserId());
        assertThrows(SecurityException.class, () -> authenticate("kim", "DEV-KIM", "010-2222", "APP1", false, true));
    }

    @Test
    public void authenticateOnAPublicDeviceGivesTheUserItsCompany() throws Exception {
        // The user refused with "User Unauthorized!" on DEV-KIM is accepted on DEV-PUB. The user
        // is given company C009 and is not a tester for APP1.
        UserInfo user = authenticate("lee", "DEV-PUB", "010-2222", "APP1", false, true);
        assertEquals("C009", user.getCompanyId());
        assertFalse(user.isTester());
    }
}
