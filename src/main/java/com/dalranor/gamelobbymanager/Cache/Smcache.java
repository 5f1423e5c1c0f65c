/*
 * Keeps a cooldown per name in a static map shared by every caller: Set starts a cooldown of the
 * given milliseconds, and Get tells whether the name was never set (0), is still cooling down (2)
 * or has run out (1).
 */
package com.dalranor.gamelobbymanager.Cache;

import java.util.HashMap;

public class Smcache {
    private static HashMap<String, Long> cacheMap = new HashMap<>();

    /*设置某一个名字的冷却时间（毫秒）*/
    public static void Set(String Name, int time) {
        cacheMap.put(Name, System.currentTimeMillis() + time);
    }

    /*得到某一个名字的冷却状态：0 未设置，2 冷却中，1 冷却已结束*/
    public static int Get(String Name) {
        if (cacheMap.get(Name) == null) {
            return 0;
        }
        if (System.currentTimeMillis() < cacheMap.get(Name)) {
            return 2;
        }
        return 1;
    }
}
