/*
 * Copies data between files, streams, byte arrays and strings in 8 KB chunks. Each stream method
 * closes the input stream it is given through close, which swallows IOException. On failure they
 * print the exception and return a fallback value instead of throwing. The file readers open a
 * stream and delegate to streamToString. stringToFile wraps the text's bytes in a memory stream
 * and delegates to streamToFile.
 */
package com.selrovik.common.util;

import android.util.Xml;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class Utility {

    public static final int FILE_STREAM_BUFFER_SIZE = 8 * 1024;

    public static void close(Closeable aCloseable) {
        if (aCloseable != null) {
            try {
                aCloseable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing file yields an empty string; a read error after opening yields whatever was read
     * before the error.
     */
    public static String fileToString(File aFile) {

        String result = null;

        try {
            result = streamToString(new FileInputStream(aFile));
        } catch (java.io.FileNotFoundException e) {
            result = "";
            e.printStackTrace();
        }

        return result;
    }

    public static String fileToString(File aFile, String aCoding) {
        String result = null;

        try {
            result = streamToString(new FileInputStream(aFile), aCoding);
        } catch (FileNotFoundException e) {
            result = "";
            e.printStackTrace();
        }

        return result;
    }

    public static byte[] streamToBytes(InputStream aInput) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[FILE_STREAM_BUFFER_SIZE];

            // read returns -1 only at end of stream, so each pass writes just the count bytes
            // actually filled; any failure makes the method return null.
            for (int count = 0; (count = aInput.read(buffer)) != -1; baos.write(buffer, 0, count)) {
            }

            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Utility.close(aInput);
        }

        return null;
    }

    public static boolean streamToFile(InputStream aInput, File aFile) {
        boolean result = false;

        OutputStream output = null;

        try {
            output = new BufferedOutputStream(new FileOutputStream(aFile));

            byte[] buffer = new byte[FILE_STREAM_BUFFER_SIZE];

            for (int count = 0; (count = aInput.read(buffer)) != -1; output.write(buffer, 0, count)) {
            }

            // Closing here flushes the buffered bytes inside the try, so a failed flush leaves the
            // result false; the finally block closes again for the error paths.
            output.close();
            result = true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            close(output);
            close(aInput);
        }

        return result;
    }

    public static String streamToString(InputStream aInput) {
        return Utility.streamToString(aInput, Xml.Encoding.UTF_8.toString());
    }

    public static String streamToString(InputStream aInput, String aCoding) {
        StringBuilder result = new StringBuilder();

        try {

            // An unsupported encoding name throws here, and the method then returns an empty
            // string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(aInput, aCoding),
                    FILE_STREAM_BUFFER_SIZE);

            String line = null;

            char[] chars = new char[FILE_STREAM_BUFFER_SIZE];
            for (int count = 0; (count = reader.read(chars)) != -1; result.append(chars, 0, count)) {
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            Utility.close(aInput);
        }

        return result.toString();
    }

    public static boolean stringToFile(String aText, File aFile) {
        // getBytes uses the platform default charset, not a chosen coding like the readers offer.
        byte[] bytes = aText.getBytes();
        return Utility.streamToFile(new ByteArrayInputStream(bytes), aFile);
    }
}
