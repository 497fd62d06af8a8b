// Stands for androidx.webkit WebViewFeatureInternal (only the payload feature; unsupported here).
package app.glue;

public final class WebFeatures {
    public static final Feature payloadFeature = new Feature();

    public static final class Feature {
        public boolean isSupported() {
            return false;
        }
    }
}
