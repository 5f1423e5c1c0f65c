/* Stand-in for the Minecraft 1.8 server's (v1_8_R3) title packet. */
package net.minecraft.server.v1_8_R3;

/**
 * Keeps the action, text and timings only so that toString can print them; PlayerConnection prints
 * that string instead of sending a packet.
 */
public class PacketPlayOutTitle implements Packet {
    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES, CLEAR, RESET
    }

    private final EnumTitleAction a;
    private final IChatBaseComponent b;
    private final int c, d, e;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        a = action;
        b = text;
        c = fadeIn;
        d = stay;
        e = fadeOut;
    }

    @Override
    public String toString() {
        if (a == EnumTitleAction.TIMES) {
            return "title times: " + c + "," + d + "," + e;
        }
        return a.name().toLowerCase() + ": " + (b == null ? "" : b.getText());
    }
}
