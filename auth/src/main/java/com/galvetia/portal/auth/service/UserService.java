package com.galvetia.portal.auth.service;

import com.galvetia.portal.auth.model.UserInfo;

/**
 * 사용자 인증 서비스 인터페이스 
 */
public interface UserService {
	/**
	 * 사용자 로그인 인증
	 * 
	 * @param userId
	 * @param deviceId
	 * @param phoneNumber
	 * @param appKey
	 * @param osType
	 * @param emulatorFlag
	 * @param authPhoneNumber
	 * @throws Exception
	 */
	UserInfo authenticate(
			String userId,
			String deviceId,
			String phoneNumber,
			String appKey,
			String osType,
			boolean emulatorFlag,
			boolean authPhoneNumber)
			throws Exception;
}
