/*
 * Runs ConditionEvaluator against one fixed attribute object: a text name, a numeric price, a
 * quantity stored as text and a boolean. The first test checks each operator with single filters.
 * The second checks and/or groups, negation, missing attributes, the plain attribute-to-value form
 * and an unknown operator.
 */
package app.sdk.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ConditionEvaluatorTest {

    private static final String ATTRIBUTES =
            "{\"item_name\":\"Coffee Latte\",\"price\":120,\"qty\":\"3\",\"member\":true}";

    private static JSONObject filter(String name, String operator, Object value) throws Exception {
        // putOpt skips a null value, so "exists" filters carry no value key.
        return new JSONObject().put("name", name).put("operator", operator).putOpt("value", value);
    }

    private static boolean evaluate(JSONObject condition) throws Exception {
        return new ConditionEvaluator(condition, new JSONObject(ATTRIBUTES)).evaluate();
    }

    @Test
    public void eachOperatorTestsTheEventAttribute() throws Exception {
        assertTrue(evaluate(filter("price", "exists", null)));
        assertFalse(evaluate(filter("size", "exists", null)));
        // "is" on text ignores case unless case_sensitive is true.
        assertTrue(evaluate(filter("item_name", "is", "coffee latte")));
        assertFalse(evaluate(filter("item_name", "is", "coffee latte").put("case_sensitive", true)));
        // Price 120 equals 120.0, so numbers are compared by value.
        assertTrue(evaluate(filter("price", "is", 120.0)));
        assertTrue(evaluate(filter("member", "is", true)));
        // qty is the text "3", yet it matches the number 3 in the array and is less than 4.
        assertTrue(evaluate(filter("qty", "in", new JSONArray("[1, 3]"))));
        assertFalse(evaluate(filter("item_name", "in", new JSONArray("[\"Tea\"]"))));
        assertTrue(evaluate(filter("item_name", "contains", "LATTE")));
        assertTrue(evaluate(filter("item_name", "startsWith", "coffee")));
        assertFalse(evaluate(filter("item_name", "endsWith", "coffee")));
        assertTrue(evaluate(filter("price", "greaterThan", 100)));
        assertFalse(evaluate(filter("price", "lessThan", 100)));
        assertTrue(evaluate(filter("qty", "lessThan", 4)));
        // A numeric comparison against a text attribute such as item_name is false.
        assertFalse(evaluate(filter("item_name", "greaterThan", 1)));
        // "between" takes value and value1 and includes the lower bound: 120 to 150 contains 120,
        // while 121 to 150 does not.
        assertTrue(evaluate(filter("price", "between", 120).put("value1", 150)));
        assertFalse(evaluate(filter("price", "between", 121).put("value1", 150)));
    }

    @Test
    public void groupsNegationAndMissingAttributes() throws Exception {
        JSONObject coffee = filter("item_name", "contains", "coffee");
        JSONObject cheap = filter("price", "lessThan", 50);
        JSONArray both = new JSONArray().put(coffee).put(cheap);
        // The name contains "coffee" but price 120 is not under 50, so "and" is false and "or" is
        // true.
        assertFalse(evaluate(new JSONObject().put("filter_operator", "and").put("filters", both)));
        assertTrue(evaluate(new JSONObject().put("filter_operator", "or").put("filters", both)));
        assertTrue(evaluate(filter("price", "lessThan", 50).put("negate", true)));
        // Negation does not turn a missing attribute into a match. A negated "exists" on the same
        // missing attribute is true.
        assertFalse("missing attribute", evaluate(filter("size", "is", "L").put("negate", true)));
        assertTrue(evaluate(filter("size", "exists", null).put("negate", true)));
        // An object without filter keys is read as attribute-to-value pairs. qty 3 matches the
        // text "3", and a missing size makes the whole object fail.
        assertTrue("attribute to value", evaluate(new JSONObject().put("qty", 3).put("member", true)));
        assertFalse(evaluate(new JSONObject().put("qty", 3).put("size", "L")));
        try {
            // An unknown operator throws IllegalArgumentException naming the operator, rather than
            // evaluating to false.
            evaluate(filter("price", "near", 1));
            throw new AssertionError("unknown operator accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("unknown operator: near", expected.getMessage());
        }
    }
}
