/* Stand-in for the Bukkit API's Event: the base of every event the server calls. */
package org.bukkit.event;

public abstract class Event {
}
