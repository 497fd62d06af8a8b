// Stands for the datastore file producer lambda.
package store;

import android.content.Context;

public final class FileProducer {
    public FileProducer(Context context, int kind) {
    }
}
