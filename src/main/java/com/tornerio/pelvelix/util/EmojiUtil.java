/*
 * Walks the text one code point at a time and returns true at the first code point that falls in
 * the emoji ranges or the listed single characters.
 */
package com.tornerio.pelvelix.util;

import android.text.TextUtils;

/**
 * Emoji 判断：输入框用它拦截表情符号
 */
public class EmojiUtil {

    /**
     * 文本中含有任何一个表情符号（或其组合用的连接符、变体选择符）即返回 true
     */
    public static boolean isEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        int i = 0;
        while (i < text.length()) {
            // codePointAt joins a surrogate pair: "😀" is two chars but one code point, 0x1F600,
            // which lies inside 0x1F000–0x1FAFF; charCount then advances i by 2.
            int codePoint = text.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int c) {
        // Some characters common in plain text also count, such as © (0x00A9) and ™ (0x2122), so
        // text containing them is reported as emoji.
        return (c >= 0x1F000 && c <= 0x1FAFF)     // 表情、图形符号、旗帜字母、扑克麻将
                || (c >= 0x2600 && c <= 0x27BF)   // 杂项符号、装饰符号
                || (c >= 0x2300 && c <= 0x23FF)   // 杂项技术符号（⌚⏰ 等）
                || (c >= 0x2B00 && c <= 0x2BFF)   // 杂项符号和箭头（⭐⭕ 等）
                || (c >= 0xE0020 && c <= 0xE007F) // 标签序列
                || c == 0x200D                    // 零宽连接符
                || c == 0x20E3                    // 键帽组合符
                || c == 0xFE0F                    // 表情变体选择符
                || c == 0x00A9 || c == 0x00AE || c == 0x203C || c == 0x2049
                || c == 0x2122 || c == 0x2139
                || c == 0x3030 || c == 0x303D || c == 0x3297 || c == 0x3299;
    }
}
