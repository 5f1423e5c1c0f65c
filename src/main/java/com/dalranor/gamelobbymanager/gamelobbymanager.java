/*
 * Plugin entry point. onEnable stores the instance, writes the default config if missing and loads
 * each config section. It then starts the timed notices, registers the BungeeCord channel, the two
 * commands and the event listeners. onPluginMessageReceived reads BungeeCord PlayerCount replies
 * and records the player count for each named server through BcserverAPI. The notices start only
 * after Config_Notice has loaded, because Start reads its flags.
 */
package com.dalranor.gamelobbymanager;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;
import com.dalranor.gamelobbymanager.Apps.app_timernotice;
import com.dalranor.gamelobbymanager.Command.Op;
import com.dalranor.gamelobbymanager.Command.playercommand;
import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.Config_Chat;
import com.dalranor.gamelobbymanager.Config.Config_GR;
import com.dalranor.gamelobbymanager.Config.Config_Notice;
import com.dalranor.gamelobbymanager.Config.Config_Respawn;
import com.dalranor.gamelobbymanager.Config.Config_joinmsg;
import com.dalranor.gamelobbymanager.Config.Config_showhideplayer;
import com.dalranor.gamelobbymanager.Config.PluginConfig;
import com.dalranor.gamelobbymanager.Listener.AuthmeLogin;
import com.dalranor.gamelobbymanager.Listener.Biology;
import com.dalranor.gamelobbymanager.Listener.GR;
import com.dalranor.gamelobbymanager.Listener.NoDiscard;
import com.dalranor.gamelobbymanager.Listener.NoPlayerDropSystemItems;
import com.dalranor.gamelobbymanager.Listener.PlayerAAE;
import com.dalranor.gamelobbymanager.Listener.PlayerBlockDamage;
import com.dalranor.gamelobbymanager.Listener.PlayerChat;
import com.dalranor.gamelobbymanager.Listener.PlayerDeath;
import com.dalranor.gamelobbymanager.Listener.PlayerJoin;
import com.dalranor.gamelobbymanager.Listener.PlayerMoveItem;
import com.dalranor.gamelobbymanager.Listener.PlayerRightClickItem;
import com.dalranor.gamelobbymanager.Listener.WeatherChangeLister;
import com.dalranor.gamelobbymanager.apis.BcserverAPI;
import com.dalranor.gamelobbymanager.apis.GameTimeCpu;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessageAPI;
import com.dalranor.gamelobbymanager.apis.getversion;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class gamelobbymanager extends JavaPlugin implements Listener, PluginMessageListener {

	/**
	 * Set first in onEnable so other classes can reach this plugin; it is null before enabling.
	 */
	public static gamelobbymanager glm;

	@Override
	public void onEnable() {
		glm = this;
		GameTimeCpu gameTimeCpu = new GameTimeCpu();
		TipMessageAPI.Reg();
		// The path is relative to the server's working directory, and the default is written only
		// when no config file exists, before any loader reads it.
		if (!(new File("./plugins/" + PluginConfig.PluginEnName + "/config.yml")).exists()) {
			saveDefaultConfig();
		}
		Config.LodingConfig();
		Config_GR.LodingConfig();
		Config_Notice.LodingConfig();
		Config_showhideplayer.LodingConfig();
		Config_Respawn.LodingConfig();
		Config_Chat.LodingConfig();
		Config_joinmsg.LodingConfig();
		// The version check depends on Config having been loaded just above.
		if (Config.isOpenGetNewVersion) {
			getversion.GetNewVersion();
		}

		// 启动定时公告
		app_timernotice app = new app_timernotice();
		// The app object is local, but the threads it starts are held in static fields and keep
		// running.
		app.Start();

		// Both directions are registered: outgoing lets requests be sent on the BungeeCord
		// channel, incoming routes replies to onPluginMessageReceived.
		Bukkit.getMessenger().registerIncomingPluginChannel(this, "BungeeCord", this);
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

		// getCommand returns null for a command not declared in the plugin description, which
		// would throw here.
		getCommand("gm").setExecutor(new Op(this));
		getCommand("gu").setExecutor(new playercommand());

		getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
		getServer().getPluginManager().registerEvents(new PlayerBlockDamage(), this);
		getServer().getPluginManager().registerEvents(new WeatherChangeLister(), this);
		gameTimeCpu.ConfigTimeHandle(getServer());
		getServer().getPluginManager().registerEvents(new PlayerChat(), this);
		getServer().getPluginManager().registerEvents(new Biology(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
		getServer().getPluginManager().registerEvents(new AuthmeLogin(this), this);
		getServer().getPluginManager().registerEvents(new GR(), this);
		getServer().getPluginManager().registerEvents(new NoDiscard(), this);
		getServer().getPluginManager().registerEvents(new PlayerRightClickItem(), this);
		getServer().getPluginManager().registerEvents(new NoPlayerDropSystemItems(), this);
		getServer().getPluginManager().registerEvents(new PlayerMoveItem(), this);
		getServer().getPluginManager().registerEvents(new PlayerAAE(), this);

		SmallPanda.Response("插件已载入");
	}

	@Override
	public void onPluginMessageReceived(String channel, Player player, byte[] bytes) {
		if (channel.equals("BungeeCord")) {
			ByteArrayDataInput in = ByteStreams.newDataInput(bytes);
			// The payload starts with the subchannel name, and the fields after it must be read in
			// the order the proxy wrote them.
			String subchannel = in.readUTF();
			if (subchannel.equals("PlayerCount")) {
				String server = in.readUTF(); // Name of server, as given in
												// the arguments
				if (server == null) {
					return;
				}
				// The network-wide "ALL" reply is skipped. For a named server the count follows
				// the name, so a reply of "lobby" then 12 stores 12 for "lobby".
				if (!server.equals("ALL")) {
					int playercount = in.readInt();
					// The player is the one whose connection carried the message; the log names
					// both the server and that player.
					SmallPanda.Response("!!已接收到请求的数据_serverinfo:" + server + "_来自player:" + player.getName(), true);
					// 录入在线人数
					BcserverAPI.setserverinfo(server, playercount);
				}
			}

		}
	}

}
