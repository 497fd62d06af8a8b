package app.adapter;

import android.view.View;
import android.widget.EditText;

import com.brarelin.dame.MainActivity;

import app.core.Presenter;
import app.devices.Device;
import app.devices.DeviceAdapter;
import app.items.Record;
import app.menu.MenuPanel;
import app.model.MenuEntry;
import app.screens.TextPrompt;
import app.text.TextUtil;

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
        switch (kind) {
            case 0:
                ((ItemListAdapter) owner).presenter.onRecordClicked((Record) target);
                return;
            case 1:
                ((MainActivity) ((ModelAdapter) owner).host).handleMenuAction(80, ((MenuEntry) target).action);
                return;
            case 2:
                MenuPanel panel = (MenuPanel) owner;
                panel.listener.onIconChosen(((MenuEntry) target).iconRes);
                return;
            case 3: {
                DeviceAdapter deviceAdapter = (DeviceAdapter) owner;
                Presenter store = (Presenter) deviceAdapter.callback;
                store.onDeviceSelected(((Device) target).key);
                return;
            }
            default: {
                TextPrompt prompt = (TextPrompt) owner;
                EditText input = (EditText) target;
                String text = input.getText().toString();
                if (!TextUtil.isBlank(text)) {
                    Presenter store = (Presenter) prompt.callback;
                    store.onTextEntered(text);
                }
                return;
            }
        }
    }
}
