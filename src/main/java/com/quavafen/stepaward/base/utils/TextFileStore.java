package com.quavafen.stepaward.base.utils;

import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import unnamed.StoragePath;

public class TextFileStore {
    private static final String defaultFileName = StringCipher.decrypt("");
    private static final String storageDirName = StringCipher.decrypt("");
    private static final String SEPARATOR = StringCipher.decrypt("");

    /**
     * Rewrites the file without the lines starting with "key + SEPARATOR" and appends "key + SEPARATOR + value".
     */
    private static void upsertEntry(File file, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
            }
            StringBuilder sb = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                while (true) {
                    String tempString = reader.readLine();
                    if (tempString == null) {
                        reader.close();
                        break;
                    } else if (!tempString.startsWith(key + SEPARATOR)) {
                        sb.append(tempString);
                        sb.append("\n");
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                writer.write(String.valueOf(sb));
                writer.write(key + SEPARATOR + value);
                writer.flush();
                writer.close();
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the part after SEPARATOR of the last line starting with "key + SEPARATOR", or "" if none.
     */
    private static String readValue(File file, String key) {
        boolean result;
        if (!file.exists()) {
            result = file.getParentFile().mkdirs();
            if (!result) {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            }
            try {
                result = file.createNewFile();
                if (!result) {
                    StringCipher.decrypt("");
                    StringCipher.decrypt("");
                }
            } catch (IOException e) {
            }
        }
        String value = "";
        try (BufferedReader rd = new BufferedReader(new FileReader(file))) {
            String line;
            while (true) {
                line = rd.readLine();
                if (line == null) {
                    break;
                } else if (!TextUtils.isEmpty(line) && line.startsWith(key + SEPARATOR)) {
                    String[] ss = line.split(SEPARATOR);
                    if (ss.length >= 2) {
                        value = ss[1];
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    private static void ensureFile(String fileName) {
        String dirPath = StoragePath.ROOT_DIR;
        File targetDir = new File(dirPath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        File targetFile = new File(dirPath, fileName);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void save(String key, String fileName, String value) {
        if (TextUtils.isEmpty(value)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        File targetFile = new File(StoragePath.ROOT_DIR + fileName);
        if (!targetFile.exists()) {
            ensureFile(fileName);
        }
        upsertEntry(targetFile, key, value);
        for (int i = 0; i < 10; i++) {}
    }

    public static String load(String fileName, String key) {
        File targetFile = new File(StoragePath.ROOT_DIR + fileName);
        if (!targetFile.exists()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
        String result = readValue(targetFile, key);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
