package com.galvetia.portal.example;

import com.galvetia.portal.auth.LicenseReader;
import com.galvetia.portal.auth.SmartUpdaterReader;
import com.galvetia.portal.auth.dao.ServerLicenseDao;
import com.galvetia.portal.auth.model.SmartUpdaterVersion;
import com.galvetia.portal.auth.model.UserInfo;
import com.galvetia.portal.auth.service.DeviceService;
import com.galvetia.portal.auth.service.UserService;
import com.galvetia.smart.db.dao.DBDao;

import java.sql.Connection;
import java.sql.Statement;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.h2.jdbcx.JdbcDataSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Does the portal's part: an H2 database made from the shipped schema and example rows,
 * a Spring context that scans the auth module with a DBDao on it, then one call of each job.
 */
public class PortalExample {

    public static void main(String[] args) throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // Runs the five steps in order against one shared in-memory database; any exception
        // outside the licence step ends the run.
        dataSource.setURL("jdbc:h2:mem:portal;DB_CLOSE_DELAY=-1");
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            // The schema script must run before the example data, because the data rows are
            // inserted into the tables it creates.
            statement.execute("RUNSCRIPT FROM 'classpath:/com/galvetia/portal/auth/sql/schema.sql'");
            statement.execute("RUNSCRIPT FROM 'classpath:/example-data.sql'");
        }
        // DBDao gets the same data source, so it reads the database just filled.
        DBDao dbDao = new DBDao("BizMOBDB", dataSource, "com/galvetia/portal/auth/sql/mybatis-config.xml");

        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            // The prebuilt DBDao is registered before scanning and refreshing, so beans found in
            // the auth package can depend on it.
            context.registerBean(DBDao.class, () -> dbDao);
            context.scan("com.galvetia.portal.auth");
            // No bean can be fetched until refresh has run after registration and scanning.
            context.refresh();

            String deviceType = context.getBean(DeviceService.class).activate("DEV-A1", "AUTH-1001", "010-1234-5678");
            System.out.println("1. activated device DEV-A1, device type: " + deviceType);

            // Reuses the device id and phone number given to the activation above.
            UserInfo user = context.getBean(UserService.class)
                    .authenticate("kim", "DEV-A1", "010-1234-5678", "APP-0001", "ANDROID", false, true);
            System.out.println("2. authenticated " + user.getUserId() + " (" + user.getUserName()
                    + "), company " + user.getCompanyId() + ", tester: " + user.isTester());

            SmartUpdaterVersion latest = context.getBean(SmartUpdaterReader.class)
                    .getLatestVersion("APP-0001", "ANDROID", "14.0.1", "PORTRAIT", true);
            ObjectNode json = new ObjectMapper().createObjectNode();
            // Fills the empty node with the latest version's fields for printing.
            latest.setVersionToJson(json);
            System.out.println("3. latest version: " + latest);
            System.out.println("   as JSON: " + json);
            // Checks whether a client on version 1.2.0 would be told to update to the latest
            // version.
            System.out.println("   update from 1.2.0? " + new SmartUpdaterVersion(1, 2, 0, 1, 0, 1, 0).isUpdateApp(latest));

            // The licence lookup can throw; catching it lets step 5 still run.
            try {
                System.out.println("4. licence: " + context.getBean(LicenseReader.class).getLicense());
            } catch (Exception ex) {
                System.out.println("4. licence refused by the licence check: " + ex.getMessage());
            }

            System.out.println("5. companies: " + context.getBean(ServerLicenseDao.class).getComapnyCount());
        }
    }
}
