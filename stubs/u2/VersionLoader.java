// Stands for play-services DynamiteModule.VersionPolicy.IVersions.
package u2;

import android.content.Context;

public interface VersionLoader {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
