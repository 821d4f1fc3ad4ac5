package com.xm.ark.adcore.utils.graphics;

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

public class UriFileUtils {

    private static final String TAG = StringCipher.decode("");

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringCipher.decode("").equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringCipher.decode("").equals(uri.getAuthority());
    }

    public  static  Bitmap decodeSampledBitmap(String filePath,int reqWidth,int reqHeight){
        Bitmap bitmap=null;
        try {
            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds=true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            int inSampleSize=1;
            while (options.outWidth/inSampleSize/2>=reqWidth&&options.outHeight/inSampleSize/2>=reqHeight){
                inSampleSize*=2;
            }
            BitmapFactory.Options newOps= new BitmapFactory.Options();
            newOps.inSampleSize=inSampleSize;
            bitmap=BitmapFactory.decodeStream(new FileInputStream(file), null, newOps);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        return bitmap;

    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri) {

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;


        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringCipher.decode(""));
                final String type = split[0];

                if (StringCipher.decode("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringCipher.decode("") + split[1];
                }
            }

            else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringCipher.decode("")), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringCipher.decode(""));
                final String type = split[0];

                Uri contentUri = null;
                if (StringCipher.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringCipher.decode("");
                final String[] selectionArgs = new String[] {
                        split[1]
                };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringCipher.decode("").equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();
            return getDataColumn(context, uri, null, null);
        }
        else if (StringCipher.decode("").equalsIgnoreCase(uri.getScheme())) {

            return uri.getPath();
        }

        return null;
    }

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringCipher.decode("");
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringCipher.decode("").equals(uri.getAuthority());
    }




    public static String getPathBelowApi19(Context context, Uri contentUri) {
        String lala = null;
        final boolean isKitKat =Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if(isKitKat){
            return getPath(context,contentUri);
        }
        if (contentUri != null) {
            String realPath = contentUri.toString();
            String fill = realPath.substring(10, realPath.length());
            if (fill.startsWith(StringCipher.decode(""))) {
                return null;
            }
        }
        String[] proj = {
            StringCipher.decode("")
        };
        Cursor cursor = context.getContentResolver().query(
                contentUri, proj, null, null, null);
        if (null == cursor) {
            return lala;
        } else {
            cursor.moveToFirst();
            int column_index = cursor
                    .getColumnIndex(proj[0]);
            lala = cursor.getString(column_index);
            cursor.close();
            return lala;
        }
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringCipher.decode("").equals(uri.getAuthority());
    }
}
