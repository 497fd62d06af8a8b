// Stands for play-services-fido's credential options (used as a type only).
package fidodata;

public class CredentialOptions {
}
