package app.push.model;

/**
 * The member's gender as sent to MoEngage (USER_ATTRIBUTE_USER_GENDER, in lower case).
 */
public enum Gender {
    /**
     * Sent as the lower-case name, so MALE goes out as "male".
     */
    MALE,
    FEMALE,
    OTHER
}
