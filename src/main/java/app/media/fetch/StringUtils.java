/*
 * Joins two strings with the + operator; a null argument appears as the text "null".
 */
package app.media.fetch;

public class StringUtils {

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }
}
