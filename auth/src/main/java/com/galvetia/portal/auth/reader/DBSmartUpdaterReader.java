/*
 * Finds the newest app version for a device through ApplicationDao, first with the exact OS
 * version and then, if nothing usable comes back, with only its major and minor parts. The method
 * never returns null: a failure or empty result becomes a new empty SmartUpdaterVersion. Trace
 * logging of inputs and result is guarded by isTraceable.
 */
package com.galvetia.portal.auth.reader;

import com.galvetia.common.util.StringUtil;
import com.galvetia.portal.auth.SmartUpdaterReader;
import com.galvetia.portal.auth.dao.ApplicationDao;
import com.galvetia.portal.auth.model.SmartUpdaterVersion;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LogType;
import com.galvetia.smart.common.logging.LoggerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * DataBase에서 SmartUpdater의 버전 정보를 읽어오는 클래스이다.
 */
@Service("smartUpdaterReader")
public class DBSmartUpdaterReader implements SmartUpdaterReader {

    private static final ILogger logger = LoggerService
            .getLogger(DBSmartUpdaterReader.class);

    @Autowired
    ApplicationDao applicationDao;

    /**
     * DataBase에서 SmartUpdater의 버전 정보를 읽어온다.
     *
     * @param appKey: app-key
     * @param osType: OS Type
     * @param osVersion: OS Version
     * @param displayType: 화면 수평/수직 구분
     * @param tester: 테스터 설치 여부
     *
     * @return SmartUpdaterVersion bean
     */
    @Override
    public SmartUpdaterVersion getLatestVersion(String appKey, String osType,
                                                String osVersion, String displayType, boolean tester) {
        if (isTraceable()) {
            logger.trace("Start::getLatestVersion()");
            logger.trace("  > appKey : " + appKey);
            logger.trace("  > osType : " + osType);
            logger.trace("  > osVersion : " + osVersion);
            logger.trace("  > displayType : " + displayType);
            logger.trace("  > tester : " + tester);
        }

        SmartUpdaterVersion smartUpdaterVersion = null;

        try {
            smartUpdaterVersion = applicationDao.getLatestVersion(appKey,
                    osType, osVersion, displayType, tester);
            // 정확한 OS 버전으로 찾지 못하면 Major.Minor 버전으로 다시 조회한다.
            if (smartUpdaterVersion == null
                    || (smartUpdaterVersion.getAppMajorVersion()
                    | smartUpdaterVersion.getAppMinorVersion() | smartUpdaterVersion
                    .getAppBuildVersion()) == 0) {
                // Reached when nothing was found or the major, minor and build numbers OR together
                // to 0, which happens only when all three are 0; "10.3.1" is then retried as
                // "10.3".
                smartUpdaterVersion = applicationDao.getLatestVersion(appKey,
                        osType, DBSmartUpdaterReader.getMajorMinorOSVersion(osVersion)
                        , displayType, tester);
            }
        } catch (Exception ex) {
            // Any exception, not only SQLException, is logged here so the caller still gets a
            // value.
            logger.warn("Failed to get a latest version!", ex);
        } finally {
            if (smartUpdaterVersion == null) {
                // Done in finally so the empty bean replaces null both after an exception and when
                // both lookups came back null.
                smartUpdaterVersion = new SmartUpdaterVersion();
            }
        }

        if (isTraceable()) {
            logger.trace("  > RV (version) : " + smartUpdaterVersion);
            logger.trace("End::getLatestVersion()");
        }

        return smartUpdaterVersion;
    }

    /**
     * OS Version에서 Major, Minor Version 정보를 얻는다.
     *
     * @param osVersion: OS Version
     *
     * @return Version text
     */
    public static String getMajorMinorOSVersion(String osVersion) {
        try {
            // The dot is escaped because split takes a regex, where a bare "." matches every
            // character.
            String version [] = osVersion.split("\\.");
            // Only the first two pieces are kept, each passed through StringUtil.defaultIfEmpty
            // with "0" as fallback.
            return String.format("%s.%s", StringUtil.defaultIfEmpty(version[0], "0"), StringUtil.defaultIfEmpty(version[1], "0"));
        }
        catch(Exception e) {
            logger.warn("Failed to parse OS version!", e);
            // Reached for input with no second piece, such as "10" or "", where version[1] is out
            // of bounds, and for null; all give "0.0".
            return "0.0";
        }
    }

    protected static boolean isTraceable() {
        // True when the logger's level number is at least TRACE's.
        return logger.getLoggingLevel().getLevel() >= LogType.TRACE.getLevel();
    }

}
