package app.common;

// Holds a list: the steps of the current capture chain already played.
public final class ItemHolder {
    public final int kind;
    public final boolean flag;
    public Object items;

    public ItemHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
