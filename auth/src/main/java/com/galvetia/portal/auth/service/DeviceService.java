package com.galvetia.portal.auth.service;

import java.util.HashMap;

/**
 * 단말기 서비스 인터페이스
 */
public interface DeviceService {
	
	/**
	 * 단말기 활성화 상태 확인
	 * @param deviceCode
	 * @param userId
	 * @param password
	 * @return String
	 * @throws Exception
	 */
	public String activate( String deviceCode, String userId, String password ) throws Exception;
	
	/**
	 * 단말기 활성화 상태 확인
	 * @param deviceCode
	 * @param userId
	 * @param password
	 * @param extra
	 * @return String
	 * @throws Exception
	 */
	public String activate( String deviceCode, String userId, String password, HashMap<String, Object> extra ) throws Exception;
}
