/* Stand-in for the Minecraft 1.8 server's (v1_8_R3) chat packet: type 2 is the action bar. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    private final IChatBaseComponent a;
    private final byte b;

    public PacketPlayOutChat(IChatBaseComponent text, byte type) {
        a = text;
        b = type;
    }

    @Override
    public String toString() {
        return (b == 2 ? "actionbar: " : "chat: ") + a.getText();
    }
}
