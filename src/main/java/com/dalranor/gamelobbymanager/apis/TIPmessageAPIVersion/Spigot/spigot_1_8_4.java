/*
 * Binds the shared packet sender to the v1_8_R3 server classes.
 */
package com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot;

//兼容 Spigot 1.8.4-1.8.8 服务器核心（v1_8_R3）
public class spigot_1_8_4 extends spigot_packet {
	public spigot_1_8_4() {
		super("v1_8_R3");
	}
}
