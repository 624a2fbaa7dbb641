package app.model;

/** The answer of InAppHandler.showInApp (the type of its signature; nothing calls it). */
public final class InAppResult {
}
