/*
 * Binds the shared packet sender to the v1_9_R2 server classes.
 */
package com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot;

//兼容 Spigot 1.9.4 服务器核心（v1_9_R2）
public class spigot_1_9_4 extends spigot_packet {
	public spigot_1_9_4() {
		super("v1_9_R2");
	}
}
