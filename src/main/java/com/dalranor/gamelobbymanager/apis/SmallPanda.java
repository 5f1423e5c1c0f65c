/*
 * Static helpers for a lobby plugin: text cleanup and colour formatting, picking a random notice
 * per world, building and matching items by an "id:data" string plus name and lore, hiding and
 * showing players, kicking, console and debug output, game mode number conversion, first-join
 * markers and teleports from comma-separated location strings. Most item and text helpers pass
 * names and lore through FormatText, so stored config text (with '&' codes) is compared against
 * the formatted '§' form that items actually carry. The class holds no state of its own; it reads
 * shared values from Config_Notice and PluginConfig.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.Config.Config_Notice;
import com.dalranor.gamelobbymanager.Config.PluginConfig;
import com.dalranor.gamelobbymanager.Log.Log;
import com.dalranor.gamelobbymanager.gamelobbymanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class SmallPanda {
	//格式化文本(删除文本中的无讯息（符号，空格等）)
	public static String Repx(String text) {
		// Each listed symbol, ASCII or full-width, is removed one at a time, so the order does not
		// matter; letters, digits and CJK characters are kept, e.g. "Hi, world!" becomes
		// "Hiworld".
		text = text.replace("\b", "");
		text = text.replace(" ", "");
		text = text.replace("-", "");
		text = text.replace("+", "");
		text = text.replace("=", "");
		text = text.replace("。", "");
		text = text.replace(".", "");
		text = text.replace(",", "");
		text = text.replace("，", "");
		text = text.replace("/", "");
		text = text.replace("？", "");
		text = text.replace("?", "");
		text = text.replace("[", "");
		text = text.replace("]", "");
		text = text.replace("{", "");
		text = text.replace("}", "");
		text = text.replace("(", "");
		text = text.replace(")", "");
		text = text.replace("*", "");
		text = text.replace("&", "");
		text = text.replace("^", "");
		text = text.replace("%", "");
		text = text.replace("$", "");
		text = text.replace("#", "");
		text = text.replace("@", "");
		text = text.replace("!", "");
		text = text.replace("~", "");
		text = text.replace("\\", "");
		text = text.replace("|", "");
		text = text.replace("！", "");
		text = text.replace("……", "");
		text = text.replace("（", "");
		text = text.replace("）", "");
		text = text.replace("—", "");
		text = text.replace("“", "");
		text = text.replace("”", "");
		text = text.replace("：", "");
		text = text.replace("；", "");
		text = text.replace("‘", "");
		text = text.replace("", "");
		text = text.replace("《", "");
		text = text.replace("》", "");
		text = text.replace("·", "");
		return text;
	}
	//获取世界精彩提示信息（随机）
	public static String GetWorldNoticeRandom(String worldname) {
		// Config_Notice.notice_worldnames and Config_Notice.notices are read as parallel lists:
		// index i of the first names the world that owns the notice at index i of the second.
		Random random = new Random();
		boolean have = false;
		ArrayList<String> noticelist = new ArrayList<String>();
		// Every matching index is collected, so a world listed three times has three candidate
		// notices and each is picked with equal chance.
		for(int i = 0; i < Config_Notice.notice_worldnames.size(); i++) {
			//世界名一致
			if(Config_Notice.notice_worldnames.get(i).equals(worldname)) {
				//加入
				noticelist.add(Config_Notice.notices.get(i));
				//标记有提示信息
				have = true;
			}
		}
		//有世界
		if(have) {
			//随机数
			int rands = random.nextInt(noticelist.size());
			//返回结果
			return noticelist.get(rands);
		}
		//没有提示信息
		return "-debug";
	}
	//获取物品
	public static ItemStack GetItem(String itemsid, String itemdisplayname, String lore) {
		// itemsid must be "id:data", e.g. "35:14" gives type id 35 and data 14; a missing ':' or a
		// non-number throws here and is not caught.
		int itemid = Integer.parseInt(itemsid.split(":")[0]);
		int itemdata = Integer.parseInt(itemsid.split(":")[1]);
		ItemStack Item_ = new ItemStack(itemid, 1, (short) itemdata);
		ItemMeta im=Item_.getItemMeta();
		im.setDisplayName(FormatText(itemdisplayname));
	    // The lore always has exactly one line, built from the formatted lore string.
	    List<String> lores = new ArrayList<String>();    
	    lores.add(FormatText(lore));
	    im.setLore(lores);
	    Item_.setItemMeta(im);
		return Item_;
	}
	//判断玩家是否有某物品
	public static boolean isplayerhaveitem(Player player, String itemid_) {
		// Any parse or inventory error is caught and reported as "not found" instead of being
		// thrown.
		try {
			int itemid = Integer.parseInt(itemid_.split(":")[0]);
			int itemdata = Integer.parseInt(itemid_.split(":")[1]);
			// Only type id and durability are compared, so display name and lore are ignored and
			// the first matching stack returns true.
			for(ItemStack item : player.getInventory()) {
				if(item != null) {
					int getitemtypeid = item.getTypeId();
					int getitemdurability = item.getDurability();
					if(getitemtypeid == itemid && getitemdurability == itemdata) {
						return true;
					}
				}
			}
			return false;
		}catch (Exception ec) {
			return false;
		}
	}
	//判断玩家是否有某物品+物品附带描述+物品名称
	public static boolean isplayerhaveitem(Player player, String itemid_, ArrayList<String> lores, String itemdisplayname) {
		try {
			int itemid = Integer.parseInt(itemid_.split(":")[0]);
			int itemdata = Integer.parseInt(itemid_.split(":")[1]);
			// The label lets a lore mismatch skip to the next inventory stack rather than end the
			// whole search.
			items:
			for(ItemStack item : player.getInventory()) {
				if(item != null) {
					int getitemtypeid = item.getTypeId();
					int getitemdurability = item.getDurability();
					if(getitemtypeid == itemid && getitemdurability == itemdata) {
						// Stacks without lore are skipped, and the lore line count must match
						// exactly before the name and each line are compared.
						if(item.getItemMeta().getLore() != null && lores.size() == item.getItemMeta().getLore().size()) {
							// The expected name and lore are passed through FormatText so raw '&'
							// config text matches the '§' text stored on the item.
							if(item.getItemMeta().getDisplayName().equals(FormatText(itemdisplayname))) {
								for(int i = 0; i < lores.size(); i++) {
									if(!item.getItemMeta().getLore().get(i).equals(FormatText(lores.get(i)))) {
										continue items;
									}
								}
								return true;
							}
						}
					}
				}
			}
			return false;
		}catch (Exception ec) {
			return false;
		}
	}
	//判断玩家手中物品是否有某物品+物品附带描述+物品名称
		public static boolean isplayerhanditem(Player player, String itemid_, ArrayList<String> lores, String itemdisplayname) {
			try {
				int itemid = Integer.parseInt(itemid_.split(":")[0]);
				int itemdata = Integer.parseInt(itemid_.split(":")[1]);
				// Only the held stack is checked; an item with no lore makes getLore() return
				// null, so the size call throws and the catch returns false.
				ItemStack item = player.getItemInHand();
				int getitemtypeid = item.getTypeId();
				int getitemdurability = item.getDurability();
				if(getitemtypeid == itemid && getitemdurability == itemdata) {
					if(lores.size() == item.getItemMeta().getLore().size()) {
						if(item.getItemMeta().getDisplayName().equals(FormatText(itemdisplayname))) {
							for(int i = 0; i < lores.size(); i++) {
								if(!item.getItemMeta().getLore().get(i).equals(FormatText(lores.get(i)))) {
									return false;
								}
							}
							return true;
						}else {
							return false;
						}
					}else {
						return false;
					}
				}else {
					return false;
				}
			}catch (Exception ec) {
				return false;
			}
		}
	//判断两物品是否同一物品+物品附带描述+物品名称
	public static boolean isOneItem(ItemStack firstItem, ItemStack secondItem) {
		//判断物品名称是否一致
		if(firstItem.getItemMeta().getDisplayName().equals(secondItem.getItemMeta().getDisplayName())) {
			//判断物品id
			if(firstItem.getTypeId() == secondItem.getTypeId()) {
				//判断物品类型
				if(firstItem.getDurability() == secondItem.getDurability()) {
					//判断物品描述数量是否一致
					if(firstItem.getItemMeta().getLore().size() == secondItem.getItemMeta().getLore().size()) {
						//没有物品描述
						if(firstItem.getItemMeta().getLore().isEmpty()) {
							// Two items whose lore lists are both empty count as different, so
							// only items carrying lore can be judged the same.
							return false;
						}
						//逐条对比物品描述
						for(int i = 0; i < secondItem.getItemMeta().getLore().size(); i++) {
							String lorea = firstItem.getItemMeta().getLore().get(i);
							String loreb = secondItem.getItemMeta().getLore().get(i);
							//判断物品描述是否一致
							if(lorea.equals(loreb)) {
								//一致
							}else{
								//不一致
								return false;
							}
						}
					}else {
						//不一致
						return false;
					}
				}else {
					//不一致
					return false;
				}
			}else {
				//不一致
				return false;
			}
		}else {
			//不一致
			return false;
		}
		//一致
		return true;
	}
	//对某人隐身
	public static void HidePlayerOfPlayer(final Player player, final Player hideplayer) {
		// Calling run() directly executes the body at once on the calling thread; the runnable is
		// never handed to the scheduler.
		new BukkitRunnable() {
			@Override
			public void run() {
				player.hidePlayer(hideplayer);
			}
		}.run();
	}
	//对某人显身
	public static void ShowPlayerOfPlayer(final Player player, final Player showplayer) {
		new BukkitRunnable() {
			@Override
			public void run() {
				player.showPlayer(showplayer);
			}
		}.run();
	}
	//对所有人隐身
	public static void HideEveryOne(final Player player) {
		// The loop excludes the player themself, so every other online player is hidden from this
		// player's view.
		new BukkitRunnable() {
			@Override
			public void run() {
				for(Player p : Bukkit.getServer().getOnlinePlayers()) {
					if(p != null && p != player) {
						HidePlayerOfPlayer(player, p);
					}
				}
			}
		}.run();
	}
	//重载多线程对所有人隐身
		static class HideEveryOneThread extends Thread{
			//定义变量
			public Player player;
			//初始化类
			public HideEveryOneThread(Player player) {this.player = player;}
			@Override
			public void run() {
				for(Player p : Bukkit.getServer().getOnlinePlayers()) {
					if(p != null && p != player) {
						HidePlayerOfPlayer(player, p);
					}
				}
			}
		}
		//对所有人显身
		public static void ShowEveryOne(final Player player) {
			new BukkitRunnable() {
				@Override
				public void run() {
					for(Player p : Bukkit.getServer().getOnlinePlayers()) {
						if(p != null && p != player) {
							ShowPlayerOfPlayer(player, p);
						}
					}
				}
			}.run();
		}
		//重载多线程对所有人显身
		static class ShowEveryOneThread extends Thread{
			//定义变量
			public Player player;
			//初始化类
			public ShowEveryOneThread(Player player) {this.player = player;}
			@Override
			public void run() {
				for(Player p : Bukkit.getServer().getOnlinePlayers()) {
					if(p != null && p != player) {
						ShowPlayerOfPlayer(player, p);
					}
				}
			}
		}
		//踢出该玩家
		public static void KickPlayer(final Player player, final String msg) {
			// The kick is queued as a sync task on the plugin's scheduler, so it runs on the next
			// server tick rather than inside the current call.
			Bukkit.getScheduler().scheduleSyncDelayedTask(gamelobbymanager.glm, new Runnable() {
				@Override
				public void run() {
					player.kickPlayer(FormatText(msg));
				}
			});
		}
	//控制台提示消息函数
		public static void Response(String message) {
			// Uses print, not println, so no line break is added after the message.
			System.out.print("[" + GetTime() + "][SmallPandaStudio][" + PluginConfig.PluginCnName + "] " + message);
		}
		//重载控制台提示消息函数(调试模式专用)
		public static void Response(String message, boolean debugmode) {
			// Output depends only on PluginConfig.debugmode; the boolean argument just selects
			// this overload.
			if(PluginConfig.debugmode) {
				//获得调用者
				StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		    	// Index 0 is getStackTrace and index 1 is this method, so index 2 is the class
		    	// that called Response.
		    	String callName = stack[2].getClassName();
				System.out.print("[Debug][" + GetTime() + "][SmallPandaStudio][" + PluginConfig.PluginCnName + "] " + message);
				Log.Debug(message, "调用来自：" + callName);
			}
		}
		//获取当前时间
		public static String GetTime() {
			DateFormat format=new SimpleDateFormat("HH时mm分ss秒");
			return format.format(new Date());
		}
		//获取当前日期
		public static String GetDate() {
			DateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
			return format.format(new Date());
		}
		//获取当前日期时间
		public static String GetDateTime() {
			return GetDate() + " " + GetTime();
		}
		//将int转换为GameMode
		public static GameMode FormatIntToGameMode(int gamemode) {
			// Mapping: 1 spectator, 2 adventure, 3 creative, 4 survival; any other number, such as
			// 0 or 7, falls back to survival.
			GameMode gameMode_ = GameMode.SURVIVAL;
			switch (gamemode) {
				case 1:
					gameMode_ = GameMode.SPECTATOR;
					break;
				case 2:
					gameMode_ = GameMode.ADVENTURE;
					break;
				case 3:
					gameMode_ = GameMode.CREATIVE;
					break;
				case 4:
					gameMode_ = GameMode.SURVIVAL;
					break;
				default:
					break;
			}
			return gameMode_;
		}
		//将GameMode转换为int
		public static int FormatGameModeToInt(GameMode gameMode) {
			// Reverse of FormatIntToGameMode, so converting a mode to a number and back gives the
			// same mode.
			int gamemode_ = 4;
			if(gameMode.equals(GameMode.SPECTATOR)) {
				gamemode_ = 1;
			}else if(gameMode.equals(GameMode.ADVENTURE)) {
				gamemode_ = 2;
			}else if(gameMode.equals(GameMode.CREATIVE)) {
				gamemode_ = 3;
			}else if(gameMode.equals(GameMode.SURVIVAL)) {
				gamemode_ = 4;
			}
			return gamemode_;
		}
		//判断玩家是否第一次加入世界
		public static boolean isFirstJoinWorld(String worldname, String playername) {
			try {
				// The marker file lives at
				// ./plugins/<plugin>/PlayerConfigData/<player>/<world>/joinworld.yml; its presence
				// alone means the player has joined that world before.
				File configFile = new File("./plugins/" + PluginConfig.PluginEnName + "/PlayerConfigData/" + playername + "/" + worldname + "/joinworld.yml");
				File FilePatch = new File("./plugins/" + PluginConfig.PluginEnName + "/PlayerConfigData/" + playername + "/" + worldname);
				if(configFile.exists()) {
					//文件已存在
					return false;
				}else {
					//文件不存在，创建文件
					FilePatch.mkdirs();
					//载入文件
					YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
					//写入标记
					config.set("check", 1);
					config.save(configFile);
					// Only the call that creates the marker returns true, so later calls for the
					// same player and world return false.
					return true;
				}
			}catch (Exception ec) {
				Log.Error("判断玩家第一次加入世界时错误", ec + "\r\n在SmallPanda_isFirstJoinworld", playername);
			}
			// After a logged error the join is treated as not first.
			return false;
		}
		//将特殊字符转换为颜色内容
		public static String FormatText(String content) {
			try {
				// '&' becomes '§', the game's colour code prefix, and "[s]" becomes a space, e.g.
				// "&aHi[s]there" becomes "§aHi there"; a null input throws here, is logged, and
				// null is returned.
				content = content.replace("&", "§");
				content = content.replace("[s]", " ");
			}catch (Exception ec) {
				Log.Error("处理颜色变量时错误", "详细：" + ec + "\r\n位置_SmallPanda_FormatText", "插件内部错误");
			}
			return content;
		}
		//将玩家传送到某处(world,x,y,z,yaw,pitch)
		public static void TPPlayerto(Player player, String spawn) {
			// spawn is "world,x,y,z,yaw,pitch", e.g. "lobby,10,64,-5,90,0"; each number must be a
			// whole number, so "10.5" throws NumberFormatException.
			int x = Integer.parseInt(spawn.split(",")[1]);
			int y = Integer.parseInt(spawn.split(",")[2]);
			int z = Integer.parseInt(spawn.split(",")[3]);
			int yaw = Integer.parseInt(spawn.split(",")[4]);
			int pitch = Integer.parseInt(spawn.split(",")[5]);
			Location spawnlocation = new Location(Bukkit.getWorld(spawn.split(",")[0]), x, y, z, yaw, pitch);
			player.teleport(spawnlocation);
		}
		//将实体传送到某处(world,x,y,z,yaw,pitch)
		public static void TPPlayertoofEvent(EntityDamageEvent event, String spawn) {
			int x = Integer.parseInt(spawn.split(",")[1]);
			int y = Integer.parseInt(spawn.split(",")[2]);
			int z = Integer.parseInt(spawn.split(",")[3]);
			int yaw = Integer.parseInt(spawn.split(",")[4]);
			int pitch = Integer.parseInt(spawn.split(",")[5]);
			Location spawnlocation = new Location(Bukkit.getWorld(spawn.split(",")[0]), x, y, z, yaw, pitch);
			// Teleports whatever entity the damage event hit, then writes a debug message about
			// being pulled back from the void.
			event.getEntity().teleport(spawnlocation);
			Response("掉入虚空拉回", true);
		}
	//读取文件
	public static String ReadFile(String filepatch) {
		String content = "";
		try {
			File file = new File(filepatch);
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			// Each line gets "\n" appended, so a two-line file returns "a\nb\n".
			for (String line = br.readLine(); line != null; line = br.readLine()) {
				content += line + "\n";
			}
			br.close();
		}catch (IOException e) {
		}
		return content;
	}
}
