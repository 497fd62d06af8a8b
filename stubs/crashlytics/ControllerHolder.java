// Stands for the holder of Crashlytics' controller that sends the cached reports at start-up;
// compile-level only.
package crashlytics;

public class ControllerHolder {
    public Object controller;
}
