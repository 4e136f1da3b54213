/*
 * Holds one cue's text or bitmap together with its layout values: line and position, their types
 * and anchors, text size, size, bitmap height, window colour, vertical type, shear and z-index.
 * Every field is public and set only in the constructor, whose eighteen parameters follow the
 * order of the fields, so a caller passes all of them, as the test helper does with fixed
 * defaults.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/** A cue of timed text or a bitmap. -Float.MAX_VALUE in line means that no line is set. */
public class TextCue {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public Bitmap bitmap;
    /**
     * Lines left at -Float.MAX_VALUE are the ones the timeline in CueTimelineTest numbers itself,
     * as -1, -2 and so on.
     */
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public int textSizeType;
    public float textSize;
    public float size;
    public float bitmapHeight;
    public boolean windowColorSet;
    public int windowColor;
    public int verticalType;
    public float shearDegrees;
    public int zIndex;

    /**
     * Every argument is copied into its field unchecked.
     */
    public TextCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line,
            int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size,
            float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees, int zIndex) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
        this.zIndex = zIndex;
    }
}
