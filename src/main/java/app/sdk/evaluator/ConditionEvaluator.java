package app.sdk.evaluator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

/**
 * Evaluates a campaign's condition against the (flattened) attributes of an event.
 *
 * A condition is a group {"filter_operator": "and"|"or", "filters": [condition, ...]}, a single
 * filter {"name": attribute, "operator": op, "value": v, "value1": v2, "negate": bool,
 * "case_sensitive": bool}, or a plain object of attribute name to required value (all must be
 * equal). Operators: exists, is, in (value is an array), contains, startsWith, endsWith, lessThan,
 * greaterThan, between (value..value1, both included). Strings compare without case unless
 * case_sensitive; numbers compare as numbers. A filter on an attribute the event does not have is
 * false (negated or not), except "exists", whose negation is true then. A null condition holds
 * for every event.
 */
public final class ConditionEvaluator {

    private final JSONObject condition;
    private final JSONObject attributes;

    public ConditionEvaluator(JSONObject condition, JSONObject attributes) {
        this.condition = condition;
        // Null attributes act as an empty set, so every filter on a named attribute sees it
        // absent.
        this.attributes = attributes != null ? attributes : new JSONObject();
    }

    /** Throws IllegalArgumentException on an unknown operator or a malformed condition. */
    public boolean evaluate() {
        // The null check comes first, so the recursive evaluate never gets a null root.
        return condition == null || evaluate(condition);
    }

    private boolean evaluate(JSONObject node) {
        JSONArray filters = node.optJSONArray("filters");
        if (filters != null) {
            // Only "or", in any case, makes any true; a missing or other filter_operator means
            // "and".
            boolean any = "or".equalsIgnoreCase(node.optString("filter_operator", "and"));
            for (int i = 0; i < filters.length(); i++) {
                JSONObject child = filters.optJSONObject(i);
                if (child == null) {
                    throw new IllegalArgumentException("filter " + i + " is not an object");
                }
                // Short-circuit: the first true child decides an "or", the first false one an
                // "and"; later children, malformed or not, go unread.
                if (evaluate(child) == any) {
                    return any;
                }
            }
            // No child decided it: "and" holds, "or" fails; so empty filters give true for "and"
            // and false for "or".
            return !any;
        }
        // No operator key: every key is an attribute that must be present and equal, compared
        // case-sensitively; an empty object holds.
        if (!node.has("operator")) {
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!attributes.has(key) || !matches(attributes.opt(key), node.opt(key), true)) {
                    return false;
                }
            }
            return true;
        }
        String name = node.optString("name", null);
        String operator = node.optString("operator");
        if (name == null) {
            throw new IllegalArgumentException("filter without name: " + node);
        }
        boolean negate = node.optBoolean("negate", false);
        // A key holding JSON null counts as absent.
        boolean present = attributes.has(name) && !attributes.isNull(name);
        if ("exists".equals(operator)) {
            // Present xor negate: an absent attribute with negate true gives true.
            return present != negate;
        }
        // An absent attribute is false before the operator is read, so an unknown operator throws
        // only when the attribute is present.
        if (!present) {
            return false;
        }
        Object actual = attributes.opt(name);
        // Text comparisons lower-case both sides unless case_sensitive is true; numeric
        // comparisons are unaffected.
        boolean caseSensitive = node.optBoolean("case_sensitive", false);
        boolean result;
        switch (operator) {
            case "is":
                // Numeric when both sides parse as numbers, so "5" is 5.0; otherwise compared as
                // text.
                result = matches(actual, node.opt("value"), caseSensitive);
                break;
            case "in":
                JSONArray values = node.optJSONArray("value");
                if (values == null) {
                    throw new IllegalArgumentException("\"in\" needs an array value: " + node);
                }
                result = false;
                // Stops at the first match; an empty array gives false.
                for (int i = 0; i < values.length() && !result; i++) {
                    result = matches(actual, values.opt(i), caseSensitive);
                }
                break;
            case "contains":
                // Both sides as text, so a number 123 contains "12"; a missing value is the text
                // "null".
                result = text(actual, caseSensitive).contains(text(node.opt("value"), caseSensitive));
                break;
            case "startsWith":
                result = text(actual, caseSensitive).startsWith(text(node.opt("value"), caseSensitive));
                break;
            case "endsWith":
                result = text(actual, caseSensitive).endsWith(text(node.opt("value"), caseSensitive));
                break;
            case "lessThan":
                // Numbers only: with a non-number side compare gives NaN and the result is false.
                result = compare(actual, node.opt("value")) < 0;
                break;
            case "greaterThan":
                result = compare(actual, node.opt("value")) > 0;
                break;
            case "between":
                // Both ends included: value 10 and value1 20 accept 10 and 20; a missing value1
                // gives false.
                result = compare(actual, node.opt("value")) >= 0 && compare(actual, node.opt("value1")) <= 0;
                break;
            default:
                throw new IllegalArgumentException("unknown operator: " + operator);
        }
        // negate flips only an operator result on a present attribute.
        return result != negate;
    }

    private static boolean matches(Object actual, Object expected, boolean caseSensitive) {
        Double a = number(actual);
        Double b = number(expected);
        if (a != null && b != null) {
            // Compared as doubles, so 1 and "1.0" match.
            return a.doubleValue() == b.doubleValue();
        }
        // Otherwise as text; null on either side becomes the text "null".
        return text(actual, caseSensitive).equals(text(expected, caseSensitive));
    }

    /** Compares as numbers; NaN (never in range) when either side is not a number. */
    private static double compare(Object actual, Object expected) {
        Double a = number(actual);
        Double b = number(expected);
        if (a == null || b == null) {
            // NaN makes every test of < 0, > 0, >= 0 and <= 0 false.
            return Double.NaN;
        }
        return Double.compare(a, b);
    }

    private static Double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Spaces around are trimmed, so " 7 " is 7; forms such as "1e3" parse too.
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Booleans, arrays, objects and JSON null are not numbers.
        return null;
    }

    private static String text(Object value, boolean caseSensitive) {
        String text = String.valueOf(value);
        // Locale.ROOT keeps lower-casing the same in every device locale.
        return caseSensitive ? text : text.toLowerCase(Locale.ROOT);
    }
}
