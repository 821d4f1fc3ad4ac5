package com.obraren.tool.utils;

import android.os.Build;

import com.obraren.step_obraren.StringCipher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    public static String getLastSegment(String url) {
        String[] split = url.split(StringCipher.decrypt(""));
        if (split != null && split.length > 0) {
            final String string = split[split.length - 1];
            if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
            return string;
        } else {
            if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
            return null;
        }
    }

    public static String readFileToString(String filePath) {
        String ret = "";

        InputStream inputStream = null;
        final File file = new File(filePath);
        if (!file.isDirectory()) //检查此路径名的文件是否是一个目录(文件夹)
        {
            try {
                inputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(
                        inputStream);
                BufferedReader bufferedReader = new BufferedReader(
                        inputStreamReader);
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    ret += line + "\n";
                }
            } catch (Exception e) {
                StringCipher.decrypt("");
                e.getMessage();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        if (System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return ret;
    }
}
