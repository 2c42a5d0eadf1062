package com.galvetia.portal.auth.dao;

import com.galvetia.portal.auth.model.SmartUpdaterVersion;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;
import com.galvetia.smart.db.type.DBMap;
import com.galvetia.smart.db.type.DBSqlParameter;

import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 애플리케이션과 관련한 정보를 조회하는 데이터 엑세스 객체이다.
 */
@Repository
public class ApplicationDao {

    /** 로거 */
    ILogger logger = LoggerService.getLogger(ApplicationDao.class);

    @Autowired
    DBDaoInstance dBDaoInstance;

    /**
     * 애플리케이션의 최신 버전 정보를 가져온다.
     *
     * @param appKey 애플리케이션 키
     * @param osType os 종류
     * @param osVersion os 버전
     * @param displayType 화면 수평/수직 구분
     * @param tester 테스터 설치 여부
     *
     * @return 버전정보 bean
     */
    public SmartUpdaterVersion getLatestVersion(String appKey, String osType,
            String osVersion, String displayType, boolean tester) {
        try {
            DBMap parameter = new DBMap(5);
            DBSqlParameter sqlParam = new DBSqlParameter(
                    "Application.getLatestAppInfo", dBDaoInstance.getEnvName(), parameter);
            parameter.put("APP_KEY", appKey);
            parameter.put("OS_CODE", osType);
            parameter.put("VERSION", osVersion);
            parameter.put("DISPLAY_TYPE", displayType);
            // Testers are matched against TEST deployments and everyone else against REAL ones; no
            // other DEPLOY_TYPE value is ever sent.
            parameter.put("DEPLOY_TYPE", tester ? "TEST" : "REAL");
            DBMap result = dBDaoInstance.getDBDao().execute(sqlParam).get();
            // The version is read under the key "SmartUpdaterVersion", and an absent entry yields
            // null.
            return DBDaoInstance.getPOJO(result, SmartUpdaterVersion.class);
        } catch (SQLException ex) {
            logger.warn("Device.getDeviceByAuthNo failed!", ex);
        }
        // Reached only after a SQLException, so callers get null both on failure and when no
        // version matches.
        return null;
    }
}
