package push.token;

import app.data.repository.TokenConfig;

/**
 * Repository for the push token and the SDK state.
 */
public interface TokenRepository {

	/**
	 * Returns the configuration related to the SDK.
	 *
	 * @return The configuration details.
	 */
	TokenConfig getConfig();

	/**
	 * Returns true or false based on the enabled status of the SDK.
	 *
	 * @return true if enabled and false otherwise.
	 */
	boolean isEnabled();

	/**
	 * Stores the push token; implementations in this package reject a null token with the null
	 * check before anything is written.
	 */
	void saveToken(String token);

	/**
	 * Retrieves the stored push token.
	 *
	 * @return The stored token.
	 */
	String getToken();

}
