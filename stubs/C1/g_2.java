package C1;

import app.dispatch.TaggedDispatcher;

/** Stand-in for the AdMob SDK's AdRequest (not served here), built from its builder. */
public final class g_2 {
    public g_2(TaggedDispatcher builder) {
    }
}
