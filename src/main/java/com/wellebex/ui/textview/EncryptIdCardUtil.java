package com.wellebex.ui.textview;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 类说明： 身份证号码的加密处理
 */
public class EncryptIdCardUtil {

	/**
	 * 15位或18位身份证号码
	 */
	public final static String PATTERN_IDCARD = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";

	/**
	 * vaildCardId 验证输入的身份证号码是否合法
	 *<p>
	 *@param idCard
	 *@return
	 *@throws Exception 
	 */
	private static boolean vaildCardId(CharSequence idCard) throws Exception {
		// matches() needs the whole input to fit, so 15 or 18 characters: digits then one digit or
		// letter.
		Pattern commPattern = Pattern.compile(PATTERN_IDCARD);
		Matcher matcher = commPattern.matcher(idCard);
		return matcher.matches();
	}

	/**
	 * 身份证号码进行加密，formatToYear默认为true
	 *<p>
	 *@param IdCardNo
	 *@param replaceToStar
	 *@param formatToStar
	 *@return
	 */
	public static CharSequence encryptIdCard(CharSequence IdCardNo, boolean replaceToStar,
			boolean formatToStar) {
		return encryptIdCard(IdCardNo, replaceToStar, formatToStar, true);
	}

	/**
	 * encryptIdCard 身份证号码进行加密，段规则为： 15,18位号码。隐藏生日部分
	 * 
	 * 生日遮住规则：
	 * 15位号码，隐藏6到12位；
	 * 18位号码，如果formatToYear为true，隐藏6到14位；否则隐藏8到14位
	 * 号码不合法时原样返回
	 *<p>
	 *@param IdCardNo 身份证号码
	 *@param replaceToStar 是否采用替代方式，为true时，*替代
	 *@param formatToStar 是否采用格式化方式
	 *@param formatToYear false时，显示生日年份的全年
	 *@return
	 */
	public static CharSequence encryptIdCard(CharSequence IdCardNo, boolean replaceToStar,
			boolean formatToStar, Boolean formatToYear) {
		try {
			if (vaildCardId(IdCardNo)) {
				// Boundaries of four segments, masked where starType is true. For 18 digits with
				// formatToYear, 0-6 shown, 6-14 hidden, 14-18 shown.
				int[] split_sign = null;
				boolean[] starType = null;

				if (IdCardNo.length() == 15) {
					split_sign = new int[] { 0, 6, 8, 12, 15 };
					starType = new boolean[] { false, true, true, false };
				} else if (formatToYear != null && formatToYear == true) {
					split_sign = new int[] { 0, 6, 10, 14, 18 };
					starType = new boolean[] { false, true, true, false };
				} else {
					split_sign = new int[] { 0, 8, 10, 14, 18 };
					starType = new boolean[] { false, true, true, false };
				}

				return EncryptUtil.getFormatStr(IdCardNo, split_sign, starType,
						replaceToStar, formatToStar);
			}
		} catch (Exception e) {
		}

		return IdCardNo;
	}

}
