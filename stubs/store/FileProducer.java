// Stands for the datastore file producer lambda (also named prefs.FileProducer).
package store;

import android.content.Context;

public final class FileProducer {
    public final Context context;
    public final int kind;

    public FileProducer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
