/*
 * Empty marker type that the BinderConnection constructor accepts.
 */
package app.binding;

public class BindingPlaceholder {
}
