/*
 * Keeps per-player-name state in two static maps shared by every caller: a boolean flag written by
 * Set and read by Get, and an integer chat count written by Set_chat and read by get_chat.
 */
package com.dalranor.gamelobbymanager.Cache;

import java.util.HashMap;

public class Session {
    private static HashMap<String, Boolean> cacheMap = new HashMap<>();
    private static HashMap<String, Integer> cacheMap_chat = new HashMap<>();

    /*设置某一个玩家名字对应的状态*/
    public static void Set(String Name, boolean state) {
        cacheMap.put(Name, state);
    }

    /*得到某一个玩家名字对应的状态，未设置时为 false*/
    public static boolean Get(String Name) {
        // An absent name gives false here and 0 in get_chat, so callers never unbox a null.
        if (cacheMap.get(Name) == null) {
            return false;
        }
        return cacheMap.get(Name);
    }

    //聊天计数，未设置时为 0
    public static int get_chat(String Name) {
        if (cacheMap_chat.get(Name) == null) {
            return 0;
        }
        return cacheMap_chat.get(Name);
    }

    public static void Set_chat(String name, int i) {
        cacheMap_chat.put(name, i);
    }
}
