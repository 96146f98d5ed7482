package com.selrovik.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Whole-file reads and writes in UTF-8, creating parent folders as needed.
 */
public class FileUtil {

	/**
	 * Creates the folder that will hold path.
	 */
	public static void parentFolder(String path) {
		File parent = new File(path).getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}

	public static String getFileContent(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * Writes content to path, after what is there when append is set. Each appended record goes
	 * on a line of its own.
	 */
	public static void putFileContent(String path, String content, boolean append) throws IOException {
		parentFolder(path);
		OutputStream out = new FileOutputStream(path, append);
		try {
			out.write(content.getBytes("UTF-8"));
			if (append) {
				out.write('\n');
			}
		} finally {
			out.close();
		}
	}

	public static void delFile(String path) {
		new File(path).delete();
	}

	/**
	 * Writes data to path; false when it could not be written.
	 */
	public static boolean saveFile2SDcard(String path, byte[] data) {
		parentFolder(path);
		try {
			OutputStream out = new FileOutputStream(path);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
