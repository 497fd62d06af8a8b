/*
 * End icon delegate whose setUp, in mode 0, removes the icon's long-click handling by clearing the
 * stored listener, the listener on the button and its tooltip; every other mode leaves the icon
 * unchanged.
 */
package widget.textfield;

import com.google.android.material.internal.CheckableImageButton;

import icons.IconViewHelper;

public final class DisabledEndIconDelegate extends EndIconDelegate {

    public final int mode;

    public DisabledEndIconDelegate(EndIconHost box, int mode) {
        super(box);

        this.mode = mode;
    }

    @Override
    public void setUp() {
        switch (this.mode) {
            case 0: {
                EndIconHost box = this.endLayout;
                box.endIconLongClickListener = null;
                CheckableImageButton checkableImageButton = box.iconButton;
                checkableImageButton.setOnLongClickListener(null);
                IconViewHelper.updateTooltip(checkableImageButton, null);
                return;
            }
            default:
                return;
        }
    }
}
