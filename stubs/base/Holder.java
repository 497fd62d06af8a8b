// Stands for the unknown library base class of the InstanceHolder singleton.
package base;

public class Holder {
}
