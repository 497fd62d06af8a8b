// Stands for the datastore file producer lambda (also named prefs.FileProducer).
package store;

import android.content.Context;

public final class FileProducer {
    public FileProducer(Context context, int kind) {
    }
}
