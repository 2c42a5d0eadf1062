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
	 * @param password
	 * @param clientIp
	 * @param clientSessionId
	 * @param deviceCode
	 * @param useSecure
	 * @param forceLogin
	 * @throws Exception
	 */
	UserInfo authenticate(
			String userId,
			String password,
			String clientIp,
			String clientSessionId,
			String deviceCode,
			boolean useSecure,
			boolean forceLogin)
			throws Exception;
}
