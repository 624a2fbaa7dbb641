package inapp;

/**
 * Resource id array used by the in-app module.
 */
public final class InAppResources {

    /**
     * Single resource id that the in-app module reads by this name.
     */
    public final static int[] moeDelete = {2130903781};
}
