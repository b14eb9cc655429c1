/*
 * Computes the MD5 of a file's bytes as lowercase hex, reading 1024 bytes at a time. Open,
 * algorithm and read failures are rethrown as plain Exception with a short message, and a failure
 * to close the stream is ignored. toHex is a separate byte-to-hex converter.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(File file) throws Exception {
        InputStream stream;
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new Exception("File not found or not accessible.");
        }

        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];

            int read;
            // Loops until read returns -1; a read of 0 adds nothing and loops again.
            do {
                read = stream.read(buffer);
                if(read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while(read != -1);

            // MD5 yields 16 bytes, so the result is 32 characters.
            result = toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("No such algorithm.");
        } catch (IOException e) {
            throw new Exception("IO exception.");
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                ;
            }

        }

        return result;
    }

    public static final String md5(String path) throws Exception {
        return md5(new File(path));
    }

    // Writes the high nibble, then the low nibble of each byte as a lowercase hex digit.
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;

        for(int i = 0; i < length; ++i) {
            byte value = bytes[i];
            // The byte is sign-extended before >>>, and & 15 keeps only the high nibble, so byte
            // -1 gives 15, written as f.
            int nibble = value >>> 4 & 15;
            int half = 0;

            // Runs twice per byte: pass 0 writes the high nibble and loads the low one, and pass 1
            // writes it and breaks. Example: 0x3C gives 48 + 3 = '3', then 97 + 12 - 10 = 'c'.
            while(true) {
                char base;
                if(nibble >= 0 && nibble <= 9) {
                    base = 48;
                } else {
                    base = 97;
                    nibble -= 10;
                }

                builder.append((char)(base + nibble));
                nibble = value & 15;
                int nextHalf = half + 1;
                if(half >= 1) {
                    break;
                }

                half = nextHalf;
            }
        }

        return builder.toString();
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;

        for(int i = 0; i < length; ++i) {
            byte value = bytes[i];
            // Adding 256 forces three hex digits, and substring(1) drops the leading 1 to keep
            // zero padding: 0x0A gives 266, "10a", then "0a".
            builder.append(Integer.toString((value & 255) + 256, 16).substring(1));
        }

        return builder.toString();
    }
}
