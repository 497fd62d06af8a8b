// Stands for emoji2's MetadataRepoLoader (obfuscated): load(callback) is i(callback).
package androidx.emoji2.text;

import loader.LoadCallback;

public interface i {
    void i(LoadCallback callback);
}
