// Stands for appcompat's MenuItemImpl (used as a type only).
package menu;

public class MenuEntry {
}
