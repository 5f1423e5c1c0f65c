/*
 * Picks a version-specific implementation of interfaceTipMessageAPI for titles, action bars and
 * tab-list headers, then forwards calls to it. Reg() reads the server core version from the Bukkit
 * server class's package name and stores the matching implementation in one shared static field.
 * Every send method goes through that field, so Reg() must have returned true before any of them
 * is called.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.Log.Log;
import com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot.spigot_1_10;
import com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot.spigot_1_8;
import com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot.spigot_1_8_3;
import com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot.spigot_1_8_4;
import com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot.spigot_1_9;
import com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot.spigot_1_9_4;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TipMessageAPI {
	/**
	 * Shared implementation that every send method calls; it stays null until Reg() matches a
	 * supported version.
	 */
	public static interfaceTipMessageAPI interfaceTipMessageAPI_;
	
	
	public static boolean Reg() {
		String version = null;
		//获取服务器核心版本
		try{
			// The fourth dot-separated segment of the server class's package name is taken as the
			// version. For example, "a.b.c.v1_9_R2" gives "v1_9_R2", and a package with fewer than
			// four segments ends in the catch below.
			version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		} catch (ArrayIndexOutOfBoundsException e) {
			return false;
		}

		System.out.print("[DalraNor][GameLobbyManager] Server version :" + version);
		
		//检测版本并载入兼容模块
		if (version.equals("v1_8_R1")) {
			interfaceTipMessageAPI_ = new spigot_1_8();
		}else if(version.equals("v1_8_R2")){
			interfaceTipMessageAPI_ = new spigot_1_8_3();
		}else if(version.equals("v1_8_R3")){
			interfaceTipMessageAPI_ = new spigot_1_8_4();
		}else if(version.equals("v1_9_R1")){
			interfaceTipMessageAPI_ = new spigot_1_9();
		}else if(version.equals("v1_9_R2")){
			interfaceTipMessageAPI_ = new spigot_1_9_4();
		}else if(version.equals("v1_10_R1")){
			interfaceTipMessageAPI_ = new spigot_1_10();
		}else {
			SmallPanda.Response("服务器核心版本不兼容 ACTIONBAR+TITLE 警告！您的核心版本："+version);
			Log.Error("版本不兼容警告", "您的服务器核心对于ACTIONBAR+TITLE无法使用！请向SmallPandaStudio反馈！\r\n您使用的服务器核心为："+version+"\r\n详细："+Bukkit.getServer().getClass().getPackage().getName(),"插件内部");

		}
		// Success means an implementation is now set, so the send methods will not dereference
		// null.
		return interfaceTipMessageAPI_ != null;
	}
	
	
	
	public static void sendTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title)
    {

		// Resolves to the six-argument overload with a null subtitle, so only the title is passed
		// on.
		sendTitle(p, fadeInTime, stayTime, fadeOutTime, title, null);
        
    }
    public static void sendSubtitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String subtitle)
    {
        sendTitle(p, fadeInTime, stayTime, fadeOutTime, null, subtitle);
    }
    public static void sendFullTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title, String subtitle)
    {
    	sendTitle(p, fadeInTime, stayTime, fadeOutTime, title, subtitle);
    }
    
    public static void sendTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title, String subtitle)
    {

    	// Every title variant ends here, forwarding both strings, either of which may be null, to
    	// the implementation's sendFullTitle.
    	interfaceTipMessageAPI_.sendFullTitle(p, fadeInTime,stayTime,fadeOutTime,title,subtitle);
    }
    
    public static void sendActionBar(Player player, String message){


    	interfaceTipMessageAPI_.sendActionBar(player, message);
        


        
    }
        

    public static void sendTabList(Player player, String headerstring)
    {
    	interfaceTipMessageAPI_.sendTabList(player, headerstring);
    }
}
