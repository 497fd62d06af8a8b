// Stands for the toolbar's menu callback holder (its toolbar).
package toolbar;

public class ToolbarMenuListener {
    public Object toolbar;
}
