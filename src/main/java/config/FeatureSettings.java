package config;

import app.adapter.ConfigBuilder;

/**
 * The capture rules the move generator follows: longestCapture keeps only the longest sequences;
 * kingCaptureOptional lets a side skip captures when only kings can capture. The same four-value
 * shape carries the crash-report feature flags.
 */
public final class FeatureSettings {
    public final boolean kingCaptureOptional;
    public final boolean longestCapture;
    public final boolean captureRequired;
    public final int kind;

    public FeatureSettings(boolean kingCaptureOptional, boolean longestCapture, boolean captureRequired, int kind) {
        this.kingCaptureOptional = kingCaptureOptional;
        this.longestCapture = longestCapture;
        this.captureRequired = captureRequired;
        this.kind = kind;
    }

    // From the stored toggles: with flying kings a king may pass a capture (and be huffed for it);
    // men's captures are always forced. The longest-capture rule is not a stored choice.
    public FeatureSettings(ConfigBuilder settings) {
        this(settings.build().flyingKings, false, settings.build().captureRequired, 0);
    }
}
