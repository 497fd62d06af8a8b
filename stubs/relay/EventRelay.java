// Stands for the analytics connector's event relay (its message sink).
package relay;

public class EventRelay {
    public Object sink;
}
