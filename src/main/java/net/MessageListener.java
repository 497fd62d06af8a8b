package net;

/** Gets each message of a text channel; bySelf is true for the messages this end sent. */
public interface MessageListener {
    void onStringReceived(String message, boolean bySelf);
}
