/*
 * Loads the chat settings from Chat/config.yml in the plugin folder into static fields that other
 * code reads directly. The first time the file is missing, LodingConfig writes a full set of
 * defaults. It then always reads the file back, so hand-edited values win and each later call
 * refreshes every field. An exception ends the read at that point without a report, and any fields
 * not yet reached keep their earlier values.
 */
package com.dalranor.gamelobbymanager.Config;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config_Chat {
	public static boolean isopen;
	public static int fkchatmake;
	public static ArrayList<String> notextlist;
	public static String toforamttext;
	public static int fkchatnumber;
	public static String fkchattipmsg;
	public static boolean isfkchattip;
	public static String fkchattipmsgtype;
	public static String fkchattipmsgcontent;
	public static String fkchattipmsgsubcontent;
	public static String fkchattipmsgtitleconfig;

	public static int chatcd;
	public static boolean ischatcdtip;
	public static String chatcdtipmsgtype;
	public static String chatcdtipmsgcontent;
	public static String chatcdtipmsgsubcontent;
	public static String chatcdtipmsgtitleconfig;


	public static void LodingConfig()
	{
		try {
			File filep = new File("./plugins/" + PluginConfig.PluginEnName + "/Chat/config.yml");
			if (!filep.exists())
			{
				// The file does not exist yet, so this yields an empty configuration that serves
				// only as a container for the defaults set below.
				YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
				yd.set("isopen",false);

				yd.set("fkchatmake",0);
				ArrayList<String> text = new ArrayList<String>();
				text.add("sb");
				yd.set("notextlist",text);
				yd.set("toforamttext","*");
				yd.set("fkchatnumber",1);
				yd.set("fkchattipmsg","&ctipmsg!");
				yd.set("isfkchattip",false);
				// Tip channels are one comma-separated string, stored and returned as text without
				// being split here.
				yd.set("fkchattipmsgtype", "CHAT,ACTIONBAR,TITLE");
				yd.set("fkchattipmsgcontent", "please don't say!");
				yd.set("fkchattipmsgsubcontent", "please don't say!2");
				// Title timing is three comma-separated integers held in one string, also left
				// unparsed.
				yd.set("fkchattipmsgtitleconfig", "5,150,5");
				yd.set("chatcd",5);
				yd.set("ischatcdtip",false);
				yd.set("chatcdtipmsgtype", "CHAT,ACTIONBAR,TITLE");
				yd.set("chatcdtipmsgcontent", "please don't say!");
				yd.set("chatcdtipmsgsubcontent", "please don't say!2");
				yd.set("chatcdtipmsgtitleconfig", "5,150,5");
				yd.save(filep);
			}
			// Reading back from disk instead of reusing the default object means an old,
			// hand-edited file and a freshly written one are loaded the same way.
			YamlConfiguration yd = YamlConfiguration.loadConfiguration(filep);
			isopen = yd.getBoolean("isopen");
			// getInt gives 0 for a missing key, getBoolean false and getString null, so a partly
			// written file still loads.
			fkchatmake = yd.getInt("fkchatmake");
			// A fresh list is made on each call, so a reload replaces the old entries instead of
			// appending to them; a missing key gives an empty list.
			notextlist = new ArrayList<String>();
			for(String list : yd.getStringList("notextlist"))
			{
				notextlist.add(list);
			}
			toforamttext = yd.getString("toforamttext");
			fkchatnumber = yd.getInt("fkchatnumber");
			fkchattipmsg = yd.getString("fkchattipmsg");
			isfkchattip = yd.getBoolean("isfkchattip");
			fkchattipmsgtype = yd.getString("fkchattipmsgtype");
			fkchattipmsgcontent = yd.getString("fkchattipmsgcontent");
			fkchattipmsgsubcontent = yd.getString("fkchattipmsgsubcontent");
			fkchattipmsgtitleconfig = yd.getString("fkchattipmsgtitleconfig");
			chatcd = yd.getInt("chatcd");
			ischatcdtip = yd.getBoolean("ischatcdtip");
			chatcdtipmsgtype = yd.getString("chatcdtipmsgtype");
			chatcdtipmsgcontent = yd.getString("chatcdtipmsgcontent");
			chatcdtipmsgsubcontent = yd.getString("chatcdtipmsgsubcontent");
			chatcdtipmsgtitleconfig = yd.getString("chatcdtipmsgtitleconfig");
		}catch (Exception ex)
		{
		}
	}


}
