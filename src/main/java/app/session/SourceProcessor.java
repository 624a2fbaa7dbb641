/*
 * Builds a traffic source from the keys named in sourceIdentifiers, taking each value from a
 * link's query or from an intent's extras.
 */
package app.session;

import android.net.Uri;
import android.os.Bundle;

import app.sdk.core.internal.model.TrafficSource;

import java.util.Set;

/** Reads a session's traffic source from the opening link's query or the intent's extras. */
public final class SourceProcessor {

    public TrafficSource getTrafficSourceFromUrl(Uri uri, Set<String> sourceIdentifiers) {
        TrafficSource source = new TrafficSource();
        // Opaque URIs such as mailto: have no query to read, and getQueryParameter throws on them.
        if (uri.isHierarchical()) {
            for (String key : sourceIdentifiers) {
                String value = uri.getQueryParameter(key);
                if (value != null && !value.isEmpty()) {
                    source.values.put(key, value);
                }
            }
        }
        return source;
    }

    public TrafficSource getTrafficSourceFromExtras(Bundle extras, Set<String> sourceIdentifiers) {
        TrafficSource source = new TrafficSource();
        for (String key : sourceIdentifiers) {
            Object value = extras.get(key);
            // Keys with null or empty values are left out. Other extras are stored as their
            // toString text, so an int 5 becomes "5".
            if (value != null && !value.toString().isEmpty()) {
                source.values.put(key, value.toString());
            }
        }
        return source;
    }
}
