/*
 * Handles the private message command: it joins the words after the player name into one message,
 * checks that the target is online and is not the sender, then delivers it. Each delivery stores
 * both players in a shared map as each other's last partner, which the reply command reads.
 */
package ro.LORDEVO.PrivateMessage;

import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Msg extends Command
{ 	
	/**
	 * Maps a player's name to the name of their last message partner; the reply command reads and
	 * writes this same map.
	 */
	public static ConcurrentHashMap<String, String> reply = new ConcurrentHashMap<String, String>();
										
	public Msg(String name)
	{
		super(name);
	}
										
    public void execute(CommandSender sender, String[] args)
	{
		String name = args.length > 0 ? args[0] : "";
		String mesaj = "";
		
		ProxiedPlayer target = BungeeCord.getInstance().getPlayer(name);
		ProxiedPlayer player = (ProxiedPlayer) sender;
	
		if(args.length > 1)
		{
			// Words from index 1 onward are joined with single spaces, e.g. args {Bob, hi, there}
			// gives "hi there".
			for (int i = 1; i < args.length; i++)
			{
				if (i > 1)
				{
					mesaj = mesaj + " " + args[i];
				}
				else
				{
					mesaj = args[i];
				}
			}
			if (BungeeCord.getInstance().getPlayer(name) != null)
			{
				if (target.getName() != player.getName())
				{
					send(player,target,mesaj);
				}
				else
				{
					player.sendMessage(Utile.replace("&bDo not send yourself message."));
				}
			}
			else
			{
				player.sendMessage(Utile.replace("&cPlayer no exist."));
			}	
		}
		if(args.length == 1 || args.length < 2 || name == null)
		{
			player.sendMessage(Utile.replace("&fUsage &4/msg <player> <message>&c."));
		}
	}
		
	public void send(ProxiedPlayer player, ProxiedPlayer target, String mesaj)
	{
		// Both directions are overwritten so either player's reply goes back to the other.
		reply.remove(target.getName());
		reply.remove(player.getName());
		reply.put(target.getName(), player.getName());
		reply.put(player.getName(), target.getName());
		
		target.sendMessage(Utile.replace("&8[&c&lPrivate&8] &c" + player.getDisplayName() + "&f ➜ " + "&c" + target.getDisplayName() + "&f » &l" + mesaj));
		player.sendMessage(Utile.replace("&8[&c&lPrivate&8] &c" + player.getDisplayName() + "&f ➜ " + "&c" + target.getDisplayName() + "&f » &l" + mesaj));
	}
}
