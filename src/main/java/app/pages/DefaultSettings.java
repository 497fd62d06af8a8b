/*
 * Fixes this tier's level id at 55 and its search depth at 6; the tier number passes unchanged to
 * Tier's constructor.
 */
package app.pages;

import ui.Tier;

// Level 55; VariantItem takes it further.
public class DefaultSettings extends Tier {

    public DefaultSettings(int tier) {
        super(tier);
    }

    @Override
    public int getLevelId() {
        return 55;
    }

    @Override
    public int getSearchDepth() {
        return 6;
    }

    @Override
    public String getTitle() {
        return new String(new byte[]{});
    }
}
