/*
 * Parses three JSON strings into one EventProperties: plain values, a location object and ISO date
 * strings. All three kinds must end up as entries in the same attributes map.
 */
package app.payload.attributes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.moe.pushlibrary.models.GeoLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppReset;

import app.push.config.EventProperties;

/** Attributes, locations and ISO dates given as JSON become event properties. */
@RunWith(RobolectricTestRunner.class)
public class AttributeParserTest {

    @After
    public void tearDown() {
        AppReset.reset();
    }

    @Test
    public void attributesLocationsAndIsoDatesAreParsed() throws Exception {
        EventProperties properties = new AttributeParser().parseAttributes(
                "{\"points\": 120, \"tier\": \"gold\"}",
                "{\"store\": {\"latitude\": 13.75, \"longitude\": 100.5}}",
                "{\"joined\": \"2020-01-02T03:04:05Z\", \"bad\": \"yesterday\"}",
                true);

        assertEquals(120, properties.attributes.get("points"));
        assertEquals("gold", properties.attributes.get("tier"));
        // The nested latitude and longitude object becomes a GeoLocation, not a map.
        assertEquals(13.75, ((GeoLocation) properties.attributes.get("store")).latitude, 0.0);
        // 1577934245000 is the epoch milliseconds of the UTC instant in "joined". A string that is
        // not ISO, such as "bad", is dropped rather than kept as text.
        assertEquals(1577934245000L, properties.attributes.get("joined"));
        assertFalse(properties.attributes.containsKey("bad"));
    }
}
