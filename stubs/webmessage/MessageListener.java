// Stands for androidx.webkit WebViewCompat.WebMessageListener.
package webmessage;

import android.net.Uri;
import android.webkit.WebView;

import app.glue.ReplyProxyAdapter;

public interface MessageListener {
    void onPostMessage(WebView view, MessageCompat message, Uri sourceOrigin, boolean isMainFrame, ReplyProxyAdapter replyProxy);
}
