/*
 * Binds the shared packet sender to the v1_10_R1 server classes.
 */
package com.dalranor.gamelobbymanager.apis.TIPmessageAPIVersion.Spigot;

//兼容 Spigot 1.10 服务器核心（v1_10_R1）
public class spigot_1_10 extends spigot_packet {
	public spigot_1_10() {
		super("v1_10_R1");
	}
}
