// Stands for the AdMob SDK's ad client holder; ads never fill here.
package admob;

public class AdClient {
    public Client client = new Client();

    public static class Client {
        public void setHandler(Object handler) {
        }
    }
}
