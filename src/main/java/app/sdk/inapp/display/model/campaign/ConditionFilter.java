package app.sdk.inapp.display.model.campaign;

import org.json.JSONObject;

/** The condition on the trigger event's attributes that a trigger campaign demands. */
public class ConditionFilter {
    public final Condition condition;

    public ConditionFilter(JSONObject data) {
        // The JSON is wrapped as is; a null data makes ConditionEvaluator hold for every event.
        this.condition = new Condition(data);
    }

    public static class Condition {
        /** The condition as app.sdk.evaluator.ConditionEvaluator reads it. */
        public final JSONObject data;

        public Condition(JSONObject data) {
            this.data = data;
        }
    }
}
