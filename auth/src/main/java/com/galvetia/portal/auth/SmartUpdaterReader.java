package com.galvetia.portal.auth;

import com.galvetia.portal.auth.model.SmartUpdaterVersion;

/**
 * 최신 버전 정보를 읽을 수 있는 객체를 정의합니다.
 */
public interface SmartUpdaterReader {
	/**
	 * 최신 버전 정보를 조회합니다.
	 * @param appKey 앱 구분 값
	 * @param appMajorVersion 클라이언트 Major 버전 값
	 * @param contentsMajorVersion 클라이언트 Contents Major 버전 값
	 * @param windowFlag 윈도우 호환 가능 여부
	 */
	SmartUpdaterVersion getLatestVersion(String appKey, String appMajorVersion, String contentsMajorVersion, String windowFlag, boolean ignoreTester);
}
