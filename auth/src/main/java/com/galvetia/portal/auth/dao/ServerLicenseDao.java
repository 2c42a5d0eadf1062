/*
 * Counts companies with the "ServerLicense.getCompanyCount" query, which is given no parameter
 * map.
 */
package com.galvetia.portal.auth.dao;

import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;
import com.galvetia.smart.db.type.DBSqlParameter;

import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ServerLicenseDao {

    ILogger logger = LoggerService.getLogger(ServerLicenseDao.class);

    @Autowired
    DBDaoInstance dBDaoInstance;

    public int getComapnyCount() {
        try {
            DBSqlParameter sqlParam = new DBSqlParameter("ServerLicense.getCompanyCount",
                    dBDaoInstance.getEnvName(), null);
            // The count is read from the result map's "Integer" entry through getPOJO.
            Integer result = DBDaoInstance.getPOJO(dBDaoInstance.getDBDao().execute(sqlParam).get(), Integer.class);
            return result.intValue();
        } catch (SQLException ex) {
            logger.warn("ServerLicense.getCompanyCount failed!", ex);
        }
        // -1 is returned only after a logged SQLException, which keeps it apart from any count of
        // zero or more.
        return -1;
    }
}
