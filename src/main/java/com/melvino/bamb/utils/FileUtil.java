package com.melvino.bamb.utils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Deletes everything under filePath. The folder itself (or the file, if filePath is one) goes
     * too only when deleteThisPath is true. A missing path is left alone.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * Total size of the given files or folders (folders counted with everything under them) in the
     * unit sizeType names (SIZETYPE_B, _KB, _MB or _GB), rounded to two decimals. Missing paths
     * count 0.
     */
    public static double getFileOrFilesSize(int sizeType, String... filePaths) {
        long blockSize = 0;
        for (String filePath : filePaths) {
            if (filePath != null) {
                blockSize += getSize(new File(filePath));
            }
        }
        double size;
        switch (sizeType) {
            case SIZETYPE_KB:
                size = blockSize / 1024d;
                break;
            case SIZETYPE_MB:
                size = blockSize / 1048576d;
                break;
            case SIZETYPE_GB:
                size = blockSize / 1073741824d;
                break;
            default:
                size = blockSize;
                break;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * The file dirPath + fileName (fileName starts with "/"), with its folder created first. The
     * file itself is not created.
     */
    public static File getFile(String dirPath, String fileName) {
        makeRootDirectory(dirPath);
        return new File(dirPath + fileName);
    }

    /**
     * Creates the folder and any missing parents.
     */
    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static boolean exists(String filePath) {
        return new File(filePath).exists();
    }
}
