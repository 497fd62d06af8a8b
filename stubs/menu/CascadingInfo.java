// Stands for appcompat's CascadingMenuPopup.CascadingMenuInfo (its menu).
package menu;

public class CascadingInfo {
    public MenuBuilder menu;
}
