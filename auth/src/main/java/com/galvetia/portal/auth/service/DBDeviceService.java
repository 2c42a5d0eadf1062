/*
 * Binds a device record, found by its registration auth number, to a caller's device ID and phone
 * number, and returns the record's device type. Both activate overloads run the same steps: reject
 * a blank device ID or auth number, load the record through DeviceDao, check availability and any
 * stored phone number, then write the binding once, accept a repeat by the same device, or reject
 * a different device. The second overload differs only in merging extra caller entries into the
 * update parameters.
 */
package com.galvetia.portal.auth.service;

import com.galvetia.common.util.StringUtil;
import com.galvetia.portal.auth.dao.DeviceDao;
import com.galvetia.portal.auth.model.DeviceInfo;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;
import com.galvetia.smart.db.type.DBMap;

import java.io.FileNotFoundException;
import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("deviceService")
public class DBDeviceService implements DeviceService {

    private static final ILogger logger = LoggerService.getLogger(DBDeviceService.class);
    
    @Autowired
    DeviceDao deviceDao;
    
    /**
     * Each failure is thrown rather than returned: IllegalArgumentException for blank input, a
     * phone mismatch or a record bound to another device, FileNotFoundException when no record has
     * the auth number, and IllegalStateException when the record is not available.
     */
    @Override
    public String activate(String deviceId, String authNo, String phoneNumber) throws Exception {
        String result = "";
        logger.info("===== Start::activate() : " + deviceId);
        logger.trace("  > device_id : " + deviceId);
        logger.trace("  > auth_no : " + authNo);
        logger.trace("  > phone_number : " + phoneNumber);
        
        // The phone number is not checked here, so it may be blank; it is compared below only when
        // the stored record carries one.
        if(StringUtil.isBlank(deviceId) || StringUtil.isBlank(authNo)) {
            logger.warn("잘 못된 정보입니다. [Invalid Information!]");
            throw new IllegalArgumentException("Invalid Information!");
        }
        
        DeviceInfo device = deviceDao.getDeviceByAuthNo(authNo);
        logger.trace("Device Info : " + device);
        
        // device validation
        if(device == null) {
            logger.warn("Device 등록 번호를 찾을 수 없습니다. [Auth_no Not Found!]");
            // FileNotFoundException signals an unknown auth number here, not a file problem.
            throw new FileNotFoundException("Auth_no Not Found!");
        } else if(!device.isAvailable()) {
            logger.warn("Device 사용 등록이 되지 않았습니다. 현재 Device 사용 등록 상태는 " + device.isAvailable() + " 입니다. [Unavailable status]");
            throw new IllegalStateException("The device is not available.");
        } else if(StringUtil.isNotBlank(device.getPhoneNumber()) && StringUtil.notEquals(phoneNumber, device.getPhoneNumber())) {
            logger.warn("등록한 전화번호가 일치하지 않습니다. [Phone number error]");
            throw new IllegalArgumentException("The phone numbers are mismatch");
        }
        
        // Binding happens only while the record has no device ID, so the first caller to pass
        // validation claims it, and later calls go to the equality or rejection branches.
        if(StringUtil.isBlank(device.getDeviceId())) {
            logger.trace("Device를 등록합니다. [Activating...]");
            
            DBMap param = new DBMap(4);
            param.put("auth_no", authNo);
            param.put("device_id", deviceId);
            // APPROVAL_STATUS is set to END in the same update that stores the device ID, so
            // approval and binding are written together.
            param.put("APPROVAL_STATUS", "END");
            param.put("phone_number", phoneNumber);
            deviceDao.updateDeviceStatus(param);
            
            // The type is read from the object loaded before the update, which the update does not
            // refresh.
            result = device.getDeviceType();
            logger.trace("[Done]");
        } else if(StringUtil.equals(deviceId, device.getDeviceId())) {
            logger.debug("이미 등록 완료 되었습니다. [Already done]");
            
            result = device.getDeviceType();
        } else {
            logger.warn("다른 Device로 사용 등록이 되었습니다. [Unavailable device]");
            throw new IllegalArgumentException("The device is not available.");
        }
        
        logger.trace("  > RV(deviceType) : " + result);
        logger.info("End::activate() : " + deviceId + " =====");
        return result;
    }

    /**
     * Checks and outcomes are the same as in the three-argument overload; only the first-time
     * binding update differs.
     */
    @Override
    public String activate(String deviceId, String authNo, String phoneNumber, HashMap<String, Object> additionalParam) throws Exception {
        String result = "";
        logger.info("===== Start::activate() : " + deviceId);
        logger.trace("  > device_id : " + deviceId);
        logger.trace("  > auth_no : " + authNo);
        logger.trace("  > phone_number : " + phoneNumber);
        
        if(StringUtil.isBlank(deviceId) || StringUtil.isBlank(authNo)) {
            logger.warn("잘 못된 정보입니다. [Invalid Information!]");
            throw new IllegalArgumentException("Invalid Information!");
        }
        
        DeviceInfo device = deviceDao.getDeviceByAuthNo(authNo);
        logger.trace("Device Info : " + device);
        
        // device validation
        if(device == null) {
            logger.warn("Device 등록 번호를 찾을 수 없습니다. [Auth_no Not Found!]");
            throw new FileNotFoundException("Auth_no Not Found!");
        } else if(!device.isAvailable()) {
            logger.warn("Device 사용 등록이 되지 않았습니다. 현재 Device 사용 등록 상태는 " + device.isAvailable() + " 입니다. [Unavailable status]");
            throw new IllegalStateException("The device is not available.");
        } else if(StringUtil.isNotBlank(device.getPhoneNumber()) && StringUtil.notEquals(phoneNumber, device.getPhoneNumber())) {
            logger.warn("등록한 전화번호가 일치하지 않습니다. [Phone number error]");
            throw new IllegalArgumentException("The phone numbers are mismatch");
        }
        
        if(StringUtil.isBlank(device.getDeviceId())) {
            logger.trace("Device를 등록합니다. [Activating...]");
            
            DBMap param = new DBMap(4);
            param.put("auth_no", authNo);
            param.put("device_id", deviceId);
            param.put("APPROVAL_STATUS", "END");
            param.put("phone_number", phoneNumber);

            // Extra entries are merged after the four fixed ones and only on the binding path; a
            // null or empty map leaves the update as in the other overload.
            if(additionalParam != null && !additionalParam.isEmpty()) {
                param.putAll(additionalParam);
            }

            deviceDao.updateDeviceStatus(param);
            
            result = device.getDeviceType();
            logger.trace("[Done]");
        } else if(StringUtil.equals(deviceId, device.getDeviceId())) {
            logger.trace("이미 등록 완료 되었습니다. [Already done]");
            
            result = device.getDeviceType();
        } else {
            logger.warn("다른 Device로 사용 등록이 되었습니다. [Unavailable device]");
            throw new IllegalArgumentException("The device is not available.");
        }
        
        logger.trace("  > RV(deviceType) : " + result);
        logger.info("End::activate() : " + deviceId + " =====");
        return result;
    }
}
