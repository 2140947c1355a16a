/*
 * Registers a Msg command under each of seven names, a Reply command named "reply" and the
 * Evenimente listener with the proxy's plugin manager when the plugin is enabled.
 */
package ro.LORDEVO.PrivateMessage;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

public class Main extends Plugin
{
	@Override
	public void onEnable()
	{
		PluginManager manager = getProxy().getPluginManager();
		// The names that Evenimente catches when typed alone
		for (String name : new String[] { "msg", "whisper", "pm", "tell", "t", "w", "m" })
		{
			manager.registerCommand(this, new Msg(name));
		}
		manager.registerCommand(this, new Reply("reply"));
		manager.registerListener(this, new Evenimente());
	}
}
