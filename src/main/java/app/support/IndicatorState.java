/*
 * Mutable state of one indicator cell at a given row and column, tied to a StyleSpec for its fill
 * values and optionally to a BridgeHandler whose target CellView is redrawn after each change. The
 * constructor keeps the starting value and index so that restart can return to them, while clear
 * drops only the transient flags, the progress and the selection.
 */
package app.support;

import android.graphics.Color;

import core.ResourcePair;
import ui.CellView;
import crashlytics.bridge.BridgeHandler;

public final class IndicatorState {
    public int currentIndex;
    public final int defaultValue;
    public final int endValue;
    public int currentValue;
    public int selectedIndex;
    public final int row;
    public final int column;
    /**
     * Always overwritten by restart, which the constructor calls, so GRAY is never the value seen
     * after construction.
     */
    public int fillColor = Color.GRAY;
    public StyleSpec style;
    public BridgeHandler indicator;
    public boolean active;
    public boolean locked;
    public boolean highlighted;
    public int progress = 0;
    public final int index;

    public IndicatorState(StyleSpec styleSpec, int index, int row, int column, int value, int state) {
        this.style = styleSpec;
        this.index = index;
        this.row = row;
        this.column = column;
        this.endValue = value;
        this.currentValue = value;
        this.defaultValue = state;
        this.currentIndex = state;
        this.selectedIndex = -1;
        this.active = false;
        this.highlighted = false;
        this.locked = false;
        // Runs last because it reads style, which must be non-null here.
        restart();
    }

    /**
     * Unlike restart, this keeps currentIndex, currentValue and fillColor as they are.
     */
    public void clear() {
        this.active = false;
        this.highlighted = false;
        this.locked = false;
        this.progress = 0;
        this.selectedIndex = -1;
        refreshIndicator();
    }

    public void refreshIndicator() {
        BridgeHandler handler = this.indicator;
        if (handler != null) {
            ((CellView) handler.target).invalidate();
        }
    }

    /**
     * Resets the state to its default (idle) configuration and refreshes the associated indicator.
     */
    public void restart() {
        this.currentIndex = this.defaultValue;
        this.currentValue = this.endValue;
        this.active = false;
        this.locked = false;
        this.highlighted = false;

        // -1 picks the pair's second value and any other value picks the first; e.g. with
        // styleType 1 and endValue -1, fillColor becomes 2131165490.
        if (this.currentValue != -1) {
            ResourcePair pair = this.style.getResourceIds();
            this.fillColor = pair.first;
        } else {
            this.fillColor = this.style.getResourceIds().second;
        }
        refreshIndicator();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares position fields and live state only; locked, highlighted, the starting values,
        // style and indicator are ignored.
        if (!(obj instanceof IndicatorState)) {
            return false;
        }
        IndicatorState other = (IndicatorState) obj;
        if (this.index != other.index || this.row != other.row || this.column != other.column || this.currentValue != other.currentValue || this.currentIndex != other.currentIndex || this.active != other.active || this.progress != other.progress || this.fillColor != other.fillColor || this.selectedIndex != other.selectedIndex) {
            return false;
        }
        return true;
    }
}
