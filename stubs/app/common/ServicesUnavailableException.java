// Stands for play-services' GooglePlayServicesNotAvailableException.
package app.common;

public final class ServicesUnavailableException extends Exception {
}
