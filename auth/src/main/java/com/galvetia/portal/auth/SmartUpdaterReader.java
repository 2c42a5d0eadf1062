package com.galvetia.portal.auth;

import com.galvetia.portal.auth.model.SmartUpdaterVersion;

/**
 * 최신 버전 정보를 읽을 수 있는 객체를 정의합니다.
 */
public interface SmartUpdaterReader {
	/**
	 * 최신 버전 정보를 조회합니다.
	 * @param appKey 앱 구분 값
	 * @param osType os 종류
	 * @param osVersion os 버전
	 * @param displayType 화면 수평/수직 구분
	 */
	SmartUpdaterVersion getLatestVersion(String appKey, String osType, String osVersion, String displayType, boolean tester);
}
