// Stands for play-services-base's Api (not served): a named API with its client builder and key.
package com.google.android.gms.common.api;

public class Api {
    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
    }

    public static class ClientKey {
    }

    public abstract static class AbstractClientBuilder {
    }

    public interface AnyClient {
    }

    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
        }
    }
}
