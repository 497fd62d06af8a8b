package pieces;

import com.brarelin.dame.R;

// Button bar icons by number, and hidden texts by id (their text is hidden, so each reads as "").
public final class Icons {

    public Icons(int id) {
    }

    public static int resolve(int icon) {
        switch (icon) {
            case 5: return R.drawable.ic_quit;
            case 7: return R.drawable.ic_draw;
            case 10: return R.drawable.ic_menu;
            case 12: return R.drawable.ic_play;
            case 14: return R.drawable.ic_rewind;
            case 15: return R.drawable.ic_pause;
            case 24: return R.drawable.ic_undo;
            case 41: return R.drawable.ic_score;
            default: return 0;
        }
    }

    @Override
    public String toString() {
        return "";
    }
}
