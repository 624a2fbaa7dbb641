/*
 * Gives Gson the generic type it needs to parse JSON into a ConfigUiModel.
 */
package app.membership.home;

import app.encrypt.model.ConfigUiModel;

import com.google.gson.reflect.TypeToken;

public final class ConfigTypeToken extends TypeToken<ConfigUiModel> {}
