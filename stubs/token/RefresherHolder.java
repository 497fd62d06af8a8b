// Stands for a holder whose refresher field is the token refresher.
package token;

public class RefresherHolder {
    public Object refresher;
}
