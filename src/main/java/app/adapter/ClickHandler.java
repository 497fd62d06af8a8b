/*
 * One click listener whose integer kind chooses the action: it casts owner and target to the
 * classes that kind expects and hands the clicked item, or the typed text, to the matching
 * callback. The casts throw ClassCastException if owner or target do not match the kind.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;

import com.brarelin.dame.MainActivity;

import play.GameCallbacks;
import app.devices.MessageEntry;
import app.devices.MessageListAdapter;
import app.items.Record;
import menu.MenuItem;
import panels.OptionAdapter;
import app.screens.TextPrompt;
import text.Codec;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickHandler(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 is set by ItemListAdapter for record rows and kind 1 by ModelAdapter for menu
        // buttons; any kind other than 0 to 3 is treated as a text prompt.
        switch (kind) {
            case 0:
                ((ItemListAdapter) owner).presenter.onGameRestored((Record) target);
                return;
            case 1:
                ((MainActivity) ((ModelAdapter) owner).host).onMenuItemSelected(80, ((MenuItem) target).action);
                return;
            case 2:
                OptionAdapter panel = (OptionAdapter) owner;
                panel.listener.onButton(((MenuItem) target).action);
                return;
            case 3: {
                MessageListAdapter messageAdapter = (MessageListAdapter) owner;
                GameCallbacks callbacks = (GameCallbacks) messageAdapter.callback;
                callbacks.onMessage(((MessageEntry) target).key);
                return;
            }
            default: {
                TextPrompt prompt = (TextPrompt) owner;
                EditText input = (EditText) target;
                String text = input.getText().toString();
                // Text for which Codec.isEmpty is true is dropped, so onCodeEntered only sees
                // input that passed this check.
                if (!Codec.isEmpty(text)) {
                    GameCallbacks callbacks = prompt.owner;
                    callbacks.onCodeEntered(text);
                }
                return;
            }
        }
    }
}
