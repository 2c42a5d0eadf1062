package com.galvetia.portal.auth.dao;

import com.galvetia.portal.auth.model.PropValue;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;
import com.galvetia.smart.db.type.DBMap;
import com.galvetia.smart.db.type.DBSqlParameter;

import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 속성값과 관련한 정보를 조회하는 데이터 엑세스 객체이다.
 */
@Repository
public class PropValueDao {

    /** 로거 */
    ILogger logger = LoggerService.getLogger(PropValueDao.class);

    @Autowired
    DBDaoInstance dBDaoInstance;

    /**
     * target Id와 property Id의 조건에 해당하는 value 값을 가져온다.
     *
     * @param targetId target ID
     * @param propId property ID
     *
     * @return 속성값 bean 반환값
     */
    public PropValue selectPropValueByPk(String targetId, String propId) {

        DBMap param = null;
        DBSqlParameter sqlParam = null;
        DBMap result = null;
        // Starts as null so a SQLException leaves null for the return below.
        PropValue propValue = null;

        try {

            param = new DBMap(2);
            sqlParam = new DBSqlParameter("PropValue.selectPropValueByPk", dBDaoInstance.getEnvName(), param);

            param.put("targetId", targetId);
            param.put("propId", propId);

            result = dBDaoInstance.getDBDao().execute(sqlParam).get();
            // Read under the key "PropValue". A missing row gives null, the same value as a failed
            // query.
            propValue = DBDaoInstance.getPOJO(result, PropValue.class);

        } catch (SQLException ex) {
            // The failure is logged and swallowed here, and null is returned instead.
            logger.warn("PropValue.selectPropValueByPk failed!", ex);
        }

        return propValue;
    }

}
