// Stands for Firebase's FirebaseNetworkException.
package authapi;

public class NetworkException extends Exception {
}
