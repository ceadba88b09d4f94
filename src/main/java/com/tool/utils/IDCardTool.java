package com.tool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads an 18-digit mainland ID number: birth date (yyyy-MM-dd) and sex from the 17th digit.
 */
public class IDCardTool {
	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECKS = "10X98765432";

	private final String birthDate;
	private final String gender;

	private IDCardTool(String birthDate, String gender) {
		this.birthDate = birthDate;
		this.gender = gender;
	}

	/**
	 * Null unless the number has 17 digits, a real birth date and the right check character.
	 */
	public static IDCardTool validateIDCard(String id) {
		if (id == null || !id.matches("\\d{17}[0-9Xx]")) return null;
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		if (CHECKS.charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) return null;
		SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		in.setLenient(false);
		try {
			String birth = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(id.substring(6, 14)));
			return new IDCardTool(birth, (id.charAt(16) - '0') % 2 == 1 ? "男" : "女");
		} catch (ParseException e) {
			return null;
		}
	}

	public String getBirthDate() {
		return birthDate;
	}

	public String getGender() {
		return gender;
	}
}
