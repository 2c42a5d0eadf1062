package com.galvetia.portal.auth.service;

import java.util.HashMap;

/**
 * 단말기 서비스 인터페이스
 */
public interface DeviceService {
	
	/**
	 * 단말기 활성화 상태 확인
	 * @param deviceId
	 * @param authNo
	 * @param phoneNumber
	 * @return String
	 * @throws Exception
	 */
	public String activate( String deviceId, String authNo, String phoneNumber ) throws Exception;
	
	/**
	 * 단말기 활성화 상태 확인
	 * @param deviceId
	 * @param authNo
	 * @param phoneNumber
	 * @param additionalParam
	 * @return String
	 * @throws Exception
	 */
	public String activate( String deviceId, String authNo, String phoneNumber, HashMap<String, Object> additionalParam ) throws Exception;
}
