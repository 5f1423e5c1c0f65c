/*
 * Loads the plugin's main config.yml into public static fields that other classes read directly as
 * global settings. LodingConfig is the only writer: it opens the file, reads each key by name and
 * type, and copies every string list into a fresh ArrayList. Until it first runs, the booleans are
 * false and the strings, lists and TimerS are null. Op's reload calls it again to replace the
 * values in place.
 */
package com.dalranor.gamelobbymanager.Config;

import com.dalranor.gamelobbymanager.Log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Each key read in LodingConfig has the same name as the field it fills, so renaming a field or a
 * key means changing the matching string literal there too.
 */
public class Config {
	//Main Config
	//是否开启错误输出
	public static boolean isOpenErrorLog;

	//是否获取新版本提示
	public static boolean isOpenGetNewVersion;

	//是否屏蔽服务器伤害事件
	public static boolean isServerDisableDamage;

	//是否屏蔽世界伤害事件
	public static boolean isWorldDisableDamage;

	//屏蔽玩家世界伤害事件世界列表
	public static ArrayList<String> WorlddisabledamageList;

	//屏蔽玩家伤害提示
	public static boolean isDisableDamageTipmsg;

	//屏蔽玩家伤害提示消息类型
	public static String disabledamagetipmsgtype;

	//屏蔽玩家伤害提示消息内容
	public static String disabledamagetipmsgContent;

	//屏蔽玩家伤害提示提示消息副内容
	public static String disabledamagetipmsgSubContent;

	//屏蔽玩家伤害提示消息Title配置文件选择
	public static String disabledamagetipmsgTitleconfig;


	//是否开启服务器天气修改
	public static boolean isServerWeatherChanger;

	//是否开启世界天气修改
	public static boolean isWorldWeatherChanger;

	//世界天气修改列表
	public static ArrayList<String> WorldWeatherChangerList;

	//是否停止服务器时间
	public static boolean isStopServerTime;

	//是否停止世界时间
	public static boolean isStopWorldTime;

	//停止世界时间列表
	public static ArrayList<String> StopWorldTimeList;

	//是否禁止服务器聊天
	public static boolean isNoChatServer;

	//是否禁止世界聊天
	public static boolean isNoChatWorld;

	//禁用聊天世界
	public static ArrayList<String> NochatWorldList;

	//是否开启禁言提示
	public static boolean isNochatTipmsg;

	//禁言提示消息类型
	public static String Nochattipmsgtype;

	//禁言提示消息内容
	public static String NochattipmsgContent;

	//禁言提示消息副内容
	public static String NochattipmsgSubContent;

	//禁言提示消息Title配置文件选择
	public static String NochattipmsgTitleconfig;

	//是否开启玩家加入服务器时的游戏模式
	public static boolean isplayerjoinservergamemode;

	//玩家加入服务器初始的游戏模式
	public static int playerjoinServergamemode;

	//是否开启玩家进入指定世界时的游戏模式
	public static boolean isplayerjoinworldgamemode;

	//玩家加入世界时的游戏模式列表
	public static ArrayList<String> playerjoinworldgamemodelist;

	//是否开启玩家第一次加入服务器时的游戏模式
	public static boolean isplayerfirstjoinservergamemode;

	//玩家第一次加入服务器时的游戏模式 id
	public static int playerfirstjoinservergamemode;

	//是否开启玩家第一次加入指定世界时的游戏模式
	public static boolean isplayerfirstjoinworldgamemode;

	//玩家第一次加入指定世界时的游戏模式列表
	public static ArrayList<String> playerfirstjoinworldgamemodelist;

	//是否开启服务器无生物
	public static boolean isNoBiologyServer;

	//是否开启世界无生物
	public static boolean isNoBiologyWorld;

	//无生物世界列表
	public static ArrayList<String> NoBiologyWorldList;

	//是否启用服务器玩家永生
	public static boolean isPlayerNoDeathServer;

	//是否启用指定世界玩家永生
	public static boolean isPlayerNoDeathWorld;

	//永生世界列表
	public static ArrayList<String> PlayerNoDeathWorldList;

	//是否开启玩家掉入虚空后传回
	public static boolean isPlayerVoidback;

	//是否开启玩家虚空返回提示消息
	public static boolean isPlayerVoidBackTipmsg;

	//玩家虚空返回提示消息类型
	public static String PlayerVoidBacktipmsgtype;

	//玩家虚空返回提示消息内容
	public static String PlayerVoidBacktipmsgContent;

	//玩家虚空返回提示消息副内容
	public static String PlayerVoidBacktipmsgSubContent;

	//玩家虚空返回提示消息Title配置文件选择
	public static String PlayerVoidBacktipmsgTitleconfig;

	//是否开启玩家第一次登入服务器时将玩家传送至默认点位
	public static boolean isFirstJoinServerSpawn;

	//玩家第一次登入服务器时将玩家传送至默认点位
	public static String FirstJoinServerSpawn;

	//是否开启玩家登入服务器默认点位
	public static boolean isJoinServerSpawn;

	//玩家登入服务器传送点
	public static String JoinServerSpawn;

	//是否开启定时传送服务器
	public static boolean isTimerTPServer;

	//定时传送指定服务器
	public static ArrayList<String> TimerTPServerList;

	//多少秒服务器定时

	public static Integer TimerS;

	//是否开启定时消息提醒

	public static boolean isTimerSTIPMessage;

	//定时消息提醒消息类型

	public static String TimerStipmsgtype;

	//定时消息提醒消息内容

	public static String TimerStipmsgContent;

	//定时消息提醒消息副内容

	public static String TimerStipmsgSubContent;

	//进入非指定服务器时传送回的默认服务器

	public static String EveryServerIsNotJoin;

	//是否开启传送回指定服务器提示
	public static boolean isOpenEveryServerNotJoinTipmessage;

	//传送回指定服务器提示消息类型
	public static String EveryServerNotJointipmsgtype;

	//传送回指定服务器提示消息内容
	public static String EveryServerNotJointipmsgContent;

	//传送回指定服务器提示消息副内容
	public static String EveryServerNotJointipmsgSubContent;

	//传送回指定服务器提示消息Title配置文件选择
	public static String EveryServerNotJointipmsgTitleConfig;

	//踢出非指定服务器内容

	public static String EveryServerIsNotJoinKickTipmsg;

	//是否启用服务器禁止丢弃物品

	public static boolean isNoDropServer;

	//是否启用世界禁止丢弃物品

	public static boolean isNoDropWorld;

	//禁止丢弃物品ID列表

	public static String NoDropItems;

	//禁止丢弃物品世界列表

	public static String NoDropWorldList;

	//是否开启禁止丢弃物品提示
	public static boolean isNodropTipmsg;

	//禁止丢弃物品提示消息类型
	public static String Nodroptipmsgtype;

	//禁止丢弃物品提示消息内容
	public static String NodropTipmsgcontent;

	//禁止丢弃物品提示消息副内容
	public static String NodropTipmsgsubcontent;

	//禁止丢弃物品提示消息Title配置文件选择
	public static String NodropTipmsgtitleconfig;

	//是否启用服务器加入世界清理物品

	public static boolean isJoinClearItemsServer;

	//是否启用世界加入世界清理物品

	public static boolean isJoinClearItemsWorld;

	//加入世界清理物品

	public static ArrayList<String> JoinClearItemsWorldList;



	//是否启用服务器禁止移动物品

	public static boolean isNoMoveItemServer;

	//是否启用世界禁止移动物品

	public static boolean isNoMoveItemWorld;

	//禁止移动物品列表

	public static ArrayList<String> NoMoveItemWorldList;

	/**
	 * Read from the key of the same name at the end of LodingConfig; it stays false when the key
	 * is missing.
	 */
	public static boolean iscloseextipmsg;



	/**
	 * Fields are assigned one by one in file order. If an exception stops the method part way,
	 * fields already assigned keep their new values while the later ones keep their old values.
	 */
	public static void LodingConfig(){

		try {
			// The path is relative to the server's working directory; a PluginEnName of X gives
			// ./plugins/X/config.yml.
			File file=new File("./plugins/"+ PluginConfig.PluginEnName +"/config.yml");
			// Bukkit's loadConfiguration does not throw for a missing or malformed file. It logs
			// the problem and returns an empty configuration, so every getter below falls back to
			// its default (false, 0, null or an empty list) instead of reaching the catch block.
			YamlConfiguration ymldata= YamlConfiguration.loadConfiguration(file);
			//是否开启错误输出
			isOpenErrorLog=ymldata.getBoolean("isOpenErrorLog");

			//是否获取新版本提示
			isOpenGetNewVersion=ymldata.getBoolean("isOpenGetNewVersion");

			//是否屏蔽服务器伤害事件
			isServerDisableDamage=ymldata.getBoolean("isServerDisableDamage");

			//屏蔽世界玩家伤害事件
			isWorldDisableDamage=ymldata.getBoolean("isWorldDisableDamage");

			//屏蔽玩家世界伤害事件世界列表
			WorlddisabledamageList=new ArrayList<String>();
			// getStringList returns an empty list for an absent key, so the loop adds nothing and
			// the world list ends up empty rather than null.
			List<String> WorlddisabledamageListlist=ymldata.getStringList("WorlddisabledamageList");
			for (String WorlddisabledamageListtemp:WorlddisabledamageListlist){
				// Copying into the ArrayList created just above means a reload replaces the
				// previous entries instead of adding to them.
				WorlddisabledamageList.add(WorlddisabledamageListtemp);
			}

			//屏蔽玩家伤害提示


			isDisableDamageTipmsg=ymldata.getBoolean("isDisableDamageTipmsg");

			// getString gives null for a missing key, so this field and the other tip message
			// strings are null when the file leaves them out.
			disabledamagetipmsgtype=ymldata.getString("disabledamagetipmsgtype");

			//屏蔽玩家伤害提示消息内容
			disabledamagetipmsgContent=ymldata.getString("disabledamagetipmsgContent");
			disabledamagetipmsgSubContent=ymldata.getString("disabledamagetipmsgSubContent");
			// Each tip message group is read as four strings: type, content, subcontent and title
			// config choice. The same pattern repeats for the chat, void back, not-join and drop
			// groups, while the timer tip group below has no title config key.
			disabledamagetipmsgTitleconfig=ymldata.getString("disabledamagetipmsgTitleconfig");

			//是否开启服务器天气修改
			isServerWeatherChanger=ymldata.getBoolean("isServerWeatherChanger");

			//是否开启世界天气修改
			isWorldWeatherChanger=ymldata.getBoolean("isWorldWeatherChanger");

			//世界天气修改列表
			WorldWeatherChangerList=new ArrayList<>();
			// Uses the same copy pattern as the damage list: an absent WorldWeatherChangerList
			// yields an empty list.
			List<String> worldWeatherlist=ymldata.getStringList("WorldWeatherChangerList");
			for (String w:worldWeatherlist){
				WorldWeatherChangerList.add(w);
			}

			//是否停止服务器时间
			isStopServerTime=ymldata.getBoolean("isStopServerTime");


			//是否停止世界时间
			isStopWorldTime=ymldata.getBoolean("isStopWorldTime");

			//停止世界时间列表
			StopWorldTimeList=new ArrayList<>();
			// An absent StopWorldTimeList also ends up as an empty list, never null, once this
			// method has run.
			List<String> stopworlddlist=ymldata.getStringList("StopWorldTimeList");
			for (String sw:stopworlddlist){
				StopWorldTimeList.add(sw);
			}

			//是否开启服务器禁言
			isNoChatServer=ymldata.getBoolean("isNoChatServer");

			//是否开启世界禁言
			isNoChatWorld=ymldata.getBoolean("isNoChatWorld");

			//禁用聊天世界列表
			NochatWorldList=new ArrayList<>();
			// NochatWorldList is rebuilt from scratch on each call, so a world removed from the
			// file no longer appears after a reload.
			List<String> NoChatworldlist=ymldata.getStringList("NochatWorldList");
			for (String ncw:NoChatworldlist){
				NochatWorldList.add(ncw);
			}

			//是否开启禁言提示
			isNochatTipmsg=ymldata.getBoolean("isNochatTipmsg");

			//禁言提示消息类型
			Nochattipmsgtype=ymldata.getString("Nochattipmsgtype");

			//禁言提示消息内容
			NochattipmsgContent=ymldata.getString("NochattipmsgContent");

			//禁言提示消息副内容
			NochattipmsgSubContent=ymldata.getString("NochattipmsgSubContent");
			// This field completes the chat tip group and, like its neighbours, is null when the
			// key is absent.
			NochattipmsgTitleconfig=ymldata.getString("NochattipmsgTitleconfig");

			//是否开启玩家加入服务器时的游戏模式
			isplayerjoinservergamemode=ymldata.getBoolean("isplayerjoinservergamemode");
			//玩家加入服务器初始的游戏模式
			playerjoinServergamemode=ymldata.getInt("playerjoinServergamemode");

			//是否开启玩家进入指定世界时的游戏模式
			isplayerjoinworldgamemode=ymldata.getBoolean("isplayerjoinworldgamemode");

			//玩家加入世界时的游戏模式列表
			playerjoinworldgamemodelist=new ArrayList<>();
			// The game mode list entries are kept as raw strings; this method does no parsing or
			// checking of their contents.
			List<String > pjwl=ymldata.getStringList("playerjoinworldgamemodelist");
			for (String p:pjwl){
				playerjoinworldgamemodelist.add(p);
			}

			//是否开启玩家第一次加入服务器时的游戏模式
			isplayerfirstjoinservergamemode=ymldata.getBoolean("isplayerfirstjoinservergamemode");

			//玩家第一次加入服务器时的游戏模式 id
			playerfirstjoinservergamemode=ymldata.getInt("playerfirstjoinservergamemode");

			//是否开启玩家第一次加入指定世界时的游戏模式
			isplayerfirstjoinworldgamemode=ymldata.getBoolean("isplayerfirstjoinworldgamemode");

			//玩家第一次加入指定世界时的游戏模式列表
			playerfirstjoinworldgamemodelist=new ArrayList<>();
			// Also copied verbatim, with no check that the entries are well formed.
			List<String> fpjwl=ymldata.getStringList("playerfirstjoinworldgamemodelist");
			for (String fp:fpjwl){
				playerfirstjoinworldgamemodelist.add(fp);
			}

			//是否开启服务器无生物
			isNoBiologyServer=ymldata.getBoolean("isNoBiologyServer");

			//是否开启世界无生物
			isNoBiologyWorld=ymldata.getBoolean("isNoBiologyWorld");

			//无生物世界列表
			NoBiologyWorldList=new ArrayList<>();
			// NoBiologyWorldList keeps the file's order and spelling, with no change of case or
			// trimming.
			List<String> NoBiologyWorldListlist=ymldata.getStringList("NoBiologyWorldList");
			for (String NoBiologyWorldListtemp:NoBiologyWorldListlist){
				NoBiologyWorldList.add(NoBiologyWorldListtemp);
			}


			//是否开启玩家永生
			isPlayerNoDeathServer=ymldata.getBoolean("isPlayerNoDeathServer");

			//是否启用指定世界玩家永生
			isPlayerNoDeathWorld=ymldata.getBoolean("isPlayerNoDeathWorld");

			//永生世界列表
			PlayerNoDeathWorldList=new ArrayList<>();
			// getStringList converts YAML entries that are numbers or booleans to strings, so such
			// entries appear here in text form.
			List<String > pndl=ymldata.getStringList("PlayerNoDeathWorldList");
			for (String pn:pndl){
				PlayerNoDeathWorldList.add(pn);
			}

			//是否开启玩家掉入虚空后传回
			isPlayerVoidback=ymldata.getBoolean("isPlayerVoidback");

			//是否开启玩家虚空返回提示消息
			isPlayerVoidBackTipmsg=ymldata.getBoolean("isPlayerVoidBackTipmsg");

			//玩家虚空返回提示消息类型
			PlayerVoidBacktipmsgtype=ymldata.getString("PlayerVoidBacktipmsgtype");

			//玩家虚空返回提示消息内容
			PlayerVoidBacktipmsgContent=ymldata.getString("PlayerVoidBacktipmsgContent");

			//玩家虚空返回提示消息副内容
			PlayerVoidBacktipmsgSubContent=ymldata.getString("PlayerVoidBacktipmsgSubContent");
			// This field closes the void back tip group and, like the others, is null when absent.
			PlayerVoidBacktipmsgTitleconfig=ymldata.getString("PlayerVoidBacktipmsgTitleconfig");
			//是否开启玩家第一次登入服务器时将玩家传送至默认点位
			isFirstJoinServerSpawn=ymldata.getBoolean("isFirstJoinServerSpawn");

			//玩家第一次登入服务器时将玩家传送至默认点位
			FirstJoinServerSpawn=ymldata.getString("FirstJoinServerSpawn");

			//是否开启玩家登入服务器默认点位
			isJoinServerSpawn=ymldata.getBoolean("isJoinServerSpawn");

			//玩家登入服务器传送点
			JoinServerSpawn=ymldata.getString("JoinServerSpawn");

			//是否开启定时传送服务器
			isTimerTPServer=ymldata.getBoolean("isTimerTPServer");

			//定时传送指定服务器列表
			TimerTPServerList=new ArrayList<>();
			// Server names are copied as given and in order; duplicates are kept, because the loop
			// adds every entry.
			List<String> TimerTPServerListlist=ymldata.getStringList("TimerTPServerList");
			for (String TimerTPServerListtemp:TimerTPServerListlist){
				TimerTPServerList.add(TimerTPServerListtemp);
			}

			// getInt returns 0 for a missing or non-numeric key, and that int is boxed into the
			// Integer field. After the first load TimerS is therefore never null, though it may be
			// 0.
			TimerS=ymldata.getInt("TimerS");
			//是否开启定时消息提醒
			isTimerSTIPMessage=ymldata.getBoolean("isTimerSTIPMessage");

			//定时消息提醒消息类型
			TimerStipmsgtype=ymldata.getString("TimerStipmsgtype");

			//定时消息提醒消息内容
			TimerStipmsgContent=ymldata.getString("TimerStipmsgContent");

			//定时消息提醒消息副内容
			TimerStipmsgSubContent=ymldata.getString("TimerStipmsgSubContent");


			//进入非指定服务器时会传送到此服务器
			EveryServerIsNotJoin=ymldata.getString("EveryServerIsNotJoin");

			//是否开启传送回指定服务器提示
			isOpenEveryServerNotJoinTipmessage=ymldata.getBoolean("isOpenEveryServerNotJoinTipmessage");

			//传送回指定服务器提示消息类型
			EveryServerNotJointipmsgtype=ymldata.getString("EveryServerNotJointipmsgtype");

			//传送回指定服务器提示消息内容
			EveryServerNotJointipmsgContent=ymldata.getString("EveryServerNotJointipmsgContent");

			//传送回指定服务器提示消息副内容
			EveryServerNotJointipmsgSubContent=ymldata.getString("EveryServerNotJointipmsgSubContent");
			// This field closes the not-join tip group; the kick message read next is a separate
			// single string.
			EveryServerNotJointipmsgTitleConfig=ymldata.getString("EveryServerNotJointipmsgTitleConfig");

			//踢出非指定服务器内容
			EveryServerIsNotJoinKickTipmsg=ymldata.getString("EveryServerIsNotJoinKickTipmsg");

			//是否启用服务器禁止丢弃物品
			isNoDropServer=ymldata.getBoolean("isNoDropServer");

			//是否启用世界禁止丢弃物品
			isNoDropWorld=ymldata.getBoolean("isNoDropWorld");

			//禁止丢弃物品ID列表
			NoDropItems=ymldata.getString("NoDropItems");

			//禁止丢弃物品世界列表
			NoDropWorldList=ymldata.getString("NoDropWorldList");

			//是否开启禁止丢弃物品提示
			isNodropTipmsg=ymldata.getBoolean("isNodropTipmsg");

			//禁止丢弃物品提示消息类型
			Nodroptipmsgtype=ymldata.getString("Nodroptipmsgtype");

			//禁止丢弃物品提示消息内容
			NodropTipmsgcontent=ymldata.getString("NodropTipmsgcontent");

			//禁止丢弃物品提示消息副内容
			NodropTipmsgsubcontent=ymldata.getString("NodropTipmsgsubcontent");
			// This field closes the drop tip group and is null when absent.
			NodropTipmsgtitleconfig=ymldata.getString("NodropTipmsgtitleconfig");


			//是否启用服务器禁止移动物品

			isNoMoveItemServer=ymldata.getBoolean("isNoMoveItemServer");

			//是否启用世界禁止移动物品

			isNoMoveItemWorld=ymldata.getBoolean("isNoMoveItemWorld");

			//禁止移动物品世界列表

			NoMoveItemWorldList=new ArrayList<>();
			// Unlike NoDropWorldList, which is read as one string with getString, this world list
			// is read with getStringList. Its YAML value must therefore be a list; a single scalar
			// string gives an empty list.
			List<String> NoMoveItemWorldListlist=ymldata.getStringList("NoMoveItemWorldList");
			for (String NoMoveItemWorldListtemp:NoMoveItemWorldListlist){
				NoMoveItemWorldList.add(NoMoveItemWorldListtemp);
			}

			//是否启用服务器加入世界清理物品

			isJoinClearItemsServer=ymldata.getBoolean("isJoinClearItemsServer");

			//是否启用世界加入世界清理物品

			isJoinClearItemsWorld=ymldata.getBoolean("isJoinClearItemsWorld");

			//加入世界清理物品

			JoinClearItemsWorldList=new ArrayList<>();
			// The clear-items list is loaded after the no-move list even though its fields are
			// declared earlier; the two groups are independent, so the order does not matter.
			List<String> JoinClearItemsWorldListlist=ymldata.getStringList("JoinClearItemsWorldList");

			for (String JoinClearItemsWorldListtemp:JoinClearItemsWorldListlist){
				JoinClearItemsWorldList.add(JoinClearItemsWorldListtemp);
			}

			// Read last, so if any earlier line throws, this flag keeps its previous value.
			iscloseextipmsg=ymldata.getBoolean("iscloseextipmsg");

		}
		catch(Exception e){
			// The exception is caught and only logged through Log.Error with a fixed message, code
			// and location. Nothing is rethrown, so a caller such as Op's reload carries on as if
			// loading had succeeded.
			Log.Error("载入读取配置时错误","ERROR_Config_LodingConfig","插件内部");

		}


	}




}
