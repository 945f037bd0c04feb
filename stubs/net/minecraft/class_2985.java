// Stand-in for Minecraft 1.20.4's PlayerAdvancementTracker (class_2985): a player's advancements, owed to the client as one full resend.
package net.minecraft;

public class class_2985 {
    /**
     * A full resend is owed, as on first login.
     */
    private boolean field_13396 = true;

    public void method_12876(class_3222 owner) {
        if (this.field_13396) {
            this.field_13396 = false;
            owner.field_13987.method_14364(new class_2779(true));
        }
    }
}
