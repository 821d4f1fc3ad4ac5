package com.quavafen.stepaward.base.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.obraren.step_obraren.StringCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class UriUtils {

    public static boolean isGooglePhotosUri(Uri uri) {
        boolean equals = StringCipher.decrypt("").equals(uri.getAuthority());
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return equals;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        boolean equals = StringCipher.decrypt("").equals(uri.getAuthority());
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return equals;
    }

    /**
     * @param imgPath     要压缩bitmap的本地路径
     * @param pixelWidth  压缩后输出的bitmap宽度，像素
     * @param pixelHeight 压缩后输出的bitmap高度，像素
     * @return 压缩后输出的bitmap
     * @Description 按指定的bitmap宽高，来采样压缩bitmap。
     */
    public static Bitmap decodeSampledBitmap(String imgPath, int pixelWidth,
                                             int pixelHeight) {
        BitmapFactory.Options opts = null;
        Bitmap bmp = null;
        try {
            // first decode with inJustDecodeBounds=true to check dimensions
            final File file = new File(imgPath);
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            //get width and height of origin bitmap without allocating memory
            BitmapFactory.decodeStream(new FileInputStream(file), null, opts);

            //decode resized bitmap
            int reqWidth = pixelWidth;
            int reqHeight = pixelHeight;

            // Raw height and width of image
            final int width = opts.outWidth;
            final int height = opts.outHeight;
            int inSampleSize = 1;

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of
            // 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }

            //decode
            BitmapFactory.Options opts2 = new BitmapFactory.Options();
            opts2.inSampleSize = inSampleSize;
            bmp = BitmapFactory.decodeStream(new FileInputStream(file), null, opts2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bmp;
    }

    /**
     * Android 4.4以上文件路径转换
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getDocumentPath(final Context context, final Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT 
                && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringCipher.decrypt(""));
                String type = split[0];
                if (StringCipher.decrypt("").equalsIgnoreCase(type)) {
                    String path = Environment.getExternalStorageDirectory()
                            + StringCipher.decrypt("") + split[1];
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return path;
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final long downloadId;
                try {
                    downloadId = Long.parseLong(id);
                } catch (NumberFormatException e) {
                    return null;
                }

                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringCipher.decrypt("")),
                        downloadId);

                String path = getDataColumn(context, contentUri, null, null);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return path;
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringCipher.decrypt(""));
                String type = split[0];

                Uri contentUri = null;
                if (StringCipher.decrypt("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null) {
                    return null;
                }

                final String selection = StringCipher.decrypt("");
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                final String selectionString = StringCipher.decrypt("");

                String path = getDataColumn(context, contentUri, selectionString, selectionArgs);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return path;
            }
        } else if (StringCipher.decrypt("").equalsIgnoreCase(uri.getScheme())) {

            if (isGooglePhotosUri(uri)) {
                String path = uri.getLastPathSegment();
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return path;
            }

            String path = getDataColumn(context, uri, null, null);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return path;
        }
        // File
        else if (StringCipher.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            String path = uri.getPath();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return path;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringCipher.decrypt("");
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                String path = cursor.getString(index);
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return path;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        boolean equals = StringCipher.decrypt("").equals(uri.getAuthority());
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return equals;
    }

    /**
     * Get a file path from a Uri. This will get the path for Storage Access
     * Framework Documents, as well as for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    public static String getPath(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat) {
            String r = getDocumentPath(context, uri);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return r;
        }

        if (uri != null) {
            String path = uri.toString();
            String substring = path.substring(10, path.length());
            if (substring.startsWith(StringCipher.decrypt(""))) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
        }

        String[] proj = {StringCipher.decrypt("")};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        int column_index;
        String path = null;
        if (cursor != null) {
            column_index = cursor.getColumnIndex(proj[0]);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            cursor.close();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return path;
    }

    public static boolean isMediaDocument(Uri uri) {
        boolean equals = StringCipher.decrypt("").equals(uri.getAuthority());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return equals;
    }
}
