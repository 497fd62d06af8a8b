/*
 * Answers the Tier queries for one difficulty entry, giving both entries the same search depth of
 * 4.
 */
package app.classic;

import ui.Tier;

// Level 11 (kind 0) and the fallback entry 20 (kind 1).
public final class ClassicTier extends Tier {

    public ClassicTier(int tier) {
        super(tier);
    }

    @Override
    public int getLevelId() {
        // Any tier value other than 0, including negative ones, falls through to 20.
        switch (tier) {
            case 0: return 11;
            default: return 20;
        }
    }

    @Override
    public int getSearchDepth() {
        return 4;
    }

    @Override
    public String getTitle() {
        return new String(new byte[]{});
    }
}
