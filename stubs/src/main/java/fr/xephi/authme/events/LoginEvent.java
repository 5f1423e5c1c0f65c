/* Stand-in for the sign-in plug-in AuthMe's LoginEvent: called when a player has logged in. */
package fr.xephi.authme.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class LoginEvent extends Event {
    private final Player player;

    public LoginEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
