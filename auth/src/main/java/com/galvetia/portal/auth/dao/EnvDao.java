/*
 * Reads one environment entry by its id with the "Env.selectEnvByPk" query and returns the Env
 * object found under the "Env" key of the result map. A SQLException is logged and yields null,
 * the same value returned when no entry exists, so callers cannot tell the two apart.
 */
package com.galvetia.portal.auth.dao;

import com.galvetia.portal.auth.model.Env;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;
import com.galvetia.smart.db.type.DBMap;
import com.galvetia.smart.db.type.DBSqlParameter;

import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class EnvDao {

    @Autowired
    DBDaoInstance dBDaoInstance;

    ILogger logger = LoggerService.getLogger(EnvDao.class);
    /**
     * <pre>
     * 환경 변수를 조회한다.
     * </pre>
     *
     * @param envId 환경변수 ID
     *
     * @return 환경변수 조회정보
     */
    public Env selectEnvByPk(String envId) {

        DBMap param = null;
        DBSqlParameter sqlParam = null;
        DBMap result = null;
        Env rvData = null;

        try {

            param = new DBMap(1);
            sqlParam = new DBSqlParameter("Env.selectEnvByPk", dBDaoInstance.getEnvName(), param);

            param.put("envId", envId);

            result = dBDaoInstance.getDBDao().execute(sqlParam).get();
            rvData = DBDaoInstance.getPOJO(result, Env.class);

        } catch (SQLException ex) {
            logger.warn("Env.selectEnvByPk failed!", ex);
        }

        // rvData is still null here when the query threw.
        return rvData;
    }
}
