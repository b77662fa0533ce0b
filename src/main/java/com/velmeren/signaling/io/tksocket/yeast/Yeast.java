/*
 * Produces short, ordered IDs by writing the current millisecond time in base 64 over the alphabet
 * below; decode reverses encode, and yeast adds a dot and a counter when two calls land in the
 * same millisecond.
 */
package com.velmeren.signaling.io.tksocket.yeast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Yeast {

    public static char[] alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();

    public static int length = alphabet.length;

    public static Map<Character, Integer> map = new HashMap<>(length);

    public static int seed = 0;

    public static String prev;

    static {
        for (int i = 0; i < length; i++) {
            map.put(alphabet[i], i);
        }
    }

    public static long decode(String s) {
        long num = 0L;
        char[] chars = s.toCharArray();
        for (char c : chars) {
            num = num * length + map.get(c);
        }
        return num;
    }

    public static String encode(long num) {
        StringBuilder encoded = new StringBuilder();
        // The do-while emits one digit even for zero, so encode(0) is "0", while encode(64) gives
        // "10".
        do {
            encoded.insert(0, alphabet[(int) (num % length)]);
            num = num / length;
        } while (num > 0);
        return encoded.toString();
    }

    public static String yeast() {
        String now = encode(new Date().getTime());
        // seed restarts at 0 with each new time string, so the second call within one millisecond
        // gets the suffix ".0".
        if (!now.equals(prev)) {
            seed = 0;
            prev = now;
            return now;
        } else return now + '.' + encode(seed++);
    }

}
