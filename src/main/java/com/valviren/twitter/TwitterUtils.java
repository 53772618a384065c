/*
 * Builds a twitter4j client from the OAuth token and secret stored in SharedPreferences, either to
 * check whether those credentials work or to post a status update. Each call creates and
 * configures its own client, so no client state is shared between calls.
 */
package com.valviren.twitter;

import android.content.SharedPreferences;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

public class TwitterUtils {

	public static boolean isAuthenticated(SharedPreferences prefs) {
		boolean isAuthenticated = false;

		String token = prefs.getString("oauth_token", "");
		String secret = prefs.getString("oauth_token_secret", "");

		AccessToken mAccessToken = new AccessToken(token, secret);

		Twitter mTwitter = new TwitterFactory().getInstance();
		mTwitter.setOAuthConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
		mTwitter.setOAuthAccessToken(mAccessToken);

		try {
			// Any exception from this request leaves the result false, so true means the call with
			// the stored token succeeded.
			mTwitter.getAccountSettings();
			isAuthenticated = true;
		} catch (TwitterException e) {
			// Log in is not there, lets continue
		} catch (Exception e) {
		}

		return isAuthenticated;
	}

	public static void sendTweet(SharedPreferences prefs, String msg) throws Exception {
		String token = prefs.getString("oauth_token", "");
		String secret = prefs.getString("oauth_token_secret", "");

		AccessToken mAccessToken = new AccessToken(token, secret);

		Twitter mTwitter = new TwitterFactory().getInstance();
		mTwitter.setOAuthConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
		mTwitter.setOAuthAccessToken(mAccessToken);

		// Failures from this request propagate to the caller through the throws clause.
		mTwitter.updateStatus(msg);
	}

}
