/*
 * Starts the proxy stub once with the plugin jar from target, then feeds it scripted player lines
 * and checks everything players were sent against exact text. The stub prints each message a
 * player receives to standard output, and play captures that output. One proxy serves every test,
 * so players connected in one test stay connected until a lone name line disconnects them.
 */
package ro.LORDEVO.PrivateMessage;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import net.md_5.bungee.BungeeCord;

// Players type into the proxy stand-in, which loads target/PrivateMessage-1.0.jar.
public class PrivateMessageIT
{
	private static BungeeCord proxy;

	@BeforeClass
	public static void start()
	{
		proxy = BungeeCord.start(new File("target"));
	}

	private static String play(String... lines) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		// The stream autoflushes and is decoded with the same UTF-8 below, so characters such as §
		// and ➜ compare exactly.
		System.setOut(new PrintStream(sent, true, "UTF-8"));
		for (String line : lines)
		{
			proxy.type(line);
		}
		System.setOut(out);
		return sent.toString("UTF-8");
	}

	@Test
	public void privateMessage() throws Exception
	{
		// Alex must connect with a plain line first or the first /msg would find no player; the
		// last two lines expect the usage hint both with no message and with the name typed as
		// MSG.
		assertEquals("[Alex] §8[§c§lPrivate§8] §cSteve§f ➜ §cAlex§f » §lhi there\n"
			+ "[Steve] §8[§c§lPrivate§8] §cSteve§f ➜ §cAlex§f » §lhi there\n"
			+ "[Steve] §cPlayer no exist.\n"
			+ "[Steve] §bDo not send yourself message.\n"
			+ "[Steve] §fUsage §4/msg <player> <message>§c.\n"
			+ "[Steve] §fUsage §4/msg <player> <message>§c.\n",
			play("Alex hello", "Steve /msg Alex hi there", "Steve /msg Nobody hi", "Steve /msg Steve hi", "Steve /msg Alex", "Steve /MSG"));
	}

	@Test
	public void reply() throws Exception
	{
		// Dan's first /reply fails because nobody has messaged him yet; the lone "Eve" line
		// disconnects Eve, so Dan's final /reply finds no player.
		assertEquals("[Dan] §cNobody is get an answer.\n"
			+ "[Eve] §8[§c§lPrivate§8] §cDan§f ➜ §cEve§f » §lhi\n"
			+ "[Dan] §8[§c§lPrivate§8] §cDan§f ➜ §cEve§f » §lhi\n"
			+ "[Dan] §8[§c§lPrivate§8] §cEve§f ➜ §cDan§f » §lhey you \n"
			+ "[Eve] §8[§c§lPrivate§8] §cEve§f ➜ §cDan§f » §lhey you \n"
			+ "[Eve] §fUsage §4/reply <message>§c.\n"
			+ "[Dan] §cPlayer no exist.\n",
			play("Dan /reply hi", "Eve hello", "Dan /msg Eve hi", "Eve /reply hey you", "Eve /reply", "Eve", "Dan /reply hi"));
	}

	@Test
	public void usageHint() throws Exception
	{
		assertEquals("[Kim] §fUsage §4/msg <player> <message>§c.\n", play("Kim /msg"));
	}
}
