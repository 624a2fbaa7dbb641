package app.sdk.core.account;

/** The account's state at the marketing service: whether it is enabled. */
public final class AccountMeta {

    /**
     * Fixed at construction; a changed state needs a new AccountMeta.
     */
    public final boolean isEnabled;

    public AccountMeta(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
