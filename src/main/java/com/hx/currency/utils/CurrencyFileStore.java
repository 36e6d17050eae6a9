/*
 * Keeps small text values in files named "<name>.dat", either in the app's private files directory
 * or in the shared Downloads folder, so a value saved once can be read back later. Writes never
 * replace an existing entry: writeDataFile skips a file that is already there, and saveToDownloads
 * skips a name that existsInDownloads already finds. On API levels above 28 the Downloads copy
 * goes through MediaStore rows. On older levels both Downloads methods use a plain file path
 * through the same private read and write helpers. Reads return an empty string when nothing is
 * found or reading fails, and callers treat that as "not stored".
 */
package com.hx.currency.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CurrencyFileStore {

    /**
     * Reads all of <dirName>/<fileNameExt>.dat as UTF-8, sizing the buffer from available() and
     * filling it with one read; a missing file or an IOException yields "".
     */
    private static String readDataFile(String dirName, String fileNameExt) {
        String ret = "";
        File dataFile = new File(dirName, fileNameExt + ".dat");
        if (dataFile.exists()) {
            // 存在，则读取
            try {
                FileInputStream inputStream = new FileInputStream(dataFile);
                int length = inputStream.available();
                byte[] buffer = new byte[length];
                inputStream.read(buffer);
                String content = new String(buffer, StandardCharsets.UTF_8);
                inputStream.close();
                ret = content;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Saves under the app's private files directory; nothing is written if that .dat file already
     * exists.
     */
    public static void saveToFilesDir(Context context, String fileNameExt, String message) {
        writeDataFile(context.getFilesDir().getAbsolutePath(), fileNameExt, message);
    }

    /**
     * Creates <path>/<fileNameExt>.dat and writes message only when the file is new, so an
     * existing file keeps its old content and the first value saved under a name stays. An
     * IOException is printed and swallowed, so callers get no sign of failure.
     */
    private static void writeDataFile(String path, String fileNameExt, String message) {
        File dataFile = new File(path, fileNameExt + ".dat");
        if (!dataFile.exists()) {
            try {
                if (dataFile.createNewFile()) {
                    FileWriter fw = new FileWriter(dataFile);
                    BufferedWriter bw = new BufferedWriter(fw);
                    bw.write(message);
                    bw.flush();
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports whether MediaStore already lists a Downloads entry named <fileNameExt>.dat; it
     * queries only on API levels above 28 and returns false on older ones or when the query gives
     * no cursor.
     */
    private static boolean existsInDownloads(Context context, String fileNameExt) {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri externalDownloadsUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL);
            String[] projection = new String[]{
                    MediaStore.Downloads.DISPLAY_NAME
            };
            // The argument holds no wildcard, so LIKE acts here as a name match; a single matching
            // row is enough for true.
            String selection = MediaStore.Downloads.DISPLAY_NAME + " like?";
            String[] selectionArgs = new String[]{fileNameExt + ".dat"};
            String sortOrder = MediaStore.Downloads.DATE_ADDED + " DESC";
            Cursor cursor = contentResolver.query(externalDownloadsUri, projection, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                boolean found = cursor.moveToFirst();
                cursor.close();
                return found;
            }
        }
        return false;
    }

    /**
     * Counterpart of saveToFilesDir; returns "" when the file is absent or cannot be read.
     */
    public static String readFromFilesDir(Context context, String fileNameExt) {
        return readDataFile(context.getFilesDir().getAbsolutePath(), fileNameExt);
    }

    /**
     * Stores message as Downloads/<fileNameExt>.dat, through MediaStore on API levels above 28 or
     * through a direct file path on older ones; in both branches an entry already present blocks
     * the write.
     */
    public static void saveToDownloads(Context context, String fileNameExt, String message) {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri externalDownloadsUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileNameExt + ".dat");
            // Without this check each call would insert another row with the same name; with it
            // the first saved value is kept.
            if (!existsInDownloads(context, fileNameExt)) {
                Uri fileUri = contentResolver.insert(externalDownloadsUri, contentValues);
                if (null != fileUri) {
                    try {
                        // The inserted row holds no content until these UTF-8 bytes are written to
                        // it; if insert returned null nothing is stored at all.
                        OutputStream outputStream = contentResolver.openOutputStream(fileUri);
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                        bufferedOutputStream.write(message.getBytes(StandardCharsets.UTF_8));
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            String dirName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            writeDataFile(dirName, fileNameExt, message);
        }
    }

    /**
     * Reads the Downloads copy of <fileNameExt>.dat, returning "" when no entry is found, every
     * matching file is empty, or a read fails.
     */
    public static String readFromDownloads(Context context, String fileNameExt) {
        String ret = "";
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri externalDownloadsUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL);

            String[] projection = new String[]{
                    MediaStore.Downloads._ID,
                    MediaStore.Downloads.RELATIVE_PATH,
                    MediaStore.Downloads.DISPLAY_NAME
            };
            String selection = MediaStore.Downloads.DISPLAY_NAME + " like?";
            String[] selectionArgs = new String[]{fileNameExt + ".dat"};
            // Rows come newest first, so when several entries share the name the most recently
            // added one with content wins.
            String sortOrder = MediaStore.Downloads.DATE_ADDED + " DESC";
            Cursor cursor = contentResolver.query(externalDownloadsUri, projection, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                // Each row's file is opened by appending its _ID to the collection URI. A row
                // whose file is empty is skipped and the loop goes on: rows newest first with
                // contents "" then "abc" give "abc". An IOException ends the search and returns
                // "".
                while (cursor.moveToNext()) {
                    int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID);
                    String id = cursor.getString(idColumn);
                    Uri contentUri = Uri.parse(externalDownloadsUri + "/" + id);
                    try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(contentUri, "r")) {
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        FileInputStream inputStream = new FileInputStream(fileDescriptor);
                        int length = inputStream.available();
                        byte[] buffer = new byte[length];
                        inputStream.read(buffer);
                        ret = new String(buffer, StandardCharsets.UTF_8);
                        inputStream.close();
                        if (!ret.isEmpty()) {
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ret = "";
                        break;
                    }
                }
                cursor.close();
            }
        } else {
            String dirName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            ret = readDataFile(dirName, fileNameExt);
        }
        return ret;
    }
}
