package com.pelvelix.utils;

public class StringUtil {
	/**
	 * Counts the Chinese characters (U+4E00..U+9FA5) in text; null gives 0.
	 * For example "AB中文" gives 2.
	 */
	public static int countChinese(String text) {
		int count = 0;
		if (text == null) {
			return count;
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= '\u4e00' && c <= '\u9fa5') {
				count++;
			}
		}
		return count;
	}
}
