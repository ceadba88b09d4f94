// Stand-in for TinyPinyin's com.github.promeg.pinyinhelper.Pinyin (not served): pinyin through pinyin4j,
// upper case without tones as TinyPinyin gives, other characters kept as they are.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	private Pinyin() {
	}

	/** Each character's pinyin (or the character itself), joined by separator: "心内科" gives "XIN_NEI_KE". */
	public static String toPinyin(String str, String separator) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(toPinyin(str.charAt(i)));
		}
		return sb.toString();
	}

	private static String toPinyin(char c) {
		try {
			String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
			return all == null || all.length == 0 ? String.valueOf(c) : all[0];
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			return String.valueOf(c);
		}
	}
}
