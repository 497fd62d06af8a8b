// Stands for the AdMob SDK's query builder; builds no query here.
package adsupport;

import android.os.Bundle;

import future.PendingResult;

public class AdQueryBuilder {
    public Object source;

    public Query buildQuery(Object source, Object a, String format, Object b, Object c, int d, Object e, Bundle extras, Object f) {
        return new Query();
    }

    public static class Query {
        public PendingResult result() {
            return null;
        }
    }
}
