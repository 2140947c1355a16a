/*
 * Cancels any chat line that is exactly one of the private-message command names with no
 * arguments, and sends the sender a usage hint instead.
 */
package ro.LORDEVO.PrivateMessage;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class Evenimente implements Listener
{
	@EventHandler
	public void Chat(ChatEvent e) 
	{
		ProxiedPlayer p = (ProxiedPlayer) e.getSender();
		String message = e.getMessage();
		// Intercept the private message commands typed without any arguments
		if ((message.startsWith("/whisper") && message.length() == 8) || (message.startsWith("/msg") && message.length() == 4) || 
		(message.startsWith("/pm") && message.length() == 3) || (message.startsWith("/tell") && message.length() == 5) ||
		(message.startsWith("/t") && message.length() == 2) || (message.startsWith("/w") && message.length() == 2) || 
		(message.startsWith("/m") && message.length() == 2))
		{
			// Each test pairs startsWith with the command's exact length, so only an exact match
			// counts: "/msg" (4 chars) is caught, while "/msg Bob hi" passes through.
			e.setCancelled(true);
			p.sendMessage(Utile.replace("&fUsage &4/msg <player> <message>&c."));
		}
	}
}
