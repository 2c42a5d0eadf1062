/*
 * Reads user data and tester membership through named queries run by the shared DBDaoInstance.
 * Both methods build a parameter map, run it under the environment name from DBDaoInstance, and
 * pick their answer out of the result map by class simple name, "UserInfo" or "Integer". A
 * SQLException is logged and turned into null or false.
 */
package com.galvetia.portal.auth.dao;

import com.galvetia.portal.auth.model.UserInfo;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;
import com.galvetia.smart.db.type.DBMap;
import com.galvetia.smart.db.type.DBSqlParameter;

import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 사용자와 관련한 정보를 조회하는 데이터 엑세스 객체이다.
 */
@Repository
public class UserDao {
    
    ILogger logger = LoggerService.getLogger(UserDao.class);
    
    @Autowired
    DBDaoInstance dBDaoInstance;
    
    /**
     * 사용자 ID를 조회한다.
     *
     * @param userId 사용자 ID
     *
     * @return 사용자 정보 bean
     */
    public UserInfo getUserByUserId(String userId) {
        try {
            DBMap parameter = new DBMap(1);
            DBSqlParameter sqlParam = new DBSqlParameter("User.getUserByUserId", dBDaoInstance.getEnvName(), parameter);
            parameter.put("userId", userId);
            DBMap result = dBDaoInstance.getDBDao().execute(sqlParam).get();
            // Null when the query returns no map or no "UserInfo" entry.
            return DBDaoInstance.getPOJO(result, UserInfo.class);
        } catch (SQLException ex) {
            logger.warn("User.getUserByUserId! failed", ex);
        }
        return null;
    }
    
    /**
     * 테스터의 유무를 조회한다.
     *
     * @param appKey 어플리케이션 키
     * @param userId 사용자 ID
     *
     * @return 테스터 사용자의 유무
     */
    public boolean getTesterUserStatus(String appKey, String userId) {
        try {
            DBMap parameter = new DBMap(2);
            DBSqlParameter sqlParam = new DBSqlParameter("User.getTesterUserStatus", dBDaoInstance.getEnvName(), parameter);
            parameter.put("appKey", appKey);
            parameter.put("userId", userId);
            DBMap result = dBDaoInstance.getDBDao().execute(sqlParam).get();
            // The integer answer means tester status only when it equals exactly 1; for example 0
            // or 2 both give false.
            return DBDaoInstance.getPOJO(result, Integer.class).intValue() == 1;
        } catch (SQLException ex) {
            logger.warn("User.getTesterUserStatus failed!", ex);
        }
        // Reached only after a logged SQLException, so a failed query reads the same as a
        // non-tester.
        return false;
    }
}
