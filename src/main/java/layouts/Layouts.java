package layouts;

import com.brarelin.dame.R;

/** Layout ids by number: 14 list body, 21 main window (portrait), 65 main window (landscape), 38 two-line row. */
public final class Layouts {

    public static int get(int n) {
        switch (n) {
            case 14:
                return R.layout.list_body;
            case 21:
                return R.layout.activity_main;
            case 65:
                return R.layout.activity_main_land;
            default:
                return R.layout.two_line_row;
        }
    }
}
