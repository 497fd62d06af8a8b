// Stands for a Material date-picker class whose click handler ends in a call that throws.
package datepicker;

public class CalendarToggle {
    public void toggle() {
        throw new UnsupportedOperationException();
    }
}
