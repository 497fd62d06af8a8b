// Stands for Firebase's analytics-connector registrar (not served): analytics records nothing,
// so no connector is built.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object createConnector(ComponentContainer container) {
        return null;
    }
}
