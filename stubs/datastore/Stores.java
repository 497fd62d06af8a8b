// Stands for androidx.datastore's factory (imported as StoreFactory); no store is built here.
package datastore;

import store.FileProducer;

public final class Stores {
    public static Object create(Object corruptionHandler, FileProducer producer) {
        return null;
    }
}
