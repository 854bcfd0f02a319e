/*
 * Plain JUnit checks of Validator's URL and client id rules and of UrlUtils query parsing.
 */
package com.nornera.android.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.Map;

import org.junit.Test;

public class ValidatorTest
{
	@Test
	public void urlRules()
	{
		// The custom action scheme passes the general check, while a relative path, a host
		// containing a space and null all fail.
		assertTrue(Validator.isValidUrl("ubee://playVideo?url=x"));
		assertTrue(Validator.isValidUrl("https://h/a.png"));
		assertFalse(Validator.isValidUrl("/relative/a.png"));
		assertFalse(Validator.isValidUrl("http://bad host/"));
		assertFalse(Validator.isValidUrl(null));
		// The scheme match ignores case, and an http URL without a host fails.
		assertTrue(Validator.isValidHttpUrl("HTTPS://h/v.mp4"));
		assertFalse(Validator.isValidHttpUrl("ftp://h/v.mp4"));
		assertFalse(Validator.isValidHttpUrl("http:///v.mp4"));
	}

	@Test
	public void clientIdRules()
	{
		assertTrue(Validator.clientId("abc"));
		assertFalse(Validator.clientId(null));
		// A value made only of spaces fails just as null does.
		assertFalse(Validator.clientId("  "));
	}

	@Test
	public void queryParametersAreDecoded() throws Exception
	{
		// Values are percent-decoded, '+' becomes a space, and a key with no '=' maps to an empty
		// string.
		Map<String, Object> params = UrlUtils.extractParamsFromURI(new URI("ubee://playVideo?url=http%3A%2F%2Fh%2Fv.mp4&t=a+b&flag"));
		assertEquals("http://h/v.mp4", params.get("url"));
		assertEquals("a b", params.get("t"));
		assertEquals("", params.get("flag"));
	}
}
