/*
 * Static file helpers: copying and deleting by path, hashing a file to a hex MD5 string through
 * bytesToHex, and turning a content or file Uri into a filesystem path. getPathFromUri picks a
 * resolver by scheme and API level. Document Uris are split by provider authority into media,
 * downloads and external-storage cases, and most cases end in queryDataColumn, which reads the
 * MediaStore data column from the first matching row. Expected failures, such as a missing file or
 * a failed query, come back as false or null.
 */
package com.lornevik.record.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * 文件操作工具类
 * <p>
 * 提供文件复制、删除、MD5 计算、Uri 路径获取等
 * 常用文件操作方法。
 * </p>
 */
public class FileUtils {

    /**
     * Matches the Downloads provider by exact authority string; the two checks at the end of the
     * class work the same way.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * 将字节数组转换为十六进制字符串
     * @param bytes 字节数组
     * @return 十六进制字符串，数组为空时返回 null
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int index = 0; index < bytes.length; index++) {
                // Masking with 0xff turns a signed byte into 0–255: byte -1 becomes 255 and prints
                // "ff" instead of a negative hex string.
                int value = bytes[index] & 0xff;
                String hexStr = Integer.toHexString(value);
                // Values below 16 give one hex digit, so a leading 0 is added: 10 becomes "0a",
                // keeping two characters per byte.
                if (hexStr.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexStr);
            }
            return sb.toString();
        } else {
            // A null or empty array yields null, not an empty string.
            return null;
        }
    }

    /**
     * 复制文件
     *
     * @param fromFile 源文件路径
     * @param toFile   目标文件路径
     * @return 复制成功返回 true
     */
    public static boolean copyFile(String fromFile, String toFile) {
        File srcFile = new File(fromFile);
        File desFile = new File(toFile);
        // A missing source fails before any directory is created or the destination is opened.
        if (!srcFile.exists()) {
            Log.e("cppyFile", "file not exist:" + srcFile.getAbsolutePath());
            return false;
        }
        // 确保目标目录存在
        if (!desFile.getParentFile().isDirectory() && !desFile.getParentFile().mkdirs()) {
            Log.e("cppyFile", "mkdir failed:" + desFile.getParent());
            return false;
        }

        BufferedInputStream inBuff = null;
        BufferedOutputStream outBuff = null;
        try {
            inBuff = new BufferedInputStream(new FileInputStream(srcFile));
            outBuff = new BufferedOutputStream(new FileOutputStream(desFile));

            // Copies through a 4 KB buffer until read returns -1 at end of stream.
            byte[] b = new byte[1024 * 4];
            int len;
            while ((len = inBuff.read(b, 0, b.length)) != -1) {
                if (len > 0) {
                    outBuff.write(b, 0, len);
                }
            }
            // 刷新此缓冲的输出流
            outBuff.flush();
            // The explicit flush inside try means a failed final write is caught and reported as
            // false, rather than surfacing only in close, where it would just be printed.
            return true;
        } catch (Exception e) {
            Log.e("copyFile", "exception:", e);
            return false;
        } finally {
            // 关闭流
            if (null != inBuff) {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output be closed.
                try {
                    inBuff.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != outBuff) {
                try {
                    outBuff.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     * @return 删除成功返回 true
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Short-circuits: a missing path or a directory gives false without calling delete.
        return file.exists() && file.isFile() && file.delete();
    }

    /**
     * The MediaStore data column, which holds a file path.
     */
    private static final String DATA_COLUMN = MediaStore.Images.Media.DATA;

    /**
     * Returns the data column of the first row matching the selection. It returns null when the
     * cursor is null or empty, or when any exception is thrown, including a missing column from
     * getColumnIndexOrThrow. A non-null cursor is closed in finally.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String result = null;
        String[] projection = {DATA_COLUMN};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                result = cursor.getString(columnIndex);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }


    /**
     * 根据 Uri 获取文件绝对路径
     *
     * @param context 上下文
     * @param uri     文件 Uri
     * @return 文件绝对路径，失败返回 null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String result = null;
        // The scheme comparison ignores case; any scheme other than content or file, such as http,
        // gives null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // From API 19, document Uris are handled, and plain content Uris fall through to a
            // direct query inside getPathFromDocumentUri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // api >= 19
                result = getPathFromDocumentUri(context, uri);
            } else { // api < 19
                result = getPathFromContentUri(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            result = uri.getPath();
        }
        return result;
    }


    /**
     * 获取文件MD5
     *
     * @param path 文件路径
     * @return MD5 的十六进制字符串，失败返回 null
     */
    public static String getFileMd5(String path) {
        // isFile is false for a missing path or a directory, so either case returns null before a
        // digest is created.
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                // Only len bytes of each 1 KB block are hashed, so stale bytes left from an
                // earlier read never reach the digest.
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing MD5 algorithm or a read error, gives null; on success
            // the 16-byte digest becomes 32 hex characters.
            return null;
        }
        // 获取数字摘要
        // 可获取16进制表示的字节流
        return bytesToHex(digest.digest());
    }

    /**
     * 来自 document 的 uri (ContentProvider)
     *
     * @param context 上下文
     * @param uri     Uri
     * @return 文件路径，失败返回 null
     */
    @SuppressLint("NewApi")
    private static String getPathFromDocumentUri(Context context, Uri uri){
        String path = null;
        // Document Uris are routed by authority; a document Uri from any other provider leaves
        // path null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是 document 类型的 Uri，则通过 document id 来处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider 提供
                // 通过数据库查找路径
                String type = documentId.split(":")[0];
                // A media id such as "image:42" splits into type "image" and args {"42"}, which is
                // then queried as _id=? against the matching table.
                String[] args = new String[]{
                        documentId.split(":")[1]
                };
                Uri contentUri = null;
                // A type other than image, video or audio leaves contentUri null; queryDataColumn
                // catches any exception from the query and returns null.
                if ("image".equals(type))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(type))
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(type))
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                path = queryDataColumn(context, contentUri, "_id=?", args);

            } else if (isDownloadsDocument(uri)) { // DownloadsProvider 提供
                // DownloadsProvider 是一个暴露下载文件的 ContentProvider
                Uri contentUri = Uri.parse("content://downloads/public_downloads");
                try {
                    contentUri = ContentUris.withAppendedId(contentUri, Long.valueOf(documentId) );
                    path = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException ignored) { // 非数字的 document id，无法查询
                }
            } else if (isExternalStorageDocument(uri)) { // ExternalStorageProvider 提供
                // 真实类型 Model/DocId
                String []split=DocumentsContract.getDocumentId(uri).split(":");
                // 主模式ExternalStorageProvider
                if("primary".equalsIgnoreCase(split[0])){
                    // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes the external
                    // storage root plus "/DCIM/a.jpg"; other volume ids leave path null.
                    path= Environment.getExternalStorageDirectory()+"/"+ split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) { // 非 document 类型的 content uri
            // A content Uri that is not a document Uri is queried directly for its data column.
            path = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) { // file uri
            // This scheme check is case-sensitive, unlike the one in getPathFromUri.
            path = uri.getPath();
        }
        return path;
    }

    /**
     * 来自 content 的 uri (ContentProvider)
     *
     * @param context 上下文
     * @param uri     Uri
     * @return 文件路径，失败返回 null
     */
    private static String getPathFromContentUri(Context context, Uri uri){
        // Below API 19 a content Uri is only queried directly; no document handling applies.
        return queryDataColumn(context, uri, null, null);
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
