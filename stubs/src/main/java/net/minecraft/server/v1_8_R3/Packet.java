/* Stand-in for the Minecraft 1.8 server's (v1_8_R3) Packet: what a PlayerConnection sends. */
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
