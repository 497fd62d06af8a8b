// Stands for play-services DynamiteModule.VersionPolicy.SelectionResult.
package S2;

public final class VersionCheckResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
