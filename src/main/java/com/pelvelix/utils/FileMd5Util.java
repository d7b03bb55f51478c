package com.pelvelix.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileMd5Util {
	/**
	 * Returns the MD5 of the file's bytes as 32 lowercase hex characters; a missing file or any
	 * read failure gives null.
	 */
	public static String getFileMd5(File file) {
		if (file == null || !file.isFile()) {
			return null;
		}
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			byte[] md = digest.digest();
			StringBuilder sb = new StringBuilder(md.length * 2);
			for (byte b : md) {
				sb.append(Character.forDigit(b >>> 4 & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
