/*
 * Handles taps on two activity icons chosen by kind: kind 0 shows match details, and any other
 * kind calls handleAction(92). For kind 0, a busy activity only gets a translated toast. Outside
 * screen 39, a MatchStats is filled with a title from the first tier whose level id equals
 * screenId and a subtitle picked by gameMode, then shown in dialog 98. On screen 39, the stats
 * come from the room state held by syncManager, with a toast when there are none.
 */
package app.ads;

import android.view.View;

import com.brarelin.dame.MainActivity;

import app.adapter.VariantItem;

import app.settings.SettingsFetcher;

import app.pages.DefaultSettings;

import contracts.Localizer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.classic.ClassicTier;

import stats.MatchStats;

import room.RoomState;

import ui.Tier;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                MatchStats stats = new MatchStats();
                // While busy no dialog opens; the bytes are turned into a String with the platform
                // default charset and passed through the localizer.
                if (activity.busy) {
                    Localizer localizer = activity.localizer;
                    byte repeated = (byte) 52;
                    byte[] messageBytes = {(byte) 120, (byte) 93, (byte) 114, (byte) 56, (byte) 67, repeated, (byte) 34, (byte) 116, (byte) 4, (byte) 5, (byte) 97, (byte) 81, (byte) 88, (byte) 16, (byte) 35, (byte) 45, repeated, (byte) 87, (byte) 104};
                    String messageText = new String(messageBytes);
                    String message = localizer.translate(messageText);
                    activity.showToast(message, false);
                } else {
                    if (activity.screenId != 39) {
                        Localizer localizer = activity.localizer;
                        // Order matters: the first entry whose getLevelId equals screenId wins, and
                        // every entry is cast to Tier.
                        List list = Arrays.asList(new Tier(1), new ClassicTier(0), new Tier(0), new Tier(2), new DefaultSettings(2), new VariantItem(0), new VariantItem(1));
                        int screenId = activity.screenId;
                        Iterator iterator = list.iterator();
                        Tier tier;
                        while (true) {
                            if (!iterator.hasNext()) {
                                // When no entry matches, the title comes from ClassicTier(1).
                                tier = new ClassicTier(1);
                                break;
                            } else {
                                tier = (Tier) iterator.next();
                                int levelId = tier.getLevelId();
                                if (levelId != screenId) {
                                    continue;
                                } else {
                                    break;
                                }
                            }
                        }
                        stats.title = localizer.translate(tier.getTitle());
                        // The message text depends only on whether gameMode is 29.
                        String subtitle = activity.gameMode == 29 ?
                                new String(new byte[]{(byte) 117, (byte) 93, (byte) 63, (byte) 33, (byte) 88, (byte) 38, (byte) 40, (byte) 38})
                                        : new String(new byte[]{(byte) 102, (byte) 94, (byte) 51, (byte) 40, (byte) 72, (byte) 32});
                        stats.subtitle = localizer.translate(subtitle);
                        // Dialogs built here carry points of -1, while room stats keep their own
                        // value.
                        stats.points = -1L;
                        activity.showDetailsDialog(98, stats);
                        return;
                    }
                    // A null room state and null stats both lead to the fallback toast, whose text
                    // comes from SettingsFetcher(13).
                    RoomState roomState = (RoomState) activity.syncManager.state;
                    MatchStats roomStats = roomState == null ? null : (MatchStats) roomState.stats;
                    if (roomStats == null) {
                        Localizer localizer = activity.localizer;
                        SettingsFetcher fetcher = new SettingsFetcher(13);
                        String text = fetcher.toString();
                        String fallbackMessage = localizer.translate(text);
                        activity.showToast(fallbackMessage, false);
                    } else {
                        activity.showDetailsDialog(98, roomStats);
                    }
                }
                return;
            default:
                // Any kind other than 0 ends here; the fourth icon's listener uses kind 1.
                activity.handleAction(92);
                return;
        }
    }
}
