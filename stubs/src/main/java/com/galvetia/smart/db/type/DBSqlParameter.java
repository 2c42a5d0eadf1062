package com.galvetia.smart.db.type;

/**
 * Stand-in for the maker's statement call (com.galvetia.smart.db.type.DBSqlParameter):
 * the named statement ("Namespace.id"), the database's env name and the parameters.
 */
public class DBSqlParameter {
    private final String sqlId;
    private final String envName;
    private final DBMap parameter;

    public DBSqlParameter(String sqlId, String envName, DBMap parameter) {
        this.sqlId = sqlId;
        this.envName = envName;
        this.parameter = parameter;
    }

    public String getSqlId() {
        return sqlId;
    }

    public String getEnvName() {
        return envName;
    }

    public DBMap getParameter() {
        return parameter;
    }
}
