// Stands in for the BungeeCord proxy: loads plugin jars and relays typed lines as players' chat; opens no port.
package net.md_5.bungee;

import java.io.*;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.*;
import java.util.*;
import java.util.logging.Logger;

import net.md_5.bungee.api.*;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.*;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeCord extends ProxyServer
{
	private final Logger logger = Logger.getLogger("BungeeCord");
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, ProxiedPlayer> players = new HashMap<>();

	public static BungeeCord start(File plugins)
	{
		BungeeCord proxy = new BungeeCord();
		ProxyServer.setInstance(proxy);
		proxy.pluginManager.detectPlugins(plugins);
		proxy.pluginManager.loadPlugins();
		proxy.pluginManager.enablePlugins();
		return proxy;
	}

	public static void main(String[] args) throws IOException
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BungeeCord proxy = start(new File(args.length > 0 ? args[0] : "plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;)
		{
			proxy.type(line);
		}
	}

	public void type(String line)
	{
		String[] words = line.split(" ", 2);
		if (words.length > 1)
		{
			chat(words[0], words[1]);
		}
		else
		{
			disconnect(line);
		}
	}

	private static <T> T make(Class<T> type, InvocationHandler handler)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	// A player connects with their first line. Unless a listener cancels it, a line that starts with "/" is run.
	public void chat(String name, String message)
	{
		ProxiedPlayer player = players.computeIfAbsent(name, n -> make(ProxiedPlayer.class, (self, method, args) ->
		{
			switch (method.getName())
			{
				case "getName":
				case "getDisplayName":
					return n;
				case "sendMessage":
					System.out.println("[" + n + "] " + args[0]);
					return null;
				default:
					// Any other player method throws here, whereas a real BungeeCord player would
					// answer it.
					throw new UnsupportedOperationException(method.getName());
			}
		}));
		if (!pluginManager.callEvent(new ChatEvent(player, null, message)).isCancelled() && message.startsWith("/"))
		{
			pluginManager.dispatchCommand(player, message.substring(1));
		}
	}

	public void disconnect(String name)
	{
		players.remove(name);
	}

	public Logger getLogger() { return logger; }
	public PluginManager getPluginManager() { return pluginManager; }
	public ProxiedPlayer getPlayer(String name) { return players.get(name); }
	public Collection<ProxiedPlayer> getPlayers() { return players.values(); }
	public Collection<String> getDisabledCommands() { return Collections.emptyList(); }
	/**
	 * Every query on this config answers false, whereas BungeeCord answers from its loaded
	 * configuration.
	 */
	public ProxyConfig getConfig() { return make(ProxyConfig.class, (self, method, args) -> false); }

	public String getName() { return null; }
	public String getVersion() { return null; }
	public String getTranslation(String name, Object... args) { return null; }
	/**
	 * Lookup by UUID always gives null here, unlike BungeeCord, which finds a connected player by
	 * that id.
	 */
	public ProxiedPlayer getPlayer(UUID uuid) { return null; }
	public Map<String, ServerInfo> getServers() { return null; }
	public ServerInfo getServerInfo(String name) { return null; }
	public ConfigurationAdapter getConfigurationAdapter() { return null; }
	public void setConfigurationAdapter(ConfigurationAdapter adapter) { }
	public ReconnectHandler getReconnectHandler() { return null; }
	public void setReconnectHandler(ReconnectHandler handler) { }
	public void stop() { }
	public void stop(String reason) { }
	public void registerChannel(String channel) { }
	public void unregisterChannel(String channel) { }
	public Collection<String> getChannels() { return null; }
	public String getGameVersion() { return null; }
	public int getProtocolVersion() { return 0; }
	public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
	public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
	/**
	 * This stub has no console sender, whereas BungeeCord returns its console here.
	 */
	public CommandSender getConsole() { return null; }
	public File getPluginsFolder() { return null; }
	public TaskScheduler getScheduler() { return null; }
	/**
	 * Always 0 here even with players connected, whereas BungeeCord counts connected players.
	 */
	public int getOnlineCount() { return 0; }
	public void broadcast(String message) { }
	public void broadcast(BaseComponent... message) { }
	public void broadcast(BaseComponent message) { }
	public Collection<ProxiedPlayer> matchPlayer(String name) { return null; }
	public Title createTitle() { return null; }
	public Unsafe unsafe() { return null; }
}
