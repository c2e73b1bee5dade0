/*
 * Builds styled text piece by piece: append records where each new piece starts,
 * setForegroundColor colors from there to the current end, and create hands back the underlying
 * builder itself.
 */
package com.ralrirex.ttnew.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableStringUtils {

    /**
     * 分段拼接文字，样式作用于最近一次 append 的那一段
     */
    public static class Builder {
        private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private int mStart;

        public Builder append(CharSequence text) {
            mStart = mBuilder.length();
            mBuilder.append(text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            // For example, appending ab and then cde sets mStart to 2, so only indices 2 to 5 are
            // colored.
            mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }
    }
}
