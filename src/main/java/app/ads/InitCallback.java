package app.ads;

/**
 * The listener handed to the ads SDK start (OnInitializationCompleteListener); the app does
 * nothing when the start completes.
 */
public final class InitCallback {
}
