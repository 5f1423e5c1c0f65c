/*
 * Handles the gm command. With no arguments it prints help, and players also get a title. "reload"
 * re-reads every config class and restarts the timer notice and time handling. "n" broadcasts a
 * notice through app_timernotice.SendNotice, with or without a title.
 */
package com.dalranor.gamelobbymanager.Command;

import com.dalranor.gamelobbymanager.Apps.app_timernotice;
import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.Config_Chat;
import com.dalranor.gamelobbymanager.Config.Config_GR;
import com.dalranor.gamelobbymanager.Config.Config_Notice;
import com.dalranor.gamelobbymanager.Config.Config_Respawn;
import com.dalranor.gamelobbymanager.Config.Config_joinmsg;
import com.dalranor.gamelobbymanager.Config.Config_showhideplayer;
import com.dalranor.gamelobbymanager.apis.GameTimeCpu;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessageAPI;
import com.dalranor.gamelobbymanager.gamelobbymanager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Op implements CommandExecutor {


	private final gamelobbymanager plugin;
	public Op(gamelobbymanager plugin) {
		this.plugin = plugin;
	}
	/**
	 * The branches are tested in order and each one returns at once; arguments that match none of
	 * them, such as "gm foo", send nothing.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("gm")) {
	      //console sender
			if (args.length == 0) {
				// Console senders get plain-text help with commands written without the leading
				// slash; the cast to Player below is reached only for players.
				if (!(sender instanceof Player)) {
					sender.sendMessage("[GameLobbyManager] 欢迎使用 GameLobbyManager!");
					sender.sendMessage("gm 查看插件信息");
					sender.sendMessage("gm reload 重新载入插件配置");
					sender.sendMessage("gm n 内容  发送一条没有标题的Title公告");
					sender.sendMessage("gm n t 标题 内容  发送一条有标题有内容的Title公告");
					sender.sendMessage("-+ 联系我?QQ12345678 +-");
					return  false;
				}
				//player sender
				Player player = (Player) sender;
				TipMessageAPI.sendTitle(player,5,150,5,"欢迎使用 :3","GameLobbyManager!");
				sender.sendMessage(SmallPanda.FormatText("&3欢迎使用 GameLobbyManager!"));
				sender.sendMessage("/gm 查看插件信息");
				sender.sendMessage("/gm reload 重新载入插件配置");
				sender.sendMessage("/gm n 内容  发送一条没有标题的Title公告");
				sender.sendMessage("/gm n t 标题 内容  发送一条有标题有内容的Title公告");
				sender.sendMessage(SmallPanda.FormatText("&3联系QQ 12345678"));
				return false;
			}


			if (args[0].equalsIgnoreCase("reload")) {
				// The confirmation goes out before any file is read, so it is shown even if a
				// loader fails.
				sender.sendMessage("[GameLobbyManager] 配置文件已重新载入。");
				Config.LodingConfig();
				Config_GR.LodingConfig();
				Config_Notice.LodingConfig();
				Config_showhideplayer.LodingConfig();
				Config_Respawn.LodingConfig();
				Config_Chat.LodingConfig();
				Config_joinmsg.LodingConfig();
				// Runs only after all seven config loaders have returned.
				app_timernotice app = new app_timernotice();
				app.Stop();
				app.Start();
				GameTimeCpu gametimecpu = new GameTimeCpu();
				gametimecpu.ConfigTimeHandle(this.plugin.getServer());
				return true;
			}

			// The titled form must be tested before the untitled one, because "gm n t Hi World"
			// gives args [n, t, Hi, World] and would otherwise match the two-argument test with
			// content "t". Only args[2] and args[3] are used, so "gm n t Hi big World" sends title
			// "Hi" and content "big".
			if (args.length > 3 && args[0].equalsIgnoreCase("n") && args[1].equalsIgnoreCase("t") && args[2].length() > 0 && args[3].length() > 0) {
				sender.sendMessage("[GameLobbyManager] 公告消息已发送 >>");
				app_timernotice.SendNotice(args[2], args[3], "t");
				return true;
			}

			// Reached for "gm n hello", which sends content "hello" with an empty title and flag
			// "f". Also reached for "gm n t Hi", which has only three arguments and sends "t" as
			// the content.
			if (args.length > 1 && args[0].equalsIgnoreCase("n") && args[1].length()>0) {
				sender.sendMessage("[GameLobbyManager] 公告消息已发送 >>");
				app_timernotice.SendNotice("", args[1], "f");
				return true;
			}

		}
		return false;
	}

}
