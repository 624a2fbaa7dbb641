/*
 * Lists the main screen's tabs. HomeHolderFragment stores and reads them by ordinal, so reordering
 * the constants changes which screen a stored value opens.
 */
package app.main;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MainTab {
    Home,
    Search,
    MGenCard,
    Coupon,
    MyAccount;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    private MainTab() {
    }
}
