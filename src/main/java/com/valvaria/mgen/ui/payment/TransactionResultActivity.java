/*
 * Turns the JSON in "extra_param" into a success or failure line plus one "key: value" line per
 * field. Done and back lead to the same exit, backToApp. It chooses the main or login screen from
 * the service's login state and starts it in a fresh task, so the payment screens do not stay
 * behind it.
 */
package com.valvaria.mgen.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.main.MainActivity;

import java.util.Map;

import app.core.base.ToolbarActivity;

/**
 * Shows the outcome of a payment or activation, passed as the result JSON in "extra_param" (empty
 * when the server gave none, which is shown as unsuccessful). Done, or back, returns to the app:
 * the main screen when logged in, else the login screen.
 */
public final class TransactionResultActivity extends ToolbarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_result;
    }

    @Override
    public void initViews() {
        this.setTitleText(this.getString(R.string.payment_result_title));
        Bundle extras = this.getIntent().getExtras();
        // When the intent has no extras, result stays null and the screen falls through to the
        // unsuccessful branch.
        String result = extras != null ? extras.getString("extra_param") : null;
        JsonObject details = null;
        try {
            // Malformed JSON makes the parser throw a RuntimeException, which is caught below;
            // arrays, bare primitives and an empty object "{}" also leave details null and show as
            // unsuccessful.
            JsonElement parsed = result == null ? null : new JsonParser().parse(result);
            if (parsed != null && parsed.isJsonObject() && parsed.getAsJsonObject().size() > 0) {
                details = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            details = null;
        }
        TextView status = (TextView) this.findCachedView(R.id.tvResultStatus);
        TextView detail = (TextView) this.findCachedView(R.id.tvResultDetail);
        if (details == null) {
            status.setText(R.string.mgen_alert_unsuccess);
            detail.setText("");
        } else {
            status.setText(R.string.mgen_alert_success);
            StringBuilder lines = new StringBuilder();
            // JsonObject keeps its keys in insertion order, so the lines follow the server's
            // order; for example {"invoiceNo":"A1","amount":100} gives "invoiceNo: A1" and then
            // "amount: 100".
            for (Map.Entry<String, JsonElement> entry : details.entrySet()) {
                if (lines.length() > 0) {
                    lines.append('\n');
                }
                JsonElement value = entry.getValue();
                // Primitives print without their JSON quotes; nested objects, arrays and JSON null
                // print as JSON text, so a null field shows as "null".
                lines.append(entry.getKey()).append(": ").append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            detail.setText(lines.toString());
        }
        ((Button) this.findCachedView(R.id.btnDone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransactionResultActivity.this.backToApp();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back takes the same exit as Done instead of returning to the payment page underneath.
        this.backToApp();
    }

    public final void backToApp() {
        Class<?> screen = this.getService().isLoggedIn() ? MainActivity.class : LoginActivity.class;
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so back from the
        // new screen cannot reach this result or the payment pages.
        this.startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        this.finish();
    }
}
