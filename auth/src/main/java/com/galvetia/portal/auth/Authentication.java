package com.galvetia.portal.auth;

/**
 * 인증 정보를 표현하는 객체입니다.
 */
public interface Authentication {
	/**
	 * 인증 정보 객체를 반환합니다.
	 * @return 인증 정보 객체
	 */
	Object getPrincipal();
	/**
	 * 인증 요청시 제공된 credential 정보나 일반적으로 비밀번호를 담고있는 객체를 반환합니다.
	 */
	Object getCredentials();
	/**
	 * 인증에 필요한 추가 정보를 담고 있는 객체를 반환합니다.
	 * @return 인증에 필요한 추가 정보
	 */
	Object getDetails();
	
	/**
	 * 현재 인증 데이터가 검증상태인지 아닌지 반환합니다.
	 * @return 인증 상태 여부
	 * @throws Exception 예외처리
	 */
	boolean isAuthenticated() throws Exception;
}
