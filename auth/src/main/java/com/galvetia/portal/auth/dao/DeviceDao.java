/*
 * Looks up device records through named queries and updates a device's status, all through the
 * shared DBDaoInstance, which supplies the environment name and the DBDao executor. Each lookup
 * builds a DBMap of parameters, wraps it with a query id in a DBSqlParameter, runs it, and takes
 * the DeviceInfo stored under the "DeviceInfo" key of the result map. Lookups log a SQLException
 * and return null, while the update logs and rethrows it.
 */
package com.galvetia.portal.auth.dao;

import com.galvetia.portal.auth.model.DeviceInfo;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;
import com.galvetia.smart.db.type.DBMap;
import com.galvetia.smart.db.type.DBSqlParameter;

import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 단말과 관련한 정보를 조회하는 데이터 엑세스 객체이다.
 */
@Repository
public class DeviceDao {

    /** 로거 */
    ILogger logger = LoggerService.getLogger(DeviceInfo.class);

    @Autowired
    DBDaoInstance dBDaoInstance;

    /**
     * 인증번호로 단말정보를 조회한다.
     *
     * @param authNo 인증번호
     *
     * @return 단말정보 bean
     */
    public DeviceInfo getDeviceByAuthNo(String authNo) {
        try {
            DBMap parameter = new DBMap(1);
            DBSqlParameter sqlParam = new DBSqlParameter("Device.getDeviceByAuthNo", dBDaoInstance.getEnvName(), parameter);
            parameter.put("authNo", authNo);
            DBMap result = dBDaoInstance.getDBDao().execute(sqlParam).get();
            // getPOJO gives null when the result is null or has no "DeviceInfo" entry, so a
            // missing device and a failed query both reach the caller as null.
            return DBDaoInstance.getPOJO(result, DeviceInfo.class);
        } catch (SQLException ex) {
            logger.warn("Device.getDeviceByAuthNo failed!", ex);
        }
        return null;
    }

    /**
     * 단말정보를 조회한다.
     *
     * @param deviceId 단말 식별자
     *
     * @return 단말정보 bean
     */
    public DeviceInfo getDeviceByDeviceId(String deviceId) {
        try {
            DBMap parameter = new DBMap(1);
            DBSqlParameter sqlParam = new DBSqlParameter("Device.getDeviceByDeviceId", dBDaoInstance.getEnvName(), parameter);
            parameter.put("deviceId", deviceId);
            DBMap result = dBDaoInstance.getDBDao().execute(sqlParam).get();
            return DBDaoInstance.getPOJO(result, DeviceInfo.class);
        } catch (SQLException ex) {
            logger.warn("Device.getDeviceByDeviceId failed!", ex);
        }
        return null;
    }

    /**
     * 단말 정보를 업데이트한다.
     *
     * @param parameters 단말 값
     *
     * @throws SQLException 단말 정보를 업데이트하지 못한 경우
     */
    public void updateDeviceStatus(DBMap parameters) throws SQLException {
        try {
            DBSqlParameter sqlParam = new DBSqlParameter("Device.updateDeviceStatusToActivate", dBDaoInstance.getEnvName(), parameters);
            // A negative row count is turned into a SQLException, which the catch below logs and
            // rethrows; a count of zero passes without error.
            if (dBDaoInstance.getDBDao().update(sqlParam).getRowCount() < 0) {
                throw new SQLException("No affected rows!");
            }
        } catch (SQLException ex) {
            logger.warn("Device.updateDeviceStatusToActivate failed!", ex);
            // Rethrown so the caller sees the failed update, unlike the lookups above, which
            // return null.
            throw ex;
        }
    }
}
