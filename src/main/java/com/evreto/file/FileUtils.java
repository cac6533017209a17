/*
 * File helpers that total a file's or folder's size by recursion, skip hidden entries, turn byte
 * counts into b/kb/M/G strings and delete files or whole folder trees. UNIT_* are powers of 1024
 * measured in bytes.
 */
package com.evreto.file;

import com.evreto.util.CommomUtils;

import java.io.File;

/**
 * <p>
 * Description:文件相关操作类
 * </p>
 */
public class FileUtils {

	// 字节
	public static final int UNIT_BIT = 1;
	// kb
	public static final int UNIT_KB = 1024 * UNIT_BIT;
	// MB
	public static final int UNIT_MB = 1024 * UNIT_KB;
	// GB
	public static final int UNIT_GB = 1024 * UNIT_MB;

	// 文件格式后缀
	public static final String MUSIC = ".mp3";
	public static final String VIDEO = ".mp4";
	public static final String PIC = ".png";

	/**
	 * <p>
	 * Description:读取指定类型的文件
	 * </p>
	 */
	public static void readTypeFile(File file, String tailType) {

		if (file.isHidden() || !file.isFile() || !file.getName().endsWith(tailType)) {
			return;
		}

	}

	/**
	 * <p>
	 * Description:-- 计算文件的大小(兼容文件夹)
	 * </p>
	 */
	public static long getFileSize(final File file) {
		long len = 0;
		// 隐藏的文件不计算大小
		if (file.isHidden()) {
			return len;
		}
		if (file.isFile()) {
			len += file.length();
		} else {
			// listFiles returns null for an unreadable folder or an I/O error, and that case
			// counts as zero bytes.
			final File[] ff = file.listFiles();
			if (ff != null && ff.length > 0) {
				for (final File f : ff) {
					len += getFileSize(f);
				}
			}
		}
		return len;
	}

	public static String getFormatFileSize(final File file) {
		return formatFileSize(getFileSize(file));
	}

	/**
	 * <p>
	 * Description:原文件的大小(字节，KB,MB,GB)
	 * </p>
	 */
	public static String formatFileSize(final long len) {
		return formatSize(len);
	}

	/**
	 * <p>
	 * Description:规定单位来格式化(默认是B)--比如:传入1024,单位传入KB,即按1024KB来格式化
	 * </p>
	 */
	public static String formatFileSize(final long size, final int lenUnit) {
		// The value is converted to bytes first, e.g. 2 with UNIT_MB gives 2 * 1048576 = 2097152,
		// which falls into the MB branch; the long product can overflow for very large inputs.
		return formatSize(size * lenUnit);
	}

	/**
	 * <p>
	 * Description:--基本单位是Byte–1024Byte=1KB***1024KB=1MB***1024MB=1GB
	 * </p>
	 */
	public static String formatSize(final long size) {
		String lenStr = "";
		// Worked cases: 1000 gives "1000b", and 1536 gives "1kb" because integer division drops
		// the remainder; only the M and G branches keep a decimal place through formatNumber.
		if (size < UNIT_KB) {
			lenStr = size + "b";
		} else if (size < UNIT_MB) {
			lenStr = size / UNIT_KB + "kb";
		} else if (size < UNIT_GB) {
			lenStr = CommomUtils.formatNumber(size / (double) UNIT_MB, 1) + "M";
		} else {
			lenStr = CommomUtils.formatNumber(size / (double) UNIT_GB, 1) + "G";
		}
		return lenStr;
	}

	/**
	 * <p>
	 * Description:删除文件(兼容文件夹)
	 * </p>
	 */
	public static void deleteFile(final File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				final File[] files = file.listFiles();
				final int len = files.length;
				for (int i = 0; i < len; i++) {
					deleteFile(files[i]);
				}
			}
			// The folder is deleted after its children, because a folder that still has entries
			// cannot be deleted; the results of delete() are ignored.
			file.delete();
		}
	}

}
