// Stand-in for Minecraft 1.20.4's ServerRecipeBook (class_3441): a player's recipe book, which holds no recipes here.
package net.minecraft;

public class class_3441 {
    public void method_14904(class_3222 player) {
    }
}
