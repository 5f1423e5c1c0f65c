/*
 * Binds the shared packet sender to the v1_8_R2 server classes.
 */
package com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot;

//兼容 Spigot 1.8.3 服务器核心（v1_8_R2）
public class spigot_1_8_3 extends spigot_packet {
	public spigot_1_8_3() {
		super("v1_8_R2");
	}
}
