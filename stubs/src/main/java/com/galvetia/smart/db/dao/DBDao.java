package com.galvetia.smart.db.dao;

import com.galvetia.smart.db.type.DBMap;
import com.galvetia.smart.db.type.DBResult;
import com.galvetia.smart.db.type.DBSqlParameter;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.ibatis.builder.xml.XMLConfigBuilder;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * Stand-in for the maker's database framework (com.galvetia.smart.db.dao.DBDao): runs the
 * named statements of a MyBatis configuration on the database of one env name.
 */
public class DBDao {
    private final String envName;
    private final SqlSessionFactory factory;

    /**
     * @param envName the env name the statements are called with
     * @param dataSource the database
     * @param configResource class path of the MyBatis configuration that lists the mappers
     */
    public DBDao(String envName, DataSource dataSource, String configResource) throws IOException {
        this.envName = envName;
        try (Reader reader = Resources.getResourceAsReader(configResource)) {
            Configuration configuration = new XMLConfigBuilder(reader).parse();
            configuration.setEnvironment(new Environment(envName, new JdbcTransactionFactory(), dataSource));
            this.factory = new SqlSessionFactoryBuilder().build(configuration);
        }
    }

    /**
     * Runs a query; the one row that comes back is put under its type's simple name.
     */
    public DBResult execute(DBSqlParameter sqlParam) throws SQLException {
        try (SqlSession session = open(sqlParam)) {
            Object row = session.selectOne(sqlParam.getSqlId(), sqlParam.getParameter());
            DBMap result = new DBMap(1);
            if (row != null) {
                result.put(row.getClass().getSimpleName(), row);
            }
            return new DBResult(result, 0);
        } catch (RuntimeException ex) {
            throw new SQLException(sqlParam.getSqlId() + " failed", ex);
        }
    }

    /**
     * Runs an insert, update or delete and commits it.
     */
    public DBResult update(DBSqlParameter sqlParam) throws SQLException {
        try (SqlSession session = open(sqlParam)) {
            int rowCount = session.update(sqlParam.getSqlId(), sqlParam.getParameter());
            session.commit();
            return new DBResult(null, rowCount);
        } catch (RuntimeException ex) {
            throw new SQLException(sqlParam.getSqlId() + " failed", ex);
        }
    }

    private SqlSession open(DBSqlParameter sqlParam) throws SQLException {
        if (!envName.equals(sqlParam.getEnvName())) {
            throw new SQLException("Unknown database: " + sqlParam.getEnvName());
        }
        return factory.openSession();
    }
}
