/*
 * Converts & colour markers into the § chat formatting character.
 */
package ro.LORDEVO.PrivateMessage;

public class Utile
{
	public static String replace(String mesaj)
	{
		return mesaj.replace("&", "§");
	}
}
