/*
 * A text cue with start and end times in microseconds. Float.MIN_VALUE and Integer.MIN_VALUE mark
 * unset layout fields, both in the shorter constructors and after Builder.clear. Builder collects
 * fields through chaining setters. build fills in a missing position anchor from the alignment
 * when a position is set. clear restores every default so one builder can be reused.
 */
package app.core;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class WebvttCue extends TextCue {
   public final long endTimeUs;
   public final long startTimeUs;

   /**
    * Start and end are both 0, and every layout field is unset.
    */
   public WebvttCue(CharSequence text) {
      this(0L, 0L, text);
   }

   /**
    * True only when neither line nor position was set, so both still hold the Float.MIN_VALUE
    * marker.
    */
   public boolean isDefaultPosition() {
      return this.line == Float.MIN_VALUE && this.position == Float.MIN_VALUE;
   }

   public WebvttCue(long startTimeUs, long endTimeUs, CharSequence text) {
      this(startTimeUs, endTimeUs, text, null, Float.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE);
   }

   public WebvttCue(long startTimeUs, long endTimeUs, CharSequence text, Layout.Alignment alignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float width) {
      super(text, alignment, line, lineType, lineAnchor, position, positionAnchor, width);
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
   }

   public static class Builder {
      public Layout.Alignment alignment;
      public long endTime;
      public float line;
      public int lineAnchor;
      public int lineType;
      public float position;
      public int positionAnchor;
      public long startTime;
      public SpannableStringBuilder text;
      public float width;

      /**
       * Starts from the same unset values that clear restores.
       */
      public Builder() {
         this.clear();
      }

      public WebvttCue build() {
         // An explicit anchor wins. For example, position 0.5 with ALIGN_CENTER and no anchor
         // gives anchor 1.
         if (this.position != Float.MIN_VALUE && this.positionAnchor == Integer.MIN_VALUE) {
            this.resolvePositionAnchor();
         }

         // build does not reset the builder, so call clear before using it for the next cue.
         return new WebvttCue(this.startTime, this.endTime, this.text, this.alignment, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.width);
      }

      public Builder setStartTime(long startTime) {
         this.startTime = startTime;
         return this;
      }

      public void clear() {
         this.startTime = 0L;
         this.endTime = 0L;
         this.text = null;
         this.alignment = null;
         this.line = Float.MIN_VALUE;
         this.lineType = Integer.MIN_VALUE;
         this.lineAnchor = Integer.MIN_VALUE;
         this.position = Float.MIN_VALUE;
         this.positionAnchor = Integer.MIN_VALUE;
         this.width = Float.MIN_VALUE;
      }

      public Builder setLineType(int lineType) {
         this.lineType = lineType;
         return this;
      }

      public Builder setPosition(float position) {
         this.position = position;
         return this;
      }

      public Builder setEndTime(long endTime) {
         this.endTime = endTime;
         return this;
      }

      // Derives the position anchor from the text alignment
      public final Builder resolvePositionAnchor() {
         Layout.Alignment currentAlignment = this.alignment;
         // With no alignment the anchor stays unset, and build passes Integer.MIN_VALUE on.
         if (currentAlignment == null) {
            this.positionAnchor = Integer.MIN_VALUE;
         } else {
            // Called directly, this overwrites any anchor set earlier through setPositionAnchor.
            switch (currentAlignment) {
            case ALIGN_NORMAL:
               this.positionAnchor = 0;
               break;
            case ALIGN_CENTER:
               this.positionAnchor = 1;
               break;
            case ALIGN_OPPOSITE:
               this.positionAnchor = 2;
               break;
            // Any other alignment logs a warning and falls back to anchor 0, the same as
            // ALIGN_NORMAL.
            default:
               LogUtil.warn("WebvttCueBuilder", "Unrecognized alignment: " + this.alignment);
               this.positionAnchor = 0;
            }
         }

         return this;
      }

      public Builder setText(SpannableStringBuilder text) {
         this.text = text;
         return this;
      }

      public Builder setAlignment(Layout.Alignment alignment) {
         this.alignment = alignment;
         return this;
      }

      public Builder setLine(float line) {
         this.line = line;
         return this;
      }

      public Builder setLineAnchor(int lineAnchor) {
         this.lineAnchor = lineAnchor;
         return this;
      }

      public Builder setPositionAnchor(int positionAnchor) {
         this.positionAnchor = positionAnchor;
         return this;
      }

      public Builder setWidth(float width) {
         this.width = width;
         return this;
      }
   }
}
