/*
 * Declares an empty interface with no methods or constants.
 */
package app.ui.widget;

public interface Marker {
}
