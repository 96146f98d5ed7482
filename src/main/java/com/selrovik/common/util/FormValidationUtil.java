package com.selrovik.common.util;

import java.util.regex.Pattern;

/**
 * Checks of registration form fields; each returns OK or the fault found.
 */
public class FormValidationUtil {
	public enum ValidateMsg {
		OK, PHONE_NUM_ERROR, EMAIL_ERROR, NICKNAME_TOO_SHORT, NICKNAME_TOO_LONG, NICKNAME_CHAR_ERROR,
		PASSWORD_TOO_SHORT, PASSWORD_TOO_LONG
	}

	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	// The characters a nickname may not hold, as OAuthLoginActivity tests them.
	private static final Pattern NICKNAME_BAD_CHAR = Pattern.compile("[^0-9a-zA-Z\\u4e00-\\u9fa5]");

	/** An 11-digit mobile number starting with 1. */
	public static ValidateMsg vPhone(String phone) {
		return PHONE.matcher(phone).matches() ? ValidateMsg.OK : ValidateMsg.PHONE_NUM_ERROR;
	}

	public static ValidateMsg vEmail(String email) {
		return EMAIL.matcher(email).matches() ? ValidateMsg.OK : ValidateMsg.EMAIL_ERROR;
	}

	/** 2 to 20 characters. */
	public static ValidateMsg vNickNameLength(String nickname) {
		if (nickname.length() < 2) {
			return ValidateMsg.NICKNAME_TOO_SHORT;
		}
		return nickname.length() > 20 ? ValidateMsg.NICKNAME_TOO_LONG : ValidateMsg.OK;
	}

	/** Letters, digits and Chinese characters only. */
	public static ValidateMsg vNickNameChar(String nickname) {
		return NICKNAME_BAD_CHAR.matcher(nickname).find() ? ValidateMsg.NICKNAME_CHAR_ERROR : ValidateMsg.OK;
	}

	/** 6 to 32 characters, as the form's messages say. */
	public static ValidateMsg vPasswordLength(String password) {
		if (password.length() < 6) {
			return ValidateMsg.PASSWORD_TOO_SHORT;
		}
		return password.length() > 32 ? ValidateMsg.PASSWORD_TOO_LONG : ValidateMsg.OK;
	}
}
