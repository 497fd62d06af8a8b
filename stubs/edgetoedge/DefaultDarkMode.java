package edgetoedge;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.activity's internal default detectDarkMode lambda (EdgeToEdge): true in night mode. */
public final class DefaultDarkMode implements Function1<Resources, Boolean> {
    public static final DefaultDarkMode INSTANCE = new DefaultDarkMode();

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
