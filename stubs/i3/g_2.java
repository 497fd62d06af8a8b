package i3;

/** Stand-in for the consent SDK's (UMP) ConsentRequestParameters (not served here). */
public final class g_2 {
}
