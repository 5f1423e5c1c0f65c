/* Stand-in for the Minecraft 1.8 server's (v1_8_R3) tab-list header packet; its header is field a. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    private IChatBaseComponent a;

    @Override
    public String toString() {
        return "tab header: " + (a == null ? "" : a.getText());
    }
}
