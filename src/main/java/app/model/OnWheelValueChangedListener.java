package app.model;

/** The parameter type of InAppHandler.showInApp (the type of its signature; nothing calls it). */
public interface OnWheelValueChangedListener {
}
