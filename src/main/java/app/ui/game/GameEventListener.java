/*
 * Turns game and menu callbacks into actions on the MainActivity. It closes the current dialog,
 * routes button codes by the tracker's dialog state, and sends channel messages. It also saves
 * changed options and rebuilds the settings from them, and it rebuilds the board for loaded or
 * restored games. Most callbacks begin by dismissing dialogBuilder, which showDialog assigns, so
 * it must be set before they run. dialogHelper serves as a Renderer when a dialog is built and is
 * refreshed after a choice is picked.
 */
package app.ui.game;

import setup.BoardSetup;

import support.ReplayCursor;
import app.model.MoveHelper;

import app.glue.CallbackAdapter;

import app.adapter.GameOptions;
import app.adapter.ConfigBuilder;
import app.adapter.StringConstants;

import app.pages.BoardGame;
import app.pages.PageBinder;

import board.BoardView;

import ui.Renderer;

import config.FeatureSettings;

import messaging.Channel;

import app.context.HiddenSettingText;

import play.GameCallbacks;
import contracts.Localizer;

import dialog.AppDialog;
import screens.SettingsPanel;

import options.Option;

import menu.MenuItem;
import app.model.GameConfig;

import app.items.Record;

import database.Reference;

import app.pieces.Square;
import contracts.BoardListener;

import prefs.PreferenceStore;

import control.Controller;

import app.game.CodePairing;

import text.Codec;


import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import app.state.MatchStatus;

import com.brarelin.dame.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameEventListener implements GameCallbacks {
    /**
     * Replaced by each showDialog call. The callbacks dismiss whichever dialog it currently holds.
     */
    public CallbackAdapter dialogBuilder;
    public PageBinder dialogHelper;
    public final MainActivity activity;
    public final MainActivity host;
    /**
     * Read by showDialog. When false, the dialog ignores both back presses and touches outside it.
     */
    public boolean cancelable = true;

    public GameEventListener(MainActivity activity, MainActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onCodeEntered(String code) {
        this.dialogBuilder.dismissDialog();
        MainActivity activity = this.activity;
        Localizer localizer = activity.localizer;
        byte[] title = new byte[]{117, 93, 60, 63, 72, 49, 57, 61, 30, 13, 97, 114, 80, 14, 54};
        String titleText = Codec.localized(title, localizer);
        HiddenSettingText messageText = new HiddenSettingText(17);
        String message = activity.localizer.translate(messageText.toString());
        activity.showAlertDialog(titleText, message, null);
        activity.matchRequested = true;
        activity.inviteTask.start(code, false);
    }

    @Override
    public final void onButton(int button) {
        this.dialogBuilder.dismissDialog();
        if (button != 60 && button != 70) {
            // Fallback side number for outgoing messages. A localSide of 1 sends a message
            // starting with "2", and any other side sends one starting with "1".
            int player = 1;
            MainActivity activity = this.activity;
            if (button == 1) {
                // resumeAllowed is set by onGameRestored and is used up by the first button 1 that
                // follows. That press runs action 48 instead of the state handling below.
                if (activity.resumeAllowed) {
                    activity.resumeAllowed = false;
                    activity.handleDialogAction(48);
                    activity.populateScreenButtons(32);
                    return;
                }
                // State 5 sends the side message. States 12, 25 and 72 reset the round. State 21
                // shows an ad or schedules a refresh. States 30 and 95 send a fixed message. State
                // 76 ends a surrendered round. Any other state does nothing.
                int state = activity.statusTracker.dialogState;
                if (state != 5) {
                    // States 12, 25 and 72 leave this block and reset the round below.
                    resetRound: {
                        if (state != 12) {
                            if (state == 21) {
                                // If an interstitial is loaded, it is shown and no refresh is
                                // scheduled here.
                                InterstitialAd interstitialAd = activity.interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.show(activity);
                                    return;
                                }
                                activity.scheduleRefresh();
                                return;
                            }
                            if (state != 25) {
                                if (state != 30) {
                                    if (state == 72) {
                                        break resetRound;
                                    }
                                    if (state == 76) {
                                        // A result is submitted only when the board has few
                                        // pieces. The flag is then cleared, so a later press in
                                        // this state skips straight to the side message.
                                        if (activity.surrendered) {
                                            if (activity.boardView.hasFewPieces()) {
                                                activity.syncManager.submitResult(0, false, false);
                                            }
                                            activity.finishRound();
                                            activity.surrendered = false;
                                        }
                                        String suffix = Codec.decode(new byte[]{68, 87, 63, 48, 89, 49, 37});
                                        String message = (activity.statusTracker.localSide == 1 ? 2 : player) + suffix;
                                        ((Channel) activity.statusTracker.channel).send(message);
                                        return;
                                    }
                                    if (state != 95) {
                                        return;
                                    }
                                }
                                // Reached from state 30 and state 95. The message goes to the
                                // tracker's channel, and an empty string goes to the room
                                // listener.
                                String message = Codec.decode(new byte[]{89, 89});
                                ((Channel) activity.statusTracker.channel).send(message);
                                activity.roomListener.send("");
                                return;
                            }
                        }
                    }
                    // Clears the counters, puts the dialog state back to 2 and finishes the round.
                    // During play the room channel is notified. Otherwise the screen buttons are
                    // rebuilt with 32.
                    activity.counterState.reset();
                    activity.statusTracker.dialogState = 2;
                    activity.counterState.reset();
                    activity.finishRound();
                    if (activity.inPlay) {
                        Channel roomChannel = activity.roomListener;
                        roomChannel.send(Codec.decode(new String(new byte[]{})));
                        return;
                    }
                    activity.populateScreenButtons(32);
                    return;
                }
                // Reached only from state 5.
                String suffix = Codec.decode(new byte[]{});
                String message = (activity.statusTracker.localSide == 1 ? 2 : player) + suffix;
                ((Channel) activity.statusTracker.channel).send(message);
                return;
            } else if (button == 2) {
                MatchStatus tracker = activity.statusTracker;
                int state = tracker.dialogState;
                if (state == 12) {
                    tracker.dialogState = 2;
                    return;
                }
                if (state == 72) {
                    tracker.dialogState = 2;
                    if (activity.gameMode == 29 || activity.screenId == 20) {
                        InterstitialAd interstitialAd = activity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(activity);
                            return;
                        }
                    }
                    activity.scheduleRefresh();
                    return;
                }
            } else if (button == 86) {
                // Leaves the room if a sync manager exists. It then closes the invite task's join
                // channel when joining, or its host channel when hosting.
                Controller syncManager = activity.syncManager;
                if (syncManager != null) {
                    syncManager.leaveRoom();
                }

                CodePairing inviteTask = activity.inviteTask;
                if (inviteTask != null) {
                    try {
                        if (inviteTask.joining) {
                            ((Channel) inviteTask.joinChannel).close();
                            return;
                        }
                        ((Channel) inviteTask.hostChannel).close();
                        return;
                    } catch (RuntimeException e) {
                        return;
                    }
                }
            } else if (button == 88) {
                activity.handleShareAction(button);
                return;
            }
            return;
        }
        this.host.onMenuItemSelected(32, button);
    }

    @Override
    public final void onGameLoaded(ArrayList moves) {
        this.dialogBuilder.dismissDialog();
        MainActivity activity = this.activity;
        if (activity.customPosition) {
            GameConfig config = activity.settings.build();
            BoardSetup session = new BoardSetup(config);
            session.pieces = moves;
            activity.boardSetup = session;
            activity.populateScreenButtons(29);
            ConfigBuilder settings = activity.settings;
            // The board style is rebuilt from the same settings before startGame runs, so the new
            // game uses it.
            activity.boardStyle = new FeatureSettings(settings);
            activity.gameMode = 29;
            activity.startGame(29, activity.screenId);
        }
    }

    @Override
    public final void onChoiceRequested(SettingsPanel menu, int index, Option option) {
        MainActivity activity = this.activity;
        ChoiceDialog dialog = new ChoiceDialog(activity, menu);
        Localizer localizer = activity.localizer;
        String title = localizer.translate(option.title);
        dialog.setTitle(title);
        ArrayList choices = option.choices;
        String[] items = new String[choices.size()];

        for (int i = 0; i < choices.size(); i++) {
            items[i] = localizer.translate(((MenuItem) choices.get(i)).label);
        }

        // option.value is the preselected row. AlertDialog treats -1 as no selection, so the value
        // must be -1 or a valid choice index.
        int value = option.value;
        ChoiceClickListener listener = new ChoiceClickListener(dialog, index);
        dialog.setSingleChoiceItems(items, value, listener);
        dialog.create().show();
    }

    @Override
    public final void onMessage(String message) {
        this.dialogBuilder.dismissDialog();
        MainActivity host = this.host;
        if (!host.busy) {
            HashMap map = new HashMap<>();
            map.put(Codec.decode(new String(new byte[]{})), message);
            map.put(Codec.decode(new byte[]{}), host.statusTracker.localSide);
            ((Reference) host.roomListener.target).push().setValue(map);
        }
    }

    @Override
    public final void onOptionChanged(Option option, List options) {
        boolean listOption = option.key.equals(Codec.decode(StringConstants.LIST_KEY));
        if (listOption) {
            this.dialogBuilder.dismissDialog();
        }

        MainActivity activity = this.activity;
        // A new PreferenceStore is created on each change, and the option's new value is read back
        // through it below.
        PreferenceStore store = new PreferenceStore(activity.getApplicationContext());
        SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
        int type = option.type;
        String key = option.key;
        // Type 22 is stored as a boolean, every other type as an int.
        if (type != 22) {
            editor.putInt(key, option.value);
            // commit writes synchronously, so the value is already stored when store.load() runs
            // below.
            editor.commit();
        } else {
            editor.putBoolean(key, option.checked);
            editor.commit();
        }

        ConfigBuilder settings = activity.settings;
        store.load();
        GameOptions prefs = store.values;
        int style = prefs.pieceStyle;
        activity.loadThemeResources(prefs.language);
        settings.source = prefs;
        settings.pieceStyle = style;
        // A nonzero board type gives 8 squares per side and 0 gives 10. For example, boardType 1
        // gives boardSize 8.
        settings.boardSize = (settings.boardType = prefs.boardType) != 0 ? 8 : 10;
        int theme = prefs.language;
        // The old language is compared before it is overwritten, so the resolver reloads theme
        // resources only when the language actually changes.
        boolean themeChanged = theme != settings.language;
        settings.language = theme;
        if (themeChanged) {
            settings.resolver.loadThemeResources(theme);
        }

        // The list option's excluded and ignored keys skip the list screen and go through the icon
        // and board refresh instead.
        if (listOption && !key.equals(Codec.decode(StringConstants.EXCLUDED_KEY))
                && !key.equals(Codec.decode(StringConstants.IGNORED_KEY))) {
            activity.showListScreen(options);
            if (listOption) {
                String prefix = Codec.decode(new byte[]{});
                String label = Codec.decode(option.selectedLabel);
                Bundle bundle = new Bundle();
                String param = Codec.decode(new byte[]{});
                // The logged parameter is a prefix, a separator and the decoded label of the
                // selected choice, joined into one string.
                bundle.putString(param, prefix + Codec.decode(new String(new byte[]{})) + label);
                FirebaseAnalytics analytics = activity.analytics;
                String event = Codec.decode(new byte[]{});
                analytics.logEvent(event, bundle);
            }
        } else {
            activity.updateIcons();
            // The board is rebuilt from fresh settings only while a game is running and the screen
            // is not 23.
            if (activity.busy && activity.screenId != 23) {
                BoardView boardView = activity.boardView;
                boardView.applySettings(activity.settings.build());
                boardView.updateAdapter();
            }
        }
    }

    @Override
    public final void onGameRestored(Record saved) {
        this.dialogBuilder.dismissDialog();
        MainActivity activity = this.activity;
        if (!activity.busy) {
            return;
        }
        GameConfig config = (activity.boardSetup = new BoardSetup(activity.settings.build())).settings;
        GameConfig savedConfig = saved.config;
        config.oddSquares = savedConfig.oddSquares;
        // A saved large board gives 10 squares per side, and any other board gives 8.
        config.boardSize = savedConfig.largeBoard ? 10 : 8;
        activity.populateScreenButtons(83);
        activity.screenId = 23;
        // The next press of button 1 uses this flag up instead of acting on the dialog state.
        activity.resumeAllowed = true;
        activity.boardView.loadBoard(false, 23, 23, 1, activity.boardSetup, new FeatureSettings(activity.settings));
        BoardView boardView = activity.boardView;
        boardView.replay = new ReplayCursor(saved.moves);
        BoardGame game = boardView.game;
        game.moveHelper = new MoveHelper();
        int lightCount = 0;
        game.turnOver = false;
        game.phase = 23;
        game.path = new int[20];
        game.pathLength = -1;
        game.options = game.controller.settings;
        game.playing = true;
        game.createBoard();
        // Each square is copied field by field. Only the piece kind of each copy is read below.
        ArrayList pieces = game.snapshotBoard().cells;
        ArrayList copies = new ArrayList<>();
        int size = pieces.size();
        int i = 0;
        while (i < size) {
            Object item = pieces.get(i);
            i++;
            Square piece = (Square) item;
            copies.add(new Square(piece.index, piece.row, piece.column, piece.piece, piece.state));
        }
        BoardListener listener = game.activity;
        int copyCount = copies.size();
        int darkCount = 0;
        int j = 0;
        // Kinds 1 and 3 belong to one side, kinds 2 and 4 to the other.
        while (j < copyCount) {
            Object item = copies.get(j);
            j++;
            int kind = ((Square) item).piece;
            if (kind != 1 && kind != 3) {
                if (kind != 2 && kind != 4) {
                    continue;
                }
                darkCount++;
                continue;
            }
            lightCount++;
        }
        // The light count comes first, then the dark count. For example, 12 pieces of kinds 1 or 3
        // and 11 of kinds 2 or 4 give {12, 11}. Squares of any other kind are counted in neither.
        int[] counts = {lightCount, darkCount};
        ((MainActivity) listener).updateScores(4, counts);
        boardView.updateAdapter();
    }

    public void showDialog(Context context, String title, String message, String positiveLabel, String negativeLabel) {
        // Each call creates a new CallbackAdapter and replaces the stored one without dismissing
        // the previous dialog. The renderer then fills in the title, the message and both button
        // labels.
        CallbackAdapter adapter = this.dialogBuilder = new CallbackAdapter(context, 16);
        ((Renderer) this.dialogHelper).render(adapter.configureDialog(false), title, message, positiveLabel, negativeLabel);
        CallbackAdapter builder = this.dialogBuilder;
        boolean cancelable = this.cancelable;
        Dialog dialog = (AppDialog) builder.delegate;
        dialog.setCancelable(cancelable);
        // When the dialog is cancelable, touch-outside behaviour is left at the dialog's default.
        if (!cancelable) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The activity window is already gone; the dialog is skipped.
        }
    }
}
