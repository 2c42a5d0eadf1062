/*
 * Checks TextLicenseReader on values passed in directly. A blank content or a null sign must fail
 * with its own FileNotFoundException message, while filled values reach the licence check, which
 * answers null for them.
 */
package com.galvetia.portal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.galvetia.portal.auth.reader.TextLicenseReader;

import java.io.FileNotFoundException;

import org.junit.Test;

public class TextLicenseReaderTest {

	@Test
	public void blankLicenceOrSignIsRefused() {
		assertEquals("Empty License!", assertThrows(FileNotFoundException.class,
				() -> new TextLicenseReader(" ", "sign", "key").getLicense()).getMessage());
		assertEquals("Empty License Sign!", assertThrows(FileNotFoundException.class,
				() -> new TextLicenseReader("content", null, "key").getLicense()).getMessage());
	}

	@Test
	public void filledLicenceIsRefusedByTheLicenceCheck() throws Exception {
		assertNull(new TextLicenseReader("content", "sign", "key").getLicense());
	}
}
