// Stands for androidx.webkit JavaScriptReplyProxyImpl.
package app.glue;

public class ReplyProxyAdapter {
    public ReplyProxyAdapter(Object boundary) {
    }
}
