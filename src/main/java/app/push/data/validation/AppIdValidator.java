package app.push.data.validation;

/**
 * Text checks used before values are handed to the MoEngage helper.
 */
public final class AppIdValidator {

    private AppIdValidator() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
