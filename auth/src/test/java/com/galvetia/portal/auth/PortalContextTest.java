/*
 * Before each test, builds a Spring context that scans the auth package over a new in-memory H2
 * database, which has run the schema script and then the test-data script. After each test, it
 * closes the context and shuts the database down. Subclasses reach beans through context and may
 * change rows between steps through sql.
 */
package com.galvetia.portal.auth;

import com.galvetia.smart.db.dao.DBDao;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Joins the module as the portal does, on a new H2 database made from the shipped schema and the test rows.
 */
public abstract class PortalContextTest {
    /**
     * The counter gives each setup its own database name, auth1, auth2 and so on, so no test sees
     * rows that an earlier test changed.
     */
    private static int databases;

    private final JdbcDataSource dataSource = new JdbcDataSource();

    protected AnnotationConfigApplicationContext context;

    @Before
    public void startPortal() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between the separate connections
        // that sql opens. Without it, the schema would vanish when the first connection closes, so
        // SHUTDOWN in stopPortal is what drops it.
        dataSource.setURL("jdbc:h2:mem:auth" + (++databases) + ";DB_CLOSE_DELAY=-1");
        sql("RUNSCRIPT FROM 'classpath:/com/galvetia/portal/auth/sql/schema.sql'");
        sql("RUNSCRIPT FROM 'classpath:/test-data.sql'");
        DBDao dbDao = new DBDao("BizMOBDB", dataSource, "com/galvetia/portal/auth/sql/mybatis-config.xml");
        context = new AnnotationConfigApplicationContext();
        // DBDao is registered before scan and refresh, so the scanned beans that need it are wired
        // to this instance over the H2 data source.
        context.registerBean(DBDao.class, () -> dbDao);
        context.scan("com.galvetia.portal.auth");
        context.refresh();
    }

    @After
    public void stopPortal() throws SQLException {
        context.close();
        sql("SHUTDOWN");
    }

    protected void sql(String sql) throws SQLException {
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }
}
