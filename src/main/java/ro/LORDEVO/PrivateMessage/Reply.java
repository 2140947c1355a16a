/*
 * Sends a message to the sender's last partner, found by name in the shared map that the message
 * command fills. The arguments become the message, and sending updates the map in both directions
 * as the message command does.
 */
package ro.LORDEVO.PrivateMessage;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Reply extends Command
{ 																
	public Reply(String name) 
	{
		super(name);
	}
										
	public void execute(CommandSender sender, String[] args)
	{	
		// The lookup runs before the checks below; if the stored partner is offline, target is
		// null and that case is reported further down.
		ProxiedPlayer target = BungeeCord.getInstance().getPlayer(Msg.reply.get(sender.getName()));
		ProxiedPlayer player = (ProxiedPlayer) sender;
	
		if(args.length > 0)
		{
			StringBuilder sb = new StringBuilder();
			String mesaj;
			
			for(int i = 0; i < args.length; i++)
			{
				// Each word is followed by a space, so args {hi, there} gives "hi there " with a
				// trailing space.
				sb.append(args[i]).append(" ");
			}
			
			mesaj = sb.toString();
			
			if(Msg.reply.containsKey(sender.getName()))
			{
				if(target == null)
				{
					player.sendMessage(Utile.replace("&cPlayer no exist."));
				}
				else
				{
					send(player,target,mesaj);	
				}	
			}
			else
			{
				player.sendMessage(Utile.replace("&cNobody is get an answer."));
			}				
		}
		else
		{
			player.sendMessage(Utile.replace("&fUsage &4/reply <message>&c."));
		}
	}
		
	public void send(ProxiedPlayer player, ProxiedPlayer target, String mesaj)
	{
		Msg.reply.remove(target.getName());
		Msg.reply.remove(player.getName());
		Msg.reply.put(target.getName(), player.getName());
		Msg.reply.put(player.getName(), target.getName());
		
		target.sendMessage(Utile.replace("&8[&c&lPrivate&8] &c" + player.getDisplayName() + "&f ➜ " + "&c" + target.getDisplayName() + "&f » &l" + mesaj));
		player.sendMessage(Utile.replace("&8[&c&lPrivate&8] &c" + player.getDisplayName() + "&f ➜ " + "&c" + target.getDisplayName() + "&f » &l" + mesaj));
	}
}
