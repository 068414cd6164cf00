/*
 * Checks YKTools' code format: decode reverses encode for types 5 and 6, codes depend on the type,
 * decoding ignores CR and LF, and null or empty input gives an empty string.
 */
package com.dorlavex.yk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * The device code format: what encode makes, decode takes back, per code type.
 */
public class YKToolsTest {

    private final YKTools tools = new YKTools();

    @Test
    public void decodeUndoesEncodeForEachType() {
        // The non-ASCII SSID checks that multi-byte characters survive the round trip.
        String body = "{\"host\":\"127.0.0.1\",\"port\":\"1883\",\"ssid\":\"家里的WiFi\",\"psw\":\"p@ss\",\"did\":\"DID0000000000042\"}";
        assertEquals(body, tools.decode(5, tools.encode(5, body)));
        assertEquals(body, tools.decode(6, tools.encode(6, body)));
    }

    @Test
    public void codesDifferByTypeAndSurviveLineBreakRemoval() {
        String body = "0066EC1D70801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C1FF8211062120F0A9F6C2929C008";
        String code = tools.encode(5, body);
        assertNotEquals(code, tools.encode(6, body));
        // Decoding a type-5 code as type 6 does not give the body back.
        assertNotEquals(body, tools.decode(6, code));
        assertEquals(body, tools.decode(5, code.replaceAll("\r", "").replaceAll("\n", "")));
    }

    @Test
    public void nothingToDecodeGivesAnEmptyString() {
        assertEquals("", tools.decode(5, ""));
        assertEquals("", tools.decode(5, null));
        assertEquals("", tools.encode(5, null));
    }
}
