// Stands for emoji2's MetadataRepoLoaderCallback (used as a type only).
package loader;

public abstract class LoadCallback {
}
