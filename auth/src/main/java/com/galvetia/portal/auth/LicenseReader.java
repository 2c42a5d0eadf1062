package com.galvetia.portal.auth;

import com.galvetia.support.license.model.License;

import java.io.FileNotFoundException;

/**
 * 라이센스 파일을 읽을 수 있는 객체를 정의합니다.
 */
public interface LicenseReader {
	/**
	 * 라이센스 객체를 반환합니다.
	 * @return 라이센스 객체
	 * @throws java.io.FileNotFoundException License file not found.
	 */
	License getLicense() throws FileNotFoundException;
}
