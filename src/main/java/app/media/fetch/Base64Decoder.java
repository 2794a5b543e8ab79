package app.media.fetch;

import android.util.Base64;

/**
 * Decodes the base64 value the pull server answers with (see HistoryActivity.PullCookieResponseListener).
 */
public class Base64Decoder {

    public byte[] decode(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }
}
