// Stands for androidx.webkit JavaScriptReplyProxyImpl.
package app.glue;

public class ReplyProxyAdapter {
    public final Object boundary;

    public ReplyProxyAdapter(Object boundary) {
        this.boundary = boundary;
    }
}
