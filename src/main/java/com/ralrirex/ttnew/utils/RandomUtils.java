/*
 * Draws random ints from one shared Random; bound must be positive or nextInt throws.
 */
package com.ralrirex.ttnew.utils;

import java.util.Random;

public class RandomUtils {
    private static Random random = new Random();

    /**
     * 返回 [0, bound) 之间的随机数
     */
    public static int getRandom(int bound) {
        return random.nextInt(bound);
    }
}
