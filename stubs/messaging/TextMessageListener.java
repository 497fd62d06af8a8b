// Stands for a text-message listener interface: a message and whether to ignore it.
package messaging;

public interface TextMessageListener {
    void onTextMessage(String text, boolean ignore);
}
