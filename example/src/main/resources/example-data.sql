-- Example rows: a device waiting for activation, its user, a tester, one app in two versions,
-- the licence rows and two companies.
INSERT INTO DEVICE (AUTH_NO, DEVICE_TYPE, APPROVAL_STATUS, USER_ID, COMPANY_ID, PHONE_NUMBER, USE_FLAG)
    VALUES ('AUTH-1001', 'PRIVATE', 'REQ', 'kim', 'C001', '010-1234-5678', TRUE);
INSERT INTO USERS VALUES ('kim', 'EMPLOYEE', 'Kim Minsu', 'C001', FALSE, FALSE);
INSERT INTO APP_TESTER VALUES ('APP-0001', 'kim');
INSERT INTO PROP_VALUE VALUES ('C001', 'PROP0000000001', 'PHONE_NO');
INSERT INTO APPLICATION VALUES ('APP-0001', 'ANDROID', '14.0', 'PORTRAIT', 'TEST', 1, 2, 0, 1, 0, 1, 0);
INSERT INTO APPLICATION VALUES ('APP-0001', 'ANDROID', '14.0', 'PORTRAIT', 'TEST', 1, 3, 5, 2, 1, 1, 2);
INSERT INTO ENV VALUES ('LICENSE_CONTENT', 'licence', 'example licence content');
INSERT INTO ENV VALUES ('LICENSE_KEY', 'licence key', 'example key');
INSERT INTO ENV VALUES ('LICENSE_SIGN', 'licence sign', 'example sign');
INSERT INTO COMPANY VALUES ('C001'), ('C002');
