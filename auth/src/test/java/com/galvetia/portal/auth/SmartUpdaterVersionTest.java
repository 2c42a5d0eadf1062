/*
 * Fixes how SmartUpdaterVersion compares its app (major, minor, build), content (major, minor) and
 * meta (major, minor) parts, and how it writes them to a Jackson 1 ObjectNode. Each check runs on
 * client with a candidate version as the argument. The parts outside the one being compared are
 * set to high or low values to show that they are ignored.
 */
package com.galvetia.portal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvetia.portal.auth.model.SmartUpdaterVersion;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;

public class SmartUpdaterVersionTest {
	/**
	 * Minor and build values of 999 mean a candidate can win only on a higher major. For example,
	 * app 1.998.999 is no update even though its content and meta are 9.9.
	 */
	private final SmartUpdaterVersion client = new SmartUpdaterVersion(1, 999, 999, 2, 999, 3, 999);

	@Test
	public void appUpdateComparesMajorThenMinorThenBuild() {
		assertTrue(client.isUpdateApp(new SmartUpdaterVersion(2, 0, 0, 0, 0, 0, 0)));
		assertFalse(client.isUpdateApp(new SmartUpdaterVersion(1, 998, 999, 9, 9, 9, 9)));
		// When major and minor tie, build decides: 1.2.3 to 1.2.4 is an update.
		assertTrue(new SmartUpdaterVersion(1, 2, 3, 0, 0, 0, 0).isUpdateApp(new SmartUpdaterVersion(1, 2, 4, 0, 0, 0, 0)));
		assertTrue(client.isSameApp(new SmartUpdaterVersion(1, 999, 999, 0, 0, 0, 0)));
		// Sameness needs all three app numbers equal, so a build of 998 against 999 is not the
		// same app.
		assertFalse(client.isSameApp(new SmartUpdaterVersion(1, 999, 998, 2, 999, 3, 999)));
	}

	@Test
	public void contentAndMetaUpdatesCompareMajorThenMinor() {
		assertTrue(client.isUpdateContent(new SmartUpdaterVersion(0, 0, 0, 3, 0, 0, 0)));
		// Content and meta use only their own major and minor, so content 2.998 loses to 2.999
		// whatever the app values are.
		assertFalse(client.isUpdateContent(new SmartUpdaterVersion(9, 9, 9, 2, 998, 9, 9)));
		assertTrue(client.isSameContent(new SmartUpdaterVersion(0, 0, 0, 2, 999, 0, 0)));
		assertTrue(client.isUpdateMeta(new SmartUpdaterVersion(0, 0, 0, 0, 0, 4, 0)));
		assertFalse(client.isUpdateMeta(new SmartUpdaterVersion(9, 9, 9, 9, 9, 3, 998)));
		assertFalse(client.isSameMeta(new SmartUpdaterVersion(1, 999, 999, 2, 999, 3, 998)));
	}

	@Test
	public void versionIsWrittenToJson() {
		ObjectNode node = new ObjectMapper().createObjectNode();
		new SmartUpdaterVersion(1, 2, 3, 4, 5, 6, 7).setVersionToJson(node);
		// The keys come out in the order app, content, meta, major before minor, the order in
		// which setVersionToJson puts them.
		assertEquals("{\"app_major_version\":1,\"app_minor_version\":2,\"app_build_version\":3,"
				+ "\"content_major_version\":4,\"content_minor_version\":5,"
				+ "\"meta_major_version\":6,\"meta_minor_version\":7}", node.toString());
	}
}
