// Stands for play-services DynamiteModule.VersionPolicy.
package u2;

import android.content.Context;

import S2.VersionCheckResult;

public interface VersionProvider {
    VersionCheckResult checkVersion(Context context, String moduleId, VersionLoader versions);
}
