package com.selrovik.common.util;

import com.selrovik.common.BaseApplication;
import com.selrovik.common.core.PrefsStore;

/**
 * The running application's default preferences file, reached without a Context.
 */
public class PfUtil extends PrefsStore {

	private PfUtil() {
		super(BaseApplication.getInstance());
	}

	public static PfUtil getInstance() {
		return new PfUtil();
	}
}
