package com.dalranor.gamelobbymanager.apis;

import org.bukkit.entity.Player;

public interface interfaceTipMessageAPI {

    /**
     * 表示播放的渐入渐出时间
     * fadeInTime - fade-in time in ticks.渐入的刻数
     * stayTime - time to display the title in ticks.标题停留时间的刻数
     * fadeOutTime - fade-out time in ticks.渐出的刻数
     * title 
     * subTitle
     */


    void sendTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title);


    void sendSubtitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String subtitle);


    void sendFullTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title, String subtitle);


    /**
     * 发送完整的Title
     */
    void sendTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title, String subtitle);


    /**
     * ActionBar 
     */
    void sendActionBar(Player player, String message);


    /**
     * TabList Header
     */
    void sendTabList(Player player, String header);

}
