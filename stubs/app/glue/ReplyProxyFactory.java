// Stands for androidx.webkit's reply-proxy peer factory (kind 0 makes a ReplyProxyAdapter).
package app.glue;

import java.util.concurrent.Callable;

public final class ReplyProxyFactory implements Callable {
    public final Object boundary;

    public ReplyProxyFactory(Object boundary, int kind) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxyAdapter(boundary);
    }
}
