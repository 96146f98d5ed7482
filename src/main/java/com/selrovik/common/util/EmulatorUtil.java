package com.selrovik.common.util;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Tells whether the app runs in the QEMU-based Android emulator, from the files and build values
 * that the emulator has.
 */
public class EmulatorUtil {
	private static final String[] QEMU_FILES = { "/dev/socket/qemud", "/dev/qemu_pipe", "/sys/qemu_trace",
			"/system/bin/qemu-props", "/system/lib/libc_malloc_debug_qemu.so" };

	public static boolean isQEmuEnvDetected(Context context) {
		for (String path : QEMU_FILES) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
				|| Build.FINGERPRINT.startsWith("generic");
	}
}
