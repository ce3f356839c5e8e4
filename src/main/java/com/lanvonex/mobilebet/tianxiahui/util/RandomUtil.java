/*
 * Returns lower + nextInt(span) from a new Random on each call; for (5, 2) that is 2 + nextInt(3),
 * and equal bounds make nextInt(0) throw.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import java.util.Random;

public class RandomUtil {
    /**
     * 返回两个数之间的一个随机数，包含较小的数，不包含较大的数
     *
     * @param min 范围的一端
     * @param max 范围的另一端
     */
    public static int randomInRange(int min, int max) {
        Random r = new Random();
        int lower = min > max ? max : min;
        return lower + r.nextInt((min > max ? min : max) - lower);
    }
}
