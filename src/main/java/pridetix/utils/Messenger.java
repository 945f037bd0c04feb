/*
 * Small text helpers: tell passes a text to the player's method_43496, and formatting applies a
 * class_124 style to a text.
 */
package pridetix.utils;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public class Messenger
{
    public static void tell(class_3222 player, class_2561 text)
    {
        player.method_43496(text);
    }

    public static class_5250 formatting(class_5250 text, class_124 formatting)
    {
        return text.method_27692(formatting);
    }
}
