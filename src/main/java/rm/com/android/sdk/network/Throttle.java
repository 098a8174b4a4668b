/*
 * Limits how often work may run: tryAcquire grants at most one pass per interval milliseconds of
 * elapsedRealtime. A static SHA-1 hex helper sits beside it and touches none of the limiter's
 * state.
 */
package rm.com.android.sdk.network;

import android.os.SystemClock;

import com.google.android.gms.internal.btx;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rm.com.android.sdk.image.ErrorReport;

@btx
public class Throttle {
    private long interval;
    /**
     * Long.MIN_VALUE lets the first call pass for any non-negative interval, because MIN_VALUE
     * plus the interval stays below any elapsedRealtime reading.
     */
    private long lastRequestTime = Long.MIN_VALUE;
    private Object lock = new Object();

    /**
     * Returns 40 lowercase hex characters for the 20-byte digest, or null for null input or a
     * failed digest. ISO-8859-1 gives one byte per char, so text.length() matches the byte count;
     * chars outside that charset become replacement bytes.
     */
    public static String sha1Hex(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(text.getBytes("iso-8859-1"), 0, text.length());
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // High nibble first, then low nibble, as lowercase hex digits.
                for (int i = 0; i <= 1; i++) {
                    int base = 97;
                    // i=0 shifts by 4 for the high nibble and i=1 by 0 for the low one. For
                    // example, byte 0xAB gives nibble 10, which becomes 0 plus 97 for 'a', then 11
                    // for 'b'.
                    int nibble = (b >>> (4 - (i << 2))) & 15;
                    if (nibble < 0 || nibble > 9) {
                        nibble -= 10;
                    } else {
                        base = 48;
                    }
                    sb.append((char) (nibble + base));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("SHA1").send();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            new ErrorReport(e).withTag("SHA1").send();
            return null;
        }
    }

    public Throttle(long interval) {
        this.interval = interval;
    }

    /**
     * The lock makes the check and the update one step. Example with interval 1000: after a pass
     * at 5000, a call at 5600 fails because 6000 > 5600, and one at 6000 succeeds because the test
     * is strictly greater. A refused call leaves lastRequestTime unchanged.
     */
    public boolean tryAcquire() {
        synchronized (this.lock) {
            long now = SystemClock.elapsedRealtime();
            if (this.lastRequestTime + this.interval > now) {
                return false;
            }
            this.lastRequestTime = now;
            return true;
        }
    }
}
