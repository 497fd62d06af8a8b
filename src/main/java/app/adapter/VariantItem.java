/*
 * A DefaultSettings entry with two fixed variants: kind 0 gives search depth 7 and level id 62,
 * and any other kind gives depth 8 and level 71, each with its own title.
 */
package app.adapter;

import app.pages.DefaultSettings;
import app.support.HiddenText;

public final class VariantItem extends DefaultSettings {

    public final int kind;

    public VariantItem(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public String getTitle() {
        switch (kind) {
            case 0: return new String(new byte[]{});
            default: return new HiddenText(10).toString();
        }
    }

    @Override
    public int getSearchDepth() {
        switch (kind) {
            case 0: return 7;
            default: return 8;
        }
    }

    @Override
    public int getLevelId() {
        switch (kind) {
            case 0: return 62;
            default: return 71;
        }
    }
}
