/*
 * Builds the overlay's close button: a transparent image button centred in a frame layout whose
 * padding and size come from CloseButtonMetrics. A flag picks a white, black or default icon,
 * falling back to the platform dialog icon whenever the style is empty, unknown, or its resource
 * cannot be loaded. A second flag can fade the button in. Clicks on either the frame or the button
 * record close reason 2 on the overlay delegate and finish its activity.
 */
package app.ads.overlay;

import app.ads.client.ClientRegistry;

import app.anim.AnimatorCallback;

import app.ads.internal.AdServices;


import app.ads.support.AdLogger;
import app.ads.support.DisplayUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    public final OverlayActivityDelegate overlay;

    public final ImageButton closeButton;

    /**
     * The layout listens to its own clicks as well as the button's, so taps on the frame outside
     * the button also close the overlay.
     */
    public CloseButtonLayout(Context context, CloseButtonMetrics metrics, OverlayActivityDelegate delegate) {
        super(context);
        this.overlay = delegate;
        setOnClickListener(this);
        ImageButton imageButton = new ImageButton(context);
        this.closeButton = imageButton;
        Flag styleFlag = Flags.closeButtonStyle;
        ClientRegistry flagRegistry = ClientRegistry.instance;
        String style = (String) flagRegistry.flags.read(styleFlag);
        Drawable drawable = null;
        // An empty or "default" style takes the platform icon without touching the app's
        // resources.
        if (TextUtils.isEmpty(style) || "default".equals(style)) {
            imageButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources resources = AdServices.instance.appState.getResources();
            // When app resources are unavailable the platform icon is used, as for the default
            // style.
            if (resources == null) {
                imageButton.setImageResource(android.R.drawable.btn_dialog);
            } else {
                // A style other than "white" or "black" leaves drawable null and so falls back
                // below.
                try {
                    if ("white".equals(style)) {
                        drawable = resources.getDrawable(2131165305);
                    } else if ("black".equals(style)) {
                        drawable = resources.getDrawable(2131165304);
                    }
                } catch (Resources.NotFoundException ignored) {
                    AdLogger.debug("Close button resource not found, falling back to default.");
                }
                if (drawable == null) {
                    imageButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    imageButton.setImageDrawable(drawable);
                    // CENTER keeps the custom drawable at its own size instead of scaling it to
                    // the button.
                    imageButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            }
        }
        imageButton.setBackgroundColor(Color.TRANSPARENT);
        imageButton.setOnClickListener(this);
        DisplayUtils displayUtils = ClientRegistry.instance.displayUtils;
        // Left padding is converted with scaledPixels, while top, right and bottom use toPixels;
        // the top padding is always 0.
        int left = DisplayUtils.scaledPixels(context, metrics.paddingLeft);
        int top = DisplayUtils.toPixels(context.getResources().getDisplayMetrics(), 0);
        int paddingRight = metrics.paddingRight;
        imageButton.setPadding(left, top, DisplayUtils.toPixels(context.getResources().getDisplayMetrics(), paddingRight), DisplayUtils.toPixels(context.getResources().getDisplayMetrics(), metrics.paddingBottom));
        imageButton.setContentDescription("Interstitial close button");
        int size = metrics.size;
        // Width is the left padding plus the size plus the right padding, and height is the size
        // plus the bottom padding. For example, paddings of 4 and a size of 32 give a width of 40
        // before conversion.
        int width = DisplayUtils.toPixels(context.getResources().getDisplayMetrics(), metrics.paddingLeft + size + paddingRight);
        // Height has no top padding term, matching the fixed zero top padding above.
        int height = DisplayUtils.toPixels(context.getResources().getDisplayMetrics(), size + metrics.paddingBottom);
        addView(imageButton, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        Flag fadeFlag = Flags.closeButtonFadeInDuration;
        long fadeDuration = ((Long) flagRegistry.flags.read(fadeFlag)).longValue();
        // A duration of 0 or less skips the fade, and the button appears at full opacity at once.
        if (fadeDuration > 0) {
            AnimatorCallback animatorCallback = null;
            // The animation listener is attached only when its own flag is on; otherwise the fade
            // runs with a null listener.
            if (((Boolean) flagRegistry.flags.read(Flags.closeButtonFadeInListener)).booleanValue()) {
                animatorCallback = new AnimatorCallback(this, 3);
            }
            // Alpha is set to 0 before animating, so the fade always starts from invisible.
            imageButton.setAlpha(0.0f);
            imageButton.animate().alpha(1.0f).setDuration(fadeDuration).setListener(animatorCallback);
        }
    }

    @Override
    public final void onClick(View view) {
        OverlayActivityDelegate delegate = this.overlay;
        // With no delegate, a click does nothing.
        if (delegate != null) {
            // The reason is stored before finish() is called, so it is already set when the
            // activity begins to finish.
            delegate.closeReason = 2;
            delegate.activity.finish();
        }
    }
}
