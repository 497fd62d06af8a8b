// Stands for androidx.core ContentInfoCompat.BuilderCompat.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentData build();

    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setImageUri(Uri uri);
}
