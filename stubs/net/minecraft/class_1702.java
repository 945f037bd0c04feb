// Stand-in for Minecraft 1.20.4's HungerManager (class_1702): a player's food.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int method_7586() {
        return this.foodLevel;
    }

    public float method_7589() {
        return this.saturationLevel;
    }
}
