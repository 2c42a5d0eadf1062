/*
 * Authenticates a user signing in from a device and returns the user's record with tester status
 * set and, for public devices, the device's company filled in. authenticate runs four steps in
 * order: a device check through DeviceAuthenticator, a user check through UserAuthenticator
 * against the same device record, an optional phone number comparison gated by a company property,
 * and the company override. Setting emulatorFlag skips the device, phone and override steps. Each
 * failed step throws.
 */
package com.galvetia.portal.auth.service;

import com.galvetia.common.util.StringUtil;
import com.galvetia.portal.auth.Authentication;
import com.galvetia.portal.auth.authenticator.DeviceAuthenticator;
import com.galvetia.portal.auth.authenticator.UserAuthenticator;
import com.galvetia.portal.auth.dao.DeviceDao;
import com.galvetia.portal.auth.dao.PropValueDao;
import com.galvetia.portal.auth.dao.UserDao;
import com.galvetia.portal.auth.model.DeviceInfo;
import com.galvetia.portal.auth.model.UserInfo;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Device 및 User 인증 서비스
 */
@Service("userService")
public class DBUserService implements UserService {

    private static final ILogger logger = LoggerService.getLogger(DBUserService.class);
    
    public static final String[] _NO_PHONENUMBER_OS = new String[] {"iOS", "iPhone"};
    
    @Autowired
    DeviceDao deviceDao;
    
    @Autowired
    UserDao userDao;
    
    @Autowired
    PropValueDao propValueDao;
    
    /**
     * appKey is used only for the tester lookup at the end, and authPhoneNumber switches the
     * company-gated phone check on or off.
     */
    @Override
    public UserInfo authenticate(String userId, String deviceId, String phoneNumber, String appKey, String osType, boolean emulatorFlag, boolean authPhoneNumber) throws Exception {
        logger.info("===== Start::authenticate() : " + userId);
        logger.trace("  > userId : " + userId);
        logger.trace("  > deviceId : " + deviceId);
        logger.trace("  > phoneNumber : " + phoneNumber);
        logger.trace("  > appKey : " + appKey);
        logger.trace("  > osType : " + osType);
        logger.trace("  > emulator : " + emulatorFlag);
        
        DeviceInfo deviceInfo;
        UserInfo userInfo;
        
        Authentication deviceAuth = null;
        Authentication userAuth = null;
        
        // The device is loaded before the try block, so exceptions from this DAO call are not
        // translated; only those raised inside the block are mapped.
        deviceInfo = deviceDao.getDeviceByDeviceId(deviceId);
        
        try {
            // 1. Device 인증
            if(!emulatorFlag) {
                deviceAuth = new DeviceAuthenticator(deviceInfo);
                
                if(!deviceAuth.isAuthenticated()) {
                    logger.warn("Device 인증에 실패했습니다. Device가 공용 단말기가 아니거나, 정상적으로 activation되지 않았습니다. [Forbidden]");
                    throw new SecurityException("Forbidden to use the device!");
                }
            }
        } catch (FileNotFoundException e) {
            // Authenticator exceptions are rethrown as the service's own types and messages, and
            // the original is kept only in the log.
            logger.warn("Device 인증 실패! [Device Not Found]", e);
            throw new IllegalArgumentException("Device Not Found!");
        } catch (IllegalStateException e) {
            logger.warn("Device 인증 실패! [Unavailable device]", e);
            throw new IllegalStateException("The device is not available.");
        }
        
        
        userInfo = userDao.getUserByUserId(userId);
        
        // 2. 사용자에 대한 인증 처리 (사용자 유효성과, 등록한 단말기 정보)
        userAuth = new UserAuthenticator(userInfo, deviceInfo, emulatorFlag);
        // UserAuthenticator receives the emulator flag and the device record even when device
        // authentication was skipped.
        if(!userAuth.isAuthenticated()) {
            logger.warn("User 인증에 실패했습니다. 계정 상태 및 해당 단말기를 사용할 수 있는 지 확인하시기 바랍니다. [Unathorized user]");
            throw new GeneralSecurityException("User Unauthorized!");
        }
        
        // 3. 전화번호 기반 인증
        if(!emulatorFlag && !isPhoneNumberAuthenticated(authPhoneNumber, userInfo.getCompanyId(), deviceInfo.getPhoneNumber(), phoneNumber)) {
            // Reached when the check above failed; that check looked up the phone setting under
            // the user's own company, before step 4 can replace it with the device's company.
            logger.warn("전화번호 인증에 실패했습니다.");
            throw new SecurityException("Forbidden to use the device!");
        }
        
        // 4. 공용단말기인 경우 user.companyId를 device.companyId로 설정
        if(!emulatorFlag && StringUtil.equalsIgnoreCase("PUBLIC", deviceInfo.getDeviceType())) {
            // Applies only to devices whose type equals PUBLIC ignoring case; the returned user
            // then carries the device's company instead of its own.
            userInfo.setCompanyId(deviceInfo.getCompanyId());    
        }
        
        // Tester status is looked up by app key and user ID and set on every successful return,
        // emulator or not.
        userInfo.setTester(userDao.getTesterUserStatus(appKey, userId));
        logger.trace("Authorized!");
        logger.trace("  RV(userInfo) : " + userInfo.getUserId());
        logger.info("End::authenticate() : " + userId + " =====");
        return userInfo;
    }
    
    /**
     * 전화번호 인증 처리
     *   > 회사 설정값(PROP0000000001)에 PHONE_NO가 포함되어 있으면 인증 대상임
     */
    private boolean isPhoneNumberAuthenticated(boolean authPhoneNumber, String companyId, String devicePhoneNumber, String inputPhoneNumber) {
        // When authPhoneNumber is false the check passes without reading the company property.
        if(!authPhoneNumber) {
            return true;
        }
        
        // Example: a property value such as PHONE_NO,SMS contains the marker, so the stored device
        // number must equal the input; a value without the marker passes.
        if(StringUtil.contains(propValueDao.selectPropValueByPk(companyId, "PROP0000000001").getPropValue(), "PHONE_NO")) {
            return StringUtil.equals(devicePhoneNumber, inputPhoneNumber);
        } else {
            return true;
        }
    }
}
