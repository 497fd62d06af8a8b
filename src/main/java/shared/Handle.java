package shared;

import contracts.Localizer;

import java.util.List;

import messaging.Channel;

import net.MessageListener;

/**
 * A handle, by constructor. Channel: a subscription of listener to the text channel at address
 * (target is its node, close() ends it; it can send too). Holder: keeps value. Localizer (kind
 * 23): gives the selected language's line for a phrase of the base list (fallback), else the phrase.
 */
public final class Handle extends Channel implements Localizer {
    public final int kind;
    public Object value;
    public List lines;
    public List fallback;

    public Handle(MessageListener listener, String address) {
        super(listener, address);
        this.kind = 0;
    }

    public Handle(Object value) {
        super();
        this.kind = 1;
        this.value = value;
    }

    public Handle(int kind, List lines, List fallback) {
        super();
        this.kind = kind;
        this.lines = lines;
        this.fallback = fallback;
    }

    @Override
    public String translate(String text) {
        if (lines == null) {
            return text;
        }
        int index = fallback.indexOf(text);
        if (index < 0 || index >= lines.size()) {
            return text;
        }
        return (String) lines.get(index);
    }
}
