// Stands for play-services-fido's Fido2ApiClient (used as a type only).
package fido;

public class FidoClient {
}
