/*
 * Sends titles, action bars and tab-list headers by building server packets through reflection,
 * with class names resolved under the version package given to the constructor. Each public method
 * turns its text into a chat component with component, builds a packet from classes found by nms
 * and hands it to sendPacket, which reaches the player's connection. Any failure along the way is
 * caught in the public method and logged with the player's name, not thrown.
 */
package com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot;

import com.dalranor.gamelobbymanager.Log.Log;
import com.dalranor.gamelobbymanager.apis.interfaceTipMessageAPI;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.bukkit.entity.Player;

/**
 * 各版本兼容模块的共用部分：
 * 按服务器核心的版本包名（如 v1_8_R3）用反射发送 Title、ActionBar 与 TabList 的数据包，
 * 这样同一个插件包可以在每个版本上载入。
 */
public class spigot_packet implements interfaceTipMessageAPI {
	private final String version;

	public spigot_packet(String version) {
		this.version = version;
	}

	//获取该版本 net.minecraft.server 的类，v1_8_R1 的内部类位于包的顶层
	private Class<?> nms(String name, String inner) throws ClassNotFoundException {
		String pack = "net.minecraft.server." + version + ".";
		if (inner == null) {
			return Class.forName(pack + name);
		}
		try {
			return Class.forName(pack + name + "$" + inner);
		} catch (ClassNotFoundException e) {
			return Class.forName(pack + inner);
		}
	}

	//文本转为聊天组件
	private Object component(String text) throws Exception {
		JsonObject json = new JsonObject();
		json.addProperty("text", text);
		return nms("IChatBaseComponent", "ChatSerializer").getMethod("a", String.class).invoke(null, json.toString());
	}

	//经玩家的连接发送数据包
	private void sendPacket(Player player, Object packet) throws Exception {
		Object handle = player.getClass().getMethod("getHandle").invoke(player);
		Object connection = handle.getClass().getField("playerConnection").get(handle);
		connection.getClass().getMethod("sendPacket", nms("Packet", null)).invoke(connection, packet);
	}

	//发送一个Title数据包，action 为 TIMES、TITLE 或 SUBTITLE
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void sendTitlePacket(Player player, String action, Object text, int fadeIn, int stay, int fadeOut) throws Exception {
		Class enumTitleAction = nms("PacketPlayOutTitle", "EnumTitleAction");
		Object packet = nms("PacketPlayOutTitle", null)
				.getConstructor(enumTitleAction, nms("IChatBaseComponent", null), int.class, int.class, int.class)
				.newInstance(Enum.valueOf(enumTitleAction, action), text, fadeIn, stay, fadeOut);
		sendPacket(player, packet);
	}

	public void sendTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title) {
		sendFullTitle(p, fadeInTime, stayTime, fadeOutTime, title, null);
	}

	public void sendSubtitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String subtitle) {
		sendFullTitle(p, fadeInTime, stayTime, fadeOutTime, null, subtitle);
	}

	public void sendTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title, String subtitle) {
		sendFullTitle(p, fadeInTime, stayTime, fadeOutTime, title, subtitle);
	}

	public void sendFullTitle(Player p, Integer fadeInTime, Integer stayTime, Integer fadeOutTime, String title, String subtitle) {
		// A null time unboxes into a NullPointerException on the first call, which the catch below
		// logs.
		try {
			//先发送淡入，停留，淡出时间
			sendTitlePacket(p, "TIMES", null, fadeInTime, stayTime, fadeOutTime);
			// Title and subtitle are each optional; when both are null, only the times packet goes
			// out.
			if (title != null) {
				sendTitlePacket(p, "TITLE", component(title), fadeInTime, stayTime, fadeOutTime);
			}
			if (subtitle != null) {
				sendTitlePacket(p, "SUBTITLE", component(subtitle), fadeInTime, stayTime, fadeOutTime);
			}
		} catch (Exception ec) {
			Log.Error("发送Title时错误", "错误：" + ec + "\r\n位置：spigot_packet_sendFullTitle", p.getName());
		}
	}

	//ActionBar 为类型 2 的聊天数据包
	public void sendActionBar(Player player, String message) {
		try {
			Object packet = nms("PacketPlayOutChat", null).getConstructor(nms("IChatBaseComponent", null), byte.class)
					.newInstance(component(message), (byte) 2);
			sendPacket(player, packet);
		} catch (Exception ec) {
			Log.Error("发送ActionBar时错误", "错误：" + ec + "\r\n位置：spigot_packet_sendActionBar", player.getName());
		}
	}

	//TabList 的头部在数据包的字段 a 中
	public void sendTabList(Player player, String header) {
		try {
			Object packet = nms("PacketPlayOutPlayerListHeaderFooter", null).newInstance();
			// Field a is private, so setAccessible comes before writing the header component; the
			// footer field is left as constructed.
			Field field = packet.getClass().getDeclaredField("a");
			field.setAccessible(true);
			field.set(packet, component(header));
			sendPacket(player, packet);
		} catch (Exception ec) {
			Log.Error("发送TabList时错误", "错误：" + ec + "\r\n位置：spigot_packet_sendTabList", player.getName());
		}
	}
}
