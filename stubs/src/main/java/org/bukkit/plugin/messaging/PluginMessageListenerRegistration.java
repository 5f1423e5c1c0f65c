/* Stand-in for the Bukkit API's PluginMessageListenerRegistration: what registering a listener hands back. */
package org.bukkit.plugin.messaging;

public final class PluginMessageListenerRegistration {
}
